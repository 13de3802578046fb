/*
 * Static helpers that give the application context and dp-to-pixel conversion through
 * DisplayUtils.
 */
package com.dalmerel.common.utils;

import android.content.Context;

import com.app.YYApplication;

public class UIUtils {

    /** The application context. */
    public static Context getContext() {
        return YYApplication.getInstance();
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
