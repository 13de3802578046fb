/*
 * Moves the label 4 dp up and back down every 800 ms, without end, while it is visible. Visibility
 * changes and detaching from the window start or stop a single ObjectAnimator held in hop.
 */
package com.yy.leopard.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text label that hops up and down while it is shown, to draw the eye to a notice.
 */
public class TextHopView extends TextView {

    private ObjectAnimator hop;

    public TextHopView(Context context) {
        super(context);
    }

    public TextHopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        setHopping(isVisible);
    }

    @Override
    protected void onDetachedFromWindow() {
        setHopping(false);
        super.onDetachedFromWindow();
    }

    private void setHopping(boolean hopping) {
        if (hopping && hop == null) {
            // Density turns 4 dp into pixels; at density 3 the hop is 12 px.
            float height = 4 * getResources().getDisplayMetrics().density;
            hop = ObjectAnimator.ofFloat(this, "translationY", 0, -height, 0);
            hop.setDuration(800);
            hop.setRepeatCount(ValueAnimator.INFINITE);
            hop.start();
        } else if (!hopping && hop != null) {
            hop.cancel();
            hop = null;
            // Cancelling leaves the label wherever the hop was, so the offset is reset to put it
            // back in place.
            setTranslationY(0);
        }
    }
}
