/*
 * Handler that puts the located city, trimmed by AppUtils, or a fixed failure text into the given
 * text view.
 */
package cc.cloudist.fanpianr.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cc.cloudist.fanpianr.AppUtils;

class CityLocationHandler extends Handler {
	final CitiesActivity activity;
	final TextView textView;

	CityLocationHandler(CitiesActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// what 0 carries the city name in obj and 1 marks failure; any other code leaves the text
		// unchanged.
		case 0:
			String city = AppUtils.trimCityName((String) msg.obj);
			textView.setText(city);
			break;
		case 1:
			textView.setText("定位失败");
			break;
		}
	}
}
