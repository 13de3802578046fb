/*
 * Wraps android.util.Log so that output happens only when BuildConfig.DEBUG is true. The three
 * public flags hold that same value under different names.
 */
package com.yy.util;

import android.util.Log;

import com.calraro.tcyyhz.BuildConfig;

/**
 * Debug logging, on only in debug builds.
 */
public class DebugLog {

    public static final boolean ENABLED = BuildConfig.DEBUG;
    public static final boolean enabled = ENABLED;
    public static final boolean isDebug = ENABLED;

    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (ENABLED) {
            // String.valueOf logs a null message as the text "null" instead of passing null to
            // Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void error(String msg) {
        if (ENABLED) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
