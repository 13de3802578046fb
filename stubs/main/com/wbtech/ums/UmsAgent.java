/*
 * Stand-in for the UMS analytics SDK (com.wbtech.ums), which no registry serves. It writes the
 * events to logcat and sends nothing.
 */
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UmsAgent {

    private static final String TAG = "UmsAgent";

    private static void record(String kind, String name, Map<String, String> params) {
        String line = System.currentTimeMillis() + " " + kind + " " + name + (params == null ? "" : " " + params);
        Log.d(TAG, line);
    }

    /** A tap on the button named key. */
    public static void onCBtn(Context context, String key) {
        record("click", key, null);
    }

    public static void onEvent(Context context, String eventId) {
        record("event", eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record("event", eventId, params);
    }

    /** The user came to the page (an activity or fragment). */
    public static void onCome(Context context, Object page) {
        record("page", page == null ? null : page.getClass().getSimpleName(), null);
    }
}
