/*
 * Scroll listener for the explore list that tells the adapter whether a fling is in progress and
 * starts load-more when the end of the list is fully shown.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;
import android.widget.AbsListView;

class ExploreScrollListener implements AbsListView.OnScrollListener {
	final ExploreActivity activity;

	ExploreScrollListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			activity.photoAdapter.setFlinging(true);
		} else {
			activity.photoAdapter.setFlinging(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount > 0) {
			int lastInScreen = firstVisibleItem + visibleItemCount;
			View lastVisiableView = view.getChildAt(visibleItemCount - 1);
			// Load-more fires when the last item is visible and its bottom fits inside the list,
			// and only while hasMore is true; e.g. first 8, 3 visible, total 11 gives 11 and
			// qualifies. Clearing hasMore stops repeats until a non-empty page sets it again.
			if ((lastInScreen >= totalItemCount) &&
					(!(lastInScreen == totalItemCount && view.getHeight() < lastVisiableView.getBottom())) &&
					activity.hasMore == true) {
				// do load more
				activity.needsRefresh = false;
				activity.hasMore = false;
				activity.photoAdapter.setLoadingMore(true);
			}
		}
	}
}
