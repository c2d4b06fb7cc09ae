package cc.cloudist.fanpianr.activities;

import android.view.View;

import com.a.a.a.b_2;
import com.a.a.a.c_2;

/**
 * Toggles the sort menu and fades it in over 300 ms when it is shown.
 */
class ExploreToggleListener implements View.OnClickListener {
	final ExploreActivity activity;

	ExploreToggleListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.sortMenu.getVisibility() == View.GONE) {
			activity.filterButton.setVisibility(View.VISIBLE);
			activity.sortMenu.setVisibility(View.VISIBLE);
			c_2.a(b_2.FadeInDown).a(300L).a(activity.sortMenu);
		} else {
			activity.hideMenu();
		}
	}
}
