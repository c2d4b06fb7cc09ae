package cc.cloudist.fanpianr;

import android.graphics.Bitmap;
import android.view.View;

import cc.cloudist.fanpianr.share.WechatShareHelper;

class MomentsShareListener implements View.OnClickListener {
    final PreviewHandler handler;
    final SharePopupView owner;
    final Bitmap shareBmp;

    MomentsShareListener(PreviewHandler handler, SharePopupView owner, Bitmap shareBmp) {
        this.handler = handler;
        this.owner = owner;
        this.shareBmp = shareBmp;
    }

    @Override
    public void onClick(View v) {
        // First argument 1; description goes where WechatShareListener passes title, and an empty
        // string takes the place of description.
        new WechatShareHelper().shareWebpage(1, owner.description, "", owner.link, shareBmp);
    }
}
