/*
 * Scroll listener for the home feed that reports flinging to the adapter and asks it to load more
 * once the end of the list is fully shown.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;
import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {
	final HomeActivity activity;

	HomeScrollListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			activity.adapter.setFlinging(true);
		} else {
			activity.adapter.setFlinging(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (visibleItemCount > 0) {
			int lastInScreen = firstVisibleItem + visibleItemCount;
			View lastVisiableView = view.getChildAt(visibleItemCount - 1);
			// Load-more needs both hasMore and canRefresh; this listener clears neither, so every
			// later scroll event that meets the condition calls setLoadingMore again.
			if ((lastInScreen >= totalItemCount)
					&& (!(lastInScreen == totalItemCount && view.getHeight() < lastVisiableView
							.getBottom()))
					&& (activity.hasMore == true && activity.canRefresh == true)) {
				// do load more
				activity.adapter.setLoadingMore(true);
			}
		}
	}
}
