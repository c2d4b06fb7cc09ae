/*
 * Tap listener for a zoomable photo view that closes the photo screen through dismissAndFinish on
 * any tap, whatever its coordinates.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapCloseListener implements PhotoViewAttacher.OnViewTapListener {
	final PhotoViewHandler owner;
	final PhotoViewActivity activity;
	
	PhotoTapCloseListener(PhotoViewHandler owner, PhotoViewActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		activity.dismissAndFinish();
	}

}
