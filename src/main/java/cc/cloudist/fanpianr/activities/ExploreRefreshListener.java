package cc.cloudist.fanpianr.activities;

import android.view.View;

import b.a.a.a.a.e;
import b.a.a.a.a.f;

/**
 * Pull-to-refresh for explore: saves the page index so it can be restored on failure, then reloads
 * from page 0.
 */
class ExploreRefreshListener extends e {
	final ExploreActivity activity;

	ExploreRefreshListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(f frame) {
		activity.needsRefresh = true;
		activity.previousIndex = activity.exploreIndex;
		activity.exploreIndex = 0;
		activity.applyFilters();
	}

	@Override
	public boolean a(f frame, View content, View header) {
		return e.b(frame, content, header);
	}
}
