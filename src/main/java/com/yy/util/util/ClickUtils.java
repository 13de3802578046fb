package com.yy.util.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps.
 */
public class ClickUtils {

    private static long lastClickTime;

    /** True when the previous accepted click was less than interval ms ago; otherwise records this one. */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
