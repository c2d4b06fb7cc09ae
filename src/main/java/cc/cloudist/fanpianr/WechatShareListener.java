/*
 * Click listener for the chat share button; it passes the popup's title, description and link,
 * together with the preview bitmap, to WechatShareHelper.shareWebpage.
 */
package cc.cloudist.fanpianr;

import android.graphics.Bitmap;
import android.view.View;

import cc.cloudist.fanpianr.share.WechatShareHelper;

class WechatShareListener implements View.OnClickListener {
    final PreviewHandler handler;
    final SharePopupView owner;
    /**
     * The bitmap copied by BitmapPostProcessor, fixed when PreviewHandler builds this listener.
     */
    final Bitmap shareBmp;

    WechatShareListener(PreviewHandler handler, SharePopupView owner, Bitmap shareBmp) {
        this.handler = handler;
        this.owner = owner;
        this.shareBmp = shareBmp;
    }

    @Override
    public void onClick(View v) {
        // First argument 0, with title, description and link; MomentsShareListener passes 1 and a
        // different argument order.
        new WechatShareHelper().shareWebpage(0, owner.title, owner.description, owner.link, shareBmp);
    }
}
