/*
 * Puts three equal 80dp translucent circles in the centre of the layout and builds one animator
 * set that scales each circle from 1x to 5x while fading it from opaque to clear over 3000 ms,
 * repeating without end. The circles start 0, 1000 and 2000 ms apart, so a new wave begins every
 * second once the first cycle is under way. startRippleAnimation shows the circles and starts the
 * set only when it is not running, and stopRippleAnimation ends it and hides them again.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.yy.util.BaseTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar background: rings that grow from the centre and fade, one after another, while running.
 */
public class RippleBackground extends RelativeLayout {

    /**
     * Number of rings, and also the divisor that spreads their start delays evenly over one
     * period.
     */
    private static final int RIPPLES = 3;
    private static final int DURATION = 3000;
    private final List<View> rings = new ArrayList<View>();
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        super(context);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Each ring gets three animators (scaleX, scaleY, alpha), so the set ends up holding nine.
     */
    private void init() {
        List<Animator> animators = new ArrayList<Animator>();
        for (int i = 0; i < RIPPLES; i++) {
            View ring = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0x5566CCFF);
            ring.setBackgroundDrawable(circle);
            LayoutParams params = new LayoutParams(BaseTools.dp2px(80), BaseTools.dp2px(80));
            params.addRule(CENTER_IN_PARENT);
            // Hidden until the animation starts, so unscaled full-alpha circles never sit in the
            // centre while it is idle.
            ring.setVisibility(INVISIBLE);
            addView(ring, params);
            rings.add(ring);
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "scaleX", 1f, 5f), i));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "scaleY", 1f, 5f), i));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "alpha", 1f, 0f), i));
        }
        animatorSet = new AnimatorSet();
        // All nine animators start together; the stagger comes only from the per-ring start delays
        // set in repeat.
        animatorSet.playTogether(animators);
    }

    private ObjectAnimator repeat(ObjectAnimator animator, int index) {
        // With infinite repeats the set never finishes on its own; only stopRippleAnimation ends
        // it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // Integer arithmetic: ring 0 waits 0 ms, ring 1 waits 1*3000/3 = 1000 ms, ring 2 waits
        // 2*3000/3 = 2000 ms.
        animator.setStartDelay(index * DURATION / RIPPLES);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        // Skipping a set that is already running keeps a second call from restarting the waves
        // mid-cycle.
        if (!animatorSet.isRunning()) {
            for (View ring : rings) {
                ring.setVisibility(VISIBLE);
            }
            animatorSet.start();
        }
    }

    public void stopRippleAnimation() {
        if (animatorSet.isRunning()) {
            animatorSet.end();
            // The rings are hidden after end() so whatever scale and alpha end() leaves them in is
            // not shown.
            for (View ring : rings) {
                ring.setVisibility(INVISIBLE);
            }
        }
    }
}
