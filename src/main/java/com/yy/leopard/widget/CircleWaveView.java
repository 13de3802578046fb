/*
 * Draws three concentric rings whose size and transparency follow one shared phase running from 0
 * to 1, driven by an endless two-second linear animator. Visibility changes and detaching from the
 * window start or stop that animator, and setWaving keeps at most one at a time.
 */
package com.yy.leopard.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that spread out from the centre and fade, behind an avatar, while the view is shown.
 */
public class CircleWaveView extends View {

    private static final int WAVES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator wave;
    private float phase;

    public CircleWaveView(Context context) {
        super(context);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        setWaving(isVisible);
    }

    @Override
    protected void onDetachedFromWindow() {
        setWaving(false);
        super.onDetachedFromWindow();
    }

    private void setWaving(boolean waving) {
        if (waving && wave == null) {
            // One cycle moves the phase from 0 to 1, then it starts again at 0.
            wave = ValueAnimator.ofFloat(0, 1);
            wave.setDuration(2000);
            wave.setRepeatCount(ValueAnimator.INFINITE);
            wave.setInterpolator(new LinearInterpolator());
            wave.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each new phase redraws the rings in onDraw.
                    phase = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            wave.start();
        } else if (!waving && wave != null) {
            wave.cancel();
            // Dropping the stopped animator lets the next visible state build a fresh one.
            wave = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings grow to half the shorter side, so they stay inside the view.
        float max = Math.min(cx, cy);
        for (int i = 0; i < WAVES; i++) {
            // Each ring is one third of a cycle behind the one before it.
            float f = (phase + (float) i / WAVES) % 1f;
            // Alpha falls from 120 at f = 0 to 0 at f = 1; f = 0.5 gives 60, so rings fade as they
            // widen.
            paint.setColor(Color.argb((int) (120 * (1 - f)), 255, 90, 126));
            // Radius grows from half of max to max; a 200 by 100 view gives max 50, and f = 0.5
            // gives radius 37.5.
            canvas.drawCircle(cx, cy, max * (0.5f + 0.5f * f), paint);
        }
    }
}
