package com.dalmerel.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.YYApplication;

public class UIUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** The application context. */
    public static Context getContext() {
        return YYApplication.getInstance();
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    /** Runs the task on the main thread after delayMillis. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
