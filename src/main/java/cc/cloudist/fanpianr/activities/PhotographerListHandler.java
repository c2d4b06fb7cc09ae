/*
 * Handler for a photographer's album pages, holding the activity weakly. Each response ends the
 * pull indicator; what 1200 advances pageIndex, dismisses the progress dialog, parses albums and
 * appends them, while other codes show a toast. headerPending marks the first page after a profile
 * load, when the user detail is installed in the adapter before the albums.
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

class PhotographerListHandler extends Handler {
	WeakReference<PhotographerActivity> activityRef;
	
	public PhotographerListHandler(PhotographerActivity activity) {
		activityRef = new WeakReference<PhotographerActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		final PhotographerActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		activity.firstLoad = true;
		activity.ptrView.refreshComplete();
		switch (msg.what) {
		case 1200:
			activity.pageIndex ++;
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			JSONObject payload = (JSONObject) msg.obj;
			List<Album> photographerList = null;
			try {
				photographerList = Album.parseList(payload);
			} catch (JSONException e0) {
				e0.printStackTrace();
			}
			if (photographerList != null) {
				// An empty load-more page is appended without touching hasMore, so it stays false
				// after the scroll listener cleared it and paging stops.
				if (photographerList.size() == 0 &&
						activity.headerPending == false) {
					// 加载更多返回为空
					activity.adapter.appendItems(photographerList);
				} else {
					// 加载更多有返回, or the first page, which installs the header even when empty
					activity.hasMore = photographerList.size() != 0;
					if (activity.headerPending == false) {
						activity.adapter.appendItems(photographerList);
					} else {
						activity.adapter.setUserDetail(activity.userDetail);
						activity.adapter.appendItems(photographerList);
						activity.headerPending = false;
					}
				}
			}
			break;
		default:
			Toast.makeText(activity, "网络请求异常, 请稍后再试", Toast.LENGTH_SHORT).show();
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			break;
		}
	}
}
