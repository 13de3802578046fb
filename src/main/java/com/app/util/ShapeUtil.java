/*
 * Hands its arguments to DrawableUtils.createDrawable: radius in pixels, 1dp border.
 */
package com.app.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds; see DrawableUtils.
 */
public class ShapeUtil {

    public static GradientDrawable createRoundDrawable(int fillColor, int strokeColor, int radius) {
        return DrawableUtils.createDrawable(fillColor, strokeColor, radius);
    }
}
