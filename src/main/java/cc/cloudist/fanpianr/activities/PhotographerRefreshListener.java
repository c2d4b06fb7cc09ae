package cc.cloudist.fanpianr.activities;

import android.view.View;

import b.a.a.a.a.e;
import b.a.a.a.a.f;

/**
 * Pull-to-refresh for the photographer page: resets paging to the first page before requesting
 * again.
 */
class PhotographerRefreshListener extends e {
	final PhotographerActivity activity;
	
	PhotographerRefreshListener(PhotographerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(f frame) {
		activity.pageIndex = 0;
		activity.requestPhotographerList();
	}

	@Override
	public boolean a(f frame, View content, View header) {
		// Delegates the can-pull decision to the library's default check.
		return e.b(frame, content, header);
	}
}
