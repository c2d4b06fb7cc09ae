// Stand-in for Umeng's UmengUpdateAgent (an update service): a plain no-op.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /**
     * Empty here; Umeng's SDK checks its server for a newer app version.
     */
    public static void update(Context context) {
    }
}
