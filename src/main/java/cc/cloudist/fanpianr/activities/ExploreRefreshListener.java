/*
 * Pull-to-refresh handler for the explore list that restarts loading from page 0 through
 * applyFilters.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ExploreRefreshListener extends PtrDefaultHandler {
	final ExploreActivity activity;

	ExploreRefreshListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.needsRefresh = true;
		// The current index is saved first so that ExploreListHandler can roll exploreIndex back
		// to it if the request fails.
		activity.previousIndex = activity.exploreIndex;
		activity.exploreIndex = 0;
		activity.applyFilters();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Refresh is allowed only when the library's default check says the content can be pulled
		// down.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
