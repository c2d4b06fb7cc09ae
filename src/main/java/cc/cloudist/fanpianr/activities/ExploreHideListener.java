/*
 * Click handler that closes the sort menu through hideMenu and also hides the filter button
 * directly.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

class ExploreHideListener implements View.OnClickListener {
	final ExploreActivity activity;

	ExploreHideListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideMenu();
		activity.filterButton.setVisibility(View.GONE);
	}

}
