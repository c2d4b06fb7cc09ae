// Stand-in for Umeng analytics' MobclickAgent (an analytics service; the served jar lacks these
// members): plain no-ops.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Empty here, like its siblings; Umeng's SDK records app sessions in onResume and onPause.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }
}
