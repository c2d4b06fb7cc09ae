/*
 * Handler that applies a location result to the explore screen, holding the activity weakly and
 * dropping messages once it is gone.
 */
package cc.cloudist.fanpianr.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import cc.cloudist.fanpianr.AppUtils;

/**
 * Handles the location result only once; locationHandled guards against repeats.
 */
class ExploreLocationHandler extends Handler {
	WeakReference<ExploreActivity> activityRef;

	public ExploreLocationHandler(ExploreActivity activity) {
		activityRef = new WeakReference<ExploreActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		final ExploreActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		if (activity.locationHandled) {
			return;
		}
		activity.locationHandled = true;
		switch (msg.what) {
		// what 0 carries a city name in obj: it is trimmed, announced in a toast, and a refresh
		// from page 0 is started through applyFilters.
		case 0:
			activity.city = AppUtils.trimCityName((String) msg.obj);
			Toast.makeText(activity, "当前城市: " + activity.city, Toast.LENGTH_SHORT).show();
			activity.needsRefresh = true;
			activity.exploreIndex = 0;
			activity.applyFilters();
			break;
		case 1:
			Toast.makeText(activity, "定位失败, 请检查网络及设置", Toast.LENGTH_SHORT).show();
			// On failure a city restored from cache is kept; otherwise the default city is set,
			// with no reload started here.
			if (!activity.restoredFromCache) {
				activity.city = "北京";
			}
			break;
		}
	}
}
