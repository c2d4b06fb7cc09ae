/*
 * Receives the preview bitmap from BitmapPostProcessor on the looper of the thread that created
 * it, and binds both share buttons to listeners that carry that bitmap.
 */
package cc.cloudist.fanpianr;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

@SuppressWarnings("deprecation")
class PreviewHandler extends Handler {

    /**
     * Weak, so pending messages do not keep a discarded popup alive; if it has been collected,
     * handleMessage does nothing.
     */
    WeakReference<SharePopupView> popupRef;

    public PreviewHandler(SharePopupView view) {
        popupRef = new WeakReference<SharePopupView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        SharePopupView view = popupRef.get();
        if (view != null) {
            Bitmap shareBmp = (Bitmap) msg.obj;
            view.wechatButton.setOnClickListener(new WechatShareListener(this, view, shareBmp));
            view.momentsButton.setOnClickListener(new MomentsShareListener(this, view, shareBmp));
        }
    }
}
