package cc.cloudist.fanpianr.activities;

import android.view.View;

import b.a.a.a.a.e;
import b.a.a.a.a.f;

/**
 * Home pull-to-refresh: resets to page 0 and blocks load-more until the response arrives.
 */
class HomeRefreshListener extends e {
	final HomeActivity activity;

	HomeRefreshListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(f frame) {
		activity.firstLoad = true;
		activity.hasMore = false;
		activity.homeIndex = 0;
		activity.requestHomeList();
	}

	@Override
	public boolean a(f frame, View content, View header) {
		return e.b(frame, content, header);
	}

}
