/*
 * Click handler that opens the share popup for the photographer being viewed, built from the
 * loaded userDetail.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.view.View;

import cc.cloudist.fanpianr.ShareHelper;

class PhotographerShareListener implements View.OnClickListener {
	final PhotographerActivity activity;
	final Activity context;
	
	PhotographerShareListener(PhotographerActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// userDetail and its location must already be loaded, as their fields are read directly;
		// the text joins name, province and city with the app title.
		String description = activity.userDetail.getName() + " - " +
				activity.userDetail.getLocation().getProvince() + " " + 
				activity.userDetail.getLocation().getCity() + " - " +
				"翻片儿 Fanpianr";
		// The shared link ends with the viewed photographer's uid.
		String link = "http://gallery.example:8000/#/photographer/" + activity.uid;
		String portrait = activity.userDetail.getPortrait().getUrl();
		// The portrait URL and the header views are passed to ShareHelper to build and anchor the
		// popup.
		ShareHelper.showPopup(context, activity.headerView, activity.headerContainer,
		 		activity.userDetail.getName(), description, link, portrait);
	}

}
