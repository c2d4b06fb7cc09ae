// Stand-in for the WeChat SDK's WXAPIFactory (WeChat is a host program; its SDK is not served).
// The API reports WeChat installed when the package manager has com.tencent.mm, and sendReq hands
// the message to that package by an Intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
    private static final String WX_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                if (!isWXAppInstalled()) return false;
                WXMediaMessage msg = req.message;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(WX_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("scene", req.scene);
                intent.putExtra("transaction", req.transaction);
                if (msg != null) {
                    intent.putExtra("title", msg.title);
                    intent.putExtra("description", msg.description);
                    intent.putExtra("thumb", msg.thumbData);
                    if (msg.mediaObject instanceof WXWebpageObject) {
                        intent.putExtra("webpage_url", ((WXWebpageObject) msg.mediaObject).webpageUrl);
                    }
                }
                context.startActivity(intent);
                return true;
            }
        };
    }
}
