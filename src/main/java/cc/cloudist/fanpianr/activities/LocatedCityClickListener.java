/*
 * Click handler that returns the city shown in the located-city text view as the picker's result
 * and closes the picker.
 */
package cc.cloudist.fanpianr.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class LocatedCityClickListener implements View.OnClickListener {
	final CitiesActivity activity;
	final TextView cityView;
	
	LocatedCityClickListener(CitiesActivity activity, TextView cityView) {
		this.activity = activity;
		this.cityView = cityView;
	}

	@Override
	public void onClick(View v) {
		String city = cityView.getText().toString();
		// The failure text set by CityLocationHandler is not a city, so tapping it does nothing.
		if (city.equals("定位失败")) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("city", city);
		activity.setResult(0, intent);
		activity.finish();
	}

}
