/*
 * Subclass of LottieAnimationView that adds nothing: both constructors pass straight to the
 * parent.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The Lottie view used by the binding layouts.
 */
public class SubLottieAnimationView extends LottieAnimationView {

    public SubLottieAnimationView(Context context) {
        super(context);
    }

    public SubLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
