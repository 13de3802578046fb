/*
 * Forwards messages to Logcat at verbose, debug, info, warning or error level only while the
 * shared DEBUG switch is on; the one-argument forms log under the fixed tag "LogUtils".
 */
package com.yy.util;

import android.util.Log;

/**
 * Logcat wrappers that write only while DEBUG is on.
 */
public class LogUtils {

    /**
     * Public and not final, so callers can switch logging at run time; it starts from
     * DebugLog.ENABLED.
     */
    public static boolean DEBUG = DebugLog.ENABLED;

    private static final String TAG = "LogUtils";

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        // String.valueOf passes a null message on as the text "null".
        if (DEBUG) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
