/*
 * Item click handler for the city list that returns the tapped city name as the picker's result
 * and closes it.
 */
package cc.cloudist.fanpianr.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CitiesActivity activity;
	final List cities;

	CityItemClickListener(CitiesActivity activity, List cities) {
		this.activity = activity;
		this.cities = cities;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions recorded as section headers are ignored, so tapping a header neither sets a
		// result nor finishes.
		if (activity.sectionPositions.contains(position)) {
			return;
		}
		Intent intent = new Intent();
		// The raw list is read at the adapter position and its element cast to String.
		intent.putExtra("city", (String) cities.get(position));
		activity.setResult(0, intent);
		activity.finish();
	}

}
