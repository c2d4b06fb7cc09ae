/*
 * Query callback that returns a searched city as the picker's result under the key "city" with
 * result code 0, then closes the picker.
 */
package cc.cloudist.fanpianr.activities;

import android.content.Intent;

import cc.cloudist.fanpianr.adapters.OnQueryListener;

class CityResultCallback implements OnQueryListener {
	final CitiesActivity activity;
	
	CityResultCallback(CitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQuery(String city) {
		Intent intent = new Intent();
		intent.putExtra("city", city);
		activity.setResult(0, intent);
		activity.finish();
	}

}
