/*
 * Stand-in for the Aliyun player SDK's log helper (the SDK is not served by any registry): writes
 * to Logcat while player logging is on.
 */
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {

    static boolean sEnabled = true;

    /** Turned by AliPlayer.enableLog. */
    public static void enable(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }
}
