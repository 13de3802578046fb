/*
 * Stand-in for SVGAImageView of the svgaplayer library (not served by any registry): the layouts
 * only place it, so it is a plain ImageView that shows its drawable.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
