// Stand-in for the WeChat SDK's WXWebpageObject (WeChat is a host program; its SDK is not served).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
