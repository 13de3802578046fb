/*
 * Clips the image's drawing to a rounded rectangle with a 5dp corner radius. The rectangle is
 * rebuilt from the current width and height on every draw, so it follows size changes.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yy.util.BaseTools;

/**
 * An image with rounded corners (5dp).
 */
public class SelectableRoundedImageView extends ImageView {

    private final Path clip = new Path();
    private final float radius = BaseTools.dp2px(5);

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is a reused field, so it is reset first; otherwise each draw would add another
        // rectangle to it.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image's own drawing and leave the canvas as it
        // was for later drawing.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
