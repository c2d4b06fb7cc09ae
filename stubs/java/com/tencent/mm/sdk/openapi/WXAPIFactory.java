// Stand-in for the WeChat SDK's WXAPIFactory (WeChat is a host program; its SDK is not served).
// The API reports WeChat installed when the package manager has com.tencent.mm, and sendReq hands
// the message to that package by an Intent. Both use the application running now (the host starts a
// new one for each test while the app keeps its first API object), else the context given.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
    private static final String WX_PACKAGE = "com.tencent.mm";

    private static Context current(Context context) {
        Context app = android.app.ActivityThread.currentApplication();
        return app != null ? app : context;
    }

    /**
     * checkSignature is ignored here; the WeChat SDK then checks WeChat's app signature.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    current(context).getPackageManager().getPackageInfo(WX_PACKAGE, 0);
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
                current(context).startActivity(intent);
                return true;
            }
        };
    }
}
