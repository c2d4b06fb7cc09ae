/*
 * Shows the loading frame named by each message on a RefreshHeader's image view, holding the
 * header only through a weak reference.
 */
package cc.cloudist.fanpianr.widgets;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class FrameHandler extends Handler {
    WeakReference<RefreshHeader> headerRef;

    public FrameHandler(RefreshHeader owner) {
        super();
        headerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        RefreshHeader header = headerRef.get();
        // msg.what carries the tick count, so % 8 cycles through the eight loading frames.
        header.getImageView().setImageBitmap(header.getLoadingFrames()[msg.what % 8]);
    }
}
