// Stand-in for the WeChat SDK's SendMessageToWX (WeChat is a host program; its SDK is not served).
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public int scene;
        public WXMediaMessage message;
    }
}
