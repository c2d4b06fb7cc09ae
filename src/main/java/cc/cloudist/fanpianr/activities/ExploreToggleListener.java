/*
 * Click handler that toggles the explore sort menu: a hidden menu is shown with the filter button
 * and fades in downward over 300 ms; otherwise hideMenu closes it.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class ExploreToggleListener implements View.OnClickListener {
	final ExploreActivity activity;

	ExploreToggleListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.sortMenu.getVisibility() == View.GONE) {
			// Both views are made visible before the animation so it plays on a shown menu.
			activity.filterButton.setVisibility(View.VISIBLE);
			activity.sortMenu.setVisibility(View.VISIBLE);
			YoYo.with(Techniques.FadeInDown).duration(300L).playOn(activity.sortMenu);
		} else {
			activity.hideMenu();
		}
	}
}
