package com.yy.leopard.comutils;

import android.util.Log;

/**
 * Debug log under the app's tag.
 */
public class LogUtil {

    private static final String TAG = "Leopard";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
