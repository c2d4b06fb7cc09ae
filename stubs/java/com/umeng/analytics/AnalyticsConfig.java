// Stand-in for Umeng analytics' AnalyticsConfig (an analytics service): a plain no-op.
package com.umeng.analytics;

public class AnalyticsConfig {
    /**
     * Empty here; Umeng's SDK encrypts the logs it sends when enabled.
     */
    public static void enableEncrypt(boolean enable) {
    }
}
