package com.yy.leopard.bizutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yy.leopard.app.LeopardApp;

/**
 * Application context, screen size, dp to px, resource look-ups and main-thread posts.
 */
public class UIUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static long lastClickTime;

    public static Context getContext() {
        return LeopardApp.getInstance();
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** dp to px, rounded. */
    public static int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /** Runs the task on the main thread after the delay (ms). */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Shows a short toast. */
    public static void showToast(String msg) {
        ToolsUtil.showToast(msg);
    }

    /** Dimension of the resource in px. */
    public static int getDimensionPixelSize(int dimenRes) {
        return getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    /** True when at least intervalMillis passed since the last accepted click; then counts this one. */
    public static boolean isNotFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < intervalMillis) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
