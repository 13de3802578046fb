package com.yy.leopard.bizutils.singleclick;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a second click on the same view within an interval from a real click.
 */
public class XClickUtil {

    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /** True when the view was clicked within intervalMillis of the last click on it. */
    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        int viewId = view.getId();
        if (viewId == lastViewId && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }
}
