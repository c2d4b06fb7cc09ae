/*
 * Handler for album page responses on the explore screen, holding the activity weakly so a reply
 * arriving after it is gone is dropped. what 1200 is success: the page index advances and is
 * saved, the payload is parsed into albums and appended to the photo adapter; any other code shows
 * a toast and rolls city, index and sort back to their previous values. During a refresh, a
 * non-empty page commits, saves and labels the new city and sort, then clears needsRefresh.
 */
package cc.cloudist.fanpianr.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cc.cloudist.fanpianr.dialogs.NoPhotographerDialog;
import cc.cloudist.fanpianr.models.Album;

class ExploreListHandler extends Handler {
	WeakReference<ExploreActivity> activityRef;

	public ExploreListHandler(ExploreActivity activity) {
		activityRef = new WeakReference<ExploreActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		final ExploreActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		activity.firstLoad = true;
		activity.pullRefresh.refreshComplete();
		switch (msg.what) {
		case 1200:
			// restoredFromCache is cleared only when the first page arrives (index still 0), so
			// later pages keep whatever the flag held.
			if (activity.exploreIndex == 0) {
				activity.restoredFromCache = false;
			}
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			activity.exploreIndex++;
			activity.saveExploreIndex();
			JSONObject payload = (JSONObject) msg.obj;
			List<Album> photographers = null;
			try {
				photographers = Album.parseList(payload);
			} catch (JSONException e0) {
				e0.printStackTrace();
			}
			if (photographers != null) {
				if (photographers.size() == 0) {
					// An empty page during a refresh not restored from cache opens the dialog for
					// the requested city; otherwise the empty list is still appended without
					// replacing.
					if (activity.needsRefresh && !activity.restoredFromCache) {
						new NoPhotographerDialog(activity, activity.city).show();
					} else {
						activity.photoAdapter.appendItems(photographers, false, activity.exploreIndex);
					}
				} else {
					// page has items
					activity.hasMore = true;
					activity.photoAdapter.appendItems(photographers, activity.needsRefresh, activity.exploreIndex);
					if (activity.needsRefresh) {
						activity.cityLabel.setText(activity.city);
						activity.saveCity();
						activity.saveSort();
						activity.updateSortLabel();
						activity.previousCity = activity.city;
						activity.needsRefresh = false;
						if (activity.photoAdapter.getCount() != 0)
							activity.photoList.setSelection(0);
					}
				}
			}
			break;
		default:
			Toast.makeText(activity, "网络请求异常, 请稍后再试", Toast.LENGTH_SHORT).show();
			// previousIndex is set by ExploreRefreshListener before it resets the index, so a
			// failed refresh restores the page count.
			activity.city = activity.previousCity;
			activity.exploreIndex = activity.previousIndex;
			activity.sort = activity.previousSort;
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			break;
		}
	}
}
