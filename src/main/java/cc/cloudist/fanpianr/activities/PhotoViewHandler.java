/*
 * Receives PhotoViewActivity's image messages on the thread that created it. A what 0 message
 * carries the thumbnail, 1 carries the original, and an empty 2 marks the offline timeout. Each
 * bitmap is shown in photoView before the next step is chosen. The final stage stops the wheel and
 * attaches a PhotoViewAttacher with a tap listener.
 */
package cc.cloudist.fanpianr.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.cloudist.fanpianr.AppUtils;

import java.lang.ref.WeakReference;

class PhotoViewHandler extends Handler {

    /**
     * Weak, so a pending delayed message does not hold on to a finished activity.
     */
    WeakReference<PhotoViewActivity> activityRef;

    public PhotoViewHandler(PhotoViewActivity activity) {
        activityRef = new WeakReference<PhotoViewActivity>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        PhotoViewActivity activity = activityRef.get();
        // Messages that arrive after the activity has been collected or destroyed are dropped.
        if (activity == null || activity.photoView == null) return;
        // A what 2 message with no progressWheel falls through to the else branch, whose null obj
        // does nothing.
        if (message.what == 2 && activity.progressWheel != null) {
            activity.progressWheel.stopSpinning();
            activity.progressWheel.setVisibility(View.GONE);
            uk.co.senab.photoview.PhotoViewAttacher pv = new uk.co.senab.photoview.PhotoViewAttacher(activity.photoView);
            pv.setOnViewTapListener(new PhotoTapCloseListener(this, activity));
        } else {
            Bitmap bitmap = (Bitmap) message.obj;
            if (bitmap != null) {
                activity.photoView.setImageBitmap(bitmap);
                if (message.what == 1) {
                    activity.progressWheel.stopSpinning();
                    activity.progressWheel.setVisibility(View.GONE);
                    uk.co.senab.photoview.PhotoViewAttacher pv = new uk.co.senab.photoview.PhotoViewAttacher(activity.photoView);
                    pv.setOnViewTapListener(new PhotoTapDismissListener(this, activity));
                } else {
                    // thumbnail shown: load the original, or give up after a delay when offline
                    if (AppUtils.isNetworkConnected(activity)) {
                        activity.loadImage(activity.originUri, 1);
                    } else {
                        // Offline, the thumbnail stays on screen and the wheel spins for 2000 ms
                        // before the view switches to the close-on-tap state.
                        activity.handler.sendEmptyMessageDelayed(2, 2000L);
                    }
                }
            }
        }
    }
}
