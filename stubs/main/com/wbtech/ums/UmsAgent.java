/*
 * Stand-in for the UMS analytics SDK (com.wbtech.ums), which no registry serves. It records the
 * events in memory and in logcat and sends nothing.
 */
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UmsAgent {

    private static final String TAG = "UmsAgent";
    private static final int MAX_RECORDS = 500;
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String kind, String name, Map<String, String> params) {
        String line = System.currentTimeMillis() + " " + kind + " " + name + (params == null ? "" : " " + params);
        if (RECORDS.size() >= MAX_RECORDS) {
            RECORDS.remove(0);
        }
        RECORDS.add(line);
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
