// Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served).
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
