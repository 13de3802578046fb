package com.yy.leopard.business.msg.favor.swpie;

import android.animation.AnimatorListenerAdapter;

/**
 * Animation helpers of the leopard screens.
 */
public class AnimationUtils {

    /** An animator listener for callers that only act when the animation ends. */
    public static class AnimationEndListener extends AnimatorListenerAdapter {
    }
}
