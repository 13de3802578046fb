package com.dalmerel.common.utils;

import android.content.res.Resources;

public class DisplayUtils {

    /** Converts dp to whole pixels for the device's screen density, rounding to nearest. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
