/*
 * Click handler that opens the city picker from the explore screen and expects its result under
 * request code 0.
 */
package cc.cloudist.fanpianr.activities;

import android.content.Intent;
import android.view.View;

import cc.cloudist.fanpianr.R;

class ExploreCityClickListener implements View.OnClickListener {
	final ExploreActivity activity;

	ExploreCityClickListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An open sort menu is hidden first so it is not left showing on return.
		if (activity.sortMenu.getVisibility() == View.VISIBLE) {
			activity.hideMenu();
		}
		Intent intent = new Intent(activity, CitiesActivity.class);
		activity.startActivityForResult(intent, 0);
		// The picker slides in from the right.
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.keep_silence);
	}
}
