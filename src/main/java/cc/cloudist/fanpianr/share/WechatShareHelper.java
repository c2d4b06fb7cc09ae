/*
 * Shares a web page to WeChat through the IWXAPI held by the App singleton. Title, description,
 * thumbnail and link are packed into one send request.
 */
package cc.cloudist.fanpianr.share;

import android.graphics.Bitmap;

import cc.cloudist.fanpianr.App;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

public class WechatShareHelper {

    /**
     * Read from the App singleton once, when the helper is created, not at each share.
     */
    private IWXAPI api = App.getInstance().getWxApi();

    /**
     * scene is copied unchanged into the request, so the caller picks the WeChat target with the
     * SDK's scene constants.
     */
    public void shareWebpage(int scene, String title, String description, String href, Bitmap thumb) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = href;
        msg.mediaObject = webpageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the current time in milliseconds as a string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = scene;
        req.message = msg;
        api.sendReq(req);
    }
}
