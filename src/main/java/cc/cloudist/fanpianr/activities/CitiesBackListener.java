/*
 * Click handler that closes the city picker by finishing its activity, without setting a result.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

class CitiesBackListener implements View.OnClickListener {
	final CitiesActivity activity;
	
	CitiesBackListener(CitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
