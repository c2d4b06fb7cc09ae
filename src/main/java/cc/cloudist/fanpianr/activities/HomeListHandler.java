/*
 * Handler for home feed page responses, holding the activity weakly. Every response re-enables
 * refresh and ends the pull indicator; what 1200 advances and saves the page index, parses albums
 * and appends them, while other codes show a toast. In both branches an open welcome dialog is
 * dismissed.
 */
package cc.cloudist.fanpianr.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cc.cloudist.fanpianr.models.Album;

class HomeListHandler extends Handler {
	WeakReference<HomeActivity> activityRef;
	
	public HomeListHandler(HomeActivity activity) {
		activityRef = new WeakReference<HomeActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		HomeActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		// canRefresh is one of the two flags HomeScrollListener needs before it asks for more.
		activity.canRefresh = true;
		activity.ptrView.refreshComplete();
		switch (msg.what) {
		case 1200:
			activity.homeIndex++;
			if (activity.welcomeDialog != null && activity.welcomeDialog.isShowing()) {
				activity.welcomeDialog.dismiss();
			}
			activity.saveHomeIndex();
			JSONObject payload = (JSONObject) msg.obj;
			List<Album> photographers = null;
			try {
				photographers = Album.parseList(payload);
			} catch (JSONException e0) {
				e0.printStackTrace();
			}
			if (photographers != null) {
				// firstLoad tells the adapter to start a fresh list; after the first successful
				// page it is cleared, hasMore is turned on and the list jumps to the top.
				activity.adapter.appendItems(photographers, activity.firstLoad, activity.homeIndex);
				if (activity.firstLoad) {
					activity.hasMore = true;
					activity.firstLoad = false;
					if (activity.adapter.getCount() != 0)
						activity.listView.setSelection(0);
				}
			}
			break;
		default:
			Toast.makeText(activity, "网络请求异常, 请稍后再试", Toast.LENGTH_SHORT).show();
			if (activity.welcomeDialog != null && activity.welcomeDialog.isShowing()) {
				activity.welcomeDialog.dismiss();
			}
			break;
		}
	}
}
