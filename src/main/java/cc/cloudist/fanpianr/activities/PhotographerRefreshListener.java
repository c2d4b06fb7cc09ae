/*
 * Pull-to-refresh handler for the photographer screen that resets paging to page 0 and reloads the
 * profile through requestPhotographerInfo.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class PhotographerRefreshListener extends PtrDefaultHandler {
	final PhotographerActivity activity;
	
	PhotographerRefreshListener(PhotographerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.pageIndex = 0;
		activity.requestPhotographerInfo();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Refresh is offered only when the library's default test says the content can be pulled
		// down.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
