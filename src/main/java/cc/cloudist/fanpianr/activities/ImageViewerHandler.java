/*
 * Drives PhotoFragment's two-stage image load from messages. A what 0 bitmap is the thumbnail, any
 * other bitmap ends loading, and an empty what 2 ends loading when offline. The fragment is held
 * weakly, and its photoView and progressWheel are changed directly.
 */
package cc.cloudist.fanpianr.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.cloudist.fanpianr.AppUtils;

import java.lang.ref.WeakReference;

class ImageViewerHandler extends Handler {

    /**
     * Weak, so pending delayed messages do not keep a closed fragment alive.
     */
    WeakReference<PhotoFragment> fragmentRef;


    public ImageViewerHandler(PhotoFragment fragment) {
        fragmentRef = new WeakReference<PhotoFragment>(fragment);
    }

    @Override
    public void handleMessage(Message message) {

        PhotoFragment fragment = fragmentRef.get();

        if (fragment == null || fragment.photoView == null)
            return;

        // When progressWheel is null, a what 2 message falls to the else branch, where its null
        // obj makes it a no-op.
        if (message.what == 2 && fragment.progressWheel != null) {
            fragment.progressWheel.stopSpinning();
            fragment.progressWheel.setVisibility(View.GONE);
            uk.co.senab.photoview.PhotoViewAttacher pv = new uk.co.senab.photoview.PhotoViewAttacher(fragment.photoView);
            pv.setOnViewTapListener(new ImageViewerTapListener(this, fragment));
        } else {
            Bitmap bitmap = (Bitmap) message.obj;
            if (bitmap != null) {
                fragment.photoView.setImageBitmap(bitmap);
                if (message.what == 0) {
                    // thumbnail shown: load the original, or give up after a delay when offline
                    if (fragment.getActivity() != null && !AppUtils.isNetworkConnected(fragment.getActivity())) {
                        fragment.handler.sendEmptyMessageDelayed(2, 2000L);
                    } else {
                        fragment.loadImage(Uri.parse(fragment.origin), 1);
                    }
                } else {
                    // Reached by a bitmap whose what is not 0, such as the original's 1.
                    fragment.progressWheel.stopSpinning();
                    fragment.progressWheel.setVisibility(View.GONE);
                    uk.co.senab.photoview.PhotoViewAttacher pv = new uk.co.senab.photoview.PhotoViewAttacher(fragment.photoView);
                    pv.setOnViewTapListener(new ImageViewerRetryTapListener(this, fragment));
                }
            }
        }

    }
}
