/*
 * Builds GradientDrawable backgrounds in code: either a filled rectangle with a one-pixel border
 * and rounded corners, or a rounded rectangle filled with a colour gradient. Each call returns a
 * new drawable.
 */
package com.yy.leopard.bizutils;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded rectangle and gradient backgrounds.
 */
public class DrawableUtils {

    /** Fill colour, 1 px stroke colour and corner radius in px. */
    public static GradientDrawable createRoundDrawable(int color, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // The stroke width is fixed at 1 px, whatever the screen density.
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundRectDrawable(int color, int strokeColor, int radius) {
        // Gives the same drawable as createRoundDrawable.
        return createRoundDrawable(color, strokeColor, radius);
    }

    public static GradientDrawable createGradientDrawable(int[] colors, int radius, GradientDrawable.Orientation orientation) {
        // The colours run along the orientation: TOP_BOTTOM goes from colors[0] at the top to the
        // last colour at the bottom. No stroke is set.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
