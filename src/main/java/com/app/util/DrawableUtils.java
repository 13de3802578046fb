package com.app.util;

import android.graphics.drawable.GradientDrawable;

import com.yy.util.DisplayUtil;

/**
 * Shape backgrounds made in code.
 */
public class DrawableUtils {

    /** A rounded rectangle filled with fillColor, with a 1dp border in strokeColor; radius in pixels. */
    public static GradientDrawable createDrawable(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(DisplayUtil.dip2px(1), strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
