/*
 * Attached by ImageViewerHandler when the offline what 2 message ends loading; a tap closes the
 * fragment's activity via finishWithTransition.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

class ImageViewerTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final PhotoFragment fragment;
    final ImageViewerHandler handler;

    ImageViewerTapListener(ImageViewerHandler handler, PhotoFragment fragment) {

        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // A detached fragment has no activity, so the tap does nothing.
        if (fragment.getActivity() != null) {
            fragment.finishWithTransition(fragment.getActivity());
        }
    }
}
