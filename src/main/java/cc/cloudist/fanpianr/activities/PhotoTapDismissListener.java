/*
 * Tap listener for the photo viewer: a tap anywhere on the view, at any x and y, calls
 * dismissAndFinish on the photo activity.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapDismissListener implements PhotoViewAttacher.OnViewTapListener {
	final PhotoViewHandler owner;
	final PhotoViewActivity activity;
	
	PhotoTapDismissListener(PhotoViewHandler owner, PhotoViewActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		activity.dismissAndFinish();
	}

}
