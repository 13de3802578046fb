package com.yy.util.image;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts a dimension in the given unit to pixels.
 */
public class DimensionUtil {

    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
