/*
 * Handler that jumps the city index list to a section: msg.what is the section number, looked up
 * in the activity's section positions to pick the row to select.
 */
package cc.cloudist.fanpianr.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

class CityIndexHandler extends Handler {
	WeakReference<CitiesActivity> activityRef;

	public CityIndexHandler(CitiesActivity activity) {
		activityRef = new WeakReference<CitiesActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		final CitiesActivity activity = activityRef.get();
		int index = msg.what;
		// The row just before the stored position is chosen, e.g. a stored 12 selects row 11; a
		// stored 0 gives -1, clamped to 0 below.
		int position = activity.sectionPositions.get(index) - 1;
		if (position == -1) {
			position = 0;
		}
		activity.indexList.setSelection(position);
		View itemView = activity.indexList.getChildAt(position);
		if (itemView != null) {
			itemView.requestFocus();
		}
	}
}
