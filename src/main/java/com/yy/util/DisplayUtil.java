package com.yy.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen density.
 */
public class DisplayUtil {

    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }
}
