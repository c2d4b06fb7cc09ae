/*
 * Click handler for the photographer screen's back control that finishes the activity.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

class PhotographerBackListener implements View.OnClickListener {
	final PhotographerActivity activity;
	
	PhotographerBackListener(PhotographerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
