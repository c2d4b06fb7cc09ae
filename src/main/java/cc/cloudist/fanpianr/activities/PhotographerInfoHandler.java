/*
 * Handler for the photographer profile response, holding the activity weakly and ignoring messages
 * once it is gone. what 1200 parses the JSON payload into a UserDetail, stores it on the activity
 * and shows it; other codes show a toast and dismiss an open progress dialog.
 */
package cc.cloudist.fanpianr.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import cc.cloudist.fanpianr.models.UserDetail;

class PhotographerInfoHandler extends Handler {
	WeakReference<PhotographerActivity> activityRef;
	
	public PhotographerInfoHandler(PhotographerActivity activity) {
		activityRef = new WeakReference<PhotographerActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		PhotographerActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case 1200:
			JSONObject payload = (JSONObject) msg.obj;
			UserDetail userDetail = null;
			try {
				userDetail = UserDetail.parse(payload);
			} catch (JSONException e0) {
				e0.printStackTrace();
			}
			// A parse failure leaves userDetail null, so the previous detail stays and nothing new
			// is shown.
			if (userDetail != null) {
				activity.userDetail = userDetail;
				activity.showUserDetail();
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
