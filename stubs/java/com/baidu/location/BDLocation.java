// Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): one location result.
package com.baidu.location;

public class BDLocation {
    private final String city;

    public BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
