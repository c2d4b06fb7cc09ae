package cc.cloudist.fanpianr.activities;

import android.view.View;

/**
 * After the hide animation ends, removes the menu and the filter button from the layout.
 */
class ExploreAnimatorListener implements com.d.a.b_2 {
	final ExploreActivity activity;

	ExploreAnimatorListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.d.a.a_2 animation) {
	}

	@Override
	public void b(com.d.a.a_2 animation) {
		activity.sortMenu.setVisibility(View.GONE);
		activity.filterButton.setVisibility(View.GONE);
	}

	@Override
	public void c(com.d.a.a_2 animation) {
	}
}
