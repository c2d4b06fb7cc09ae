/*
 * Pull-to-refresh handler for the home feed that restarts from page 0 and requests the list again.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class HomeRefreshListener extends PtrDefaultHandler {
	final HomeActivity activity;

	HomeRefreshListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// firstLoad makes the next response start a fresh list, and hasMore stays off until that
		// response arrives, blocking load-more meanwhile.
		activity.firstLoad = true;
		activity.hasMore = false;
		activity.homeIndex = 0;
		activity.requestHomeList();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

}
