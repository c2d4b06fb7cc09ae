/*
 * Scroll listener for the photographer's album list that reports flinging to the adapter and
 * starts load-more when the last row is fully on screen.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;
import android.widget.AbsListView;

class PhotographerScrollListener implements AbsListView.OnScrollListener {
	final PhotographerActivity activity;
	
	PhotographerScrollListener(PhotographerActivity activity) {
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
			// The last item must be visible with its bottom inside the list; e.g. first 5, 4
			// visible, total 9 qualifies only if that row is not cut off.
			if ((lastInScreen >= totalItemCount) &&
					(!(lastInScreen == totalItemCount && 
							view.getHeight() < lastVisiableView.getBottom())) &&
					activity.hasMore == true) {
				// Clearing headerPending makes the next response a plain album page; clearing
				// hasMore blocks further load-more until PhotographerListHandler sees a non-empty
				// page.
				activity.headerPending = false;
				activity.hasMore = false;
				activity.adapter.setLoadingMore(true);
			}
		}
	}

	
}
