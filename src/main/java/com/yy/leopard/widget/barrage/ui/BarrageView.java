package com.yy.leopard.widget.barrage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Runs the adapter's entries from right to left across lines of {@link #setSingleLineHeight} px.
 * While resumed it sends one entry every interval to a line of the chosen gravity; in the
 * collision model only to a line whose last entry has fully come in.
 */
public class BarrageView extends FrameLayout {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int MODEL_RANDOM = 1;
    public static final int MODEL_COLLISION_DETECTION = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<Animator> running = new ArrayList<>();
    private Options options = new Options();
    private BarrageAdapter<?> adapter;
    private int singleLineHeight;
    private View[] lastOfLine = new View[0];
    private boolean resumed;

    private final Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            send();
            handler.postDelayed(this, options.interval);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setSingleLineHeight(int singleLineHeight) {
        this.singleLineHeight = singleLineHeight;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Resumes sending. */
    public void resume() {
        if (!resumed) {
            resumed = true;
            handler.post(sendTask);
        }
    }

    /** Pauses sending; with clear the entries on screen are taken off as well. */
    public void pause(boolean clear) {
        resumed = false;
        handler.removeCallbacks(sendTask);
        if (clear) {
            for (Animator animator : new ArrayList<>(running)) {
                animator.cancel();
            }
        }
    }

    /** Stops for good and lets go of the adapter. */
    public void destroy() {
        pause(true);
        adapter = null;
    }

    private void send() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (adapter == null || getWidth() == 0 || singleLineHeight <= 0 || height < singleLineHeight) {
            return;
        }
        int lines = height / singleLineHeight;
        if (lastOfLine.length != lines) {
            lastOfLine = new View[lines];
        }
        List<Integer> free = new ArrayList<>();
        for (int line = 0; line < lines; line++) {
            if ((options.gravity & (GRAVITY_TOP << (line * 3 / lines))) != 0
                    && (options.model != MODEL_COLLISION_DETECTION || cameIn(lastOfLine[line]))) {
                free.add(line);
            }
        }
        if (free.isEmpty()) {
            return;
        }
        final View view = adapter.nextView(this, options.repeat);
        if (view == null) {
            return;
        }
        int line = free.get(random.nextInt(free.size()));
        view.setClickable(options.click);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(singleLineHeight, MeasureSpec.AT_MOST));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = getPaddingTop() + line * singleLineHeight + (singleLineHeight - view.getMeasuredHeight()) / 2;
        view.setTranslationX(getWidth());
        addView(view, params);
        lastOfLine[line] = view;
        int width = view.getMeasuredWidth();
        int speed = Math.max(1, options.speed + (options.wave > 0 ? random.nextInt(2 * options.wave + 1) - options.wave : 0));
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", getWidth(), -width);
        animator.setDuration((getWidth() + width) * 1000L / speed);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animator);
                removeView(view);
                if (adapter != null) {
                    adapter.recycle(view);
                }
            }
        });
        running.add(animator);
        animator.start();
    }

    /** Whether the entry has fully come in from the right edge (with a gap of a line height). */
    private boolean cameIn(View last) {
        return last == null || last.getParent() != this
                || last.getTranslationX() + last.getMeasuredWidth() + singleLineHeight <= getWidth();
    }

    /** How entries are sent; each setter returns the options. */
    public static class Options {
        int gravity = GRAVITY_TOP | GRAVITY_MIDDLE | GRAVITY_BOTTOM;
        long interval = 100;
        int speed = 200;
        int wave;
        int model = MODEL_COLLISION_DETECTION;
        int repeat = 1;
        boolean click = true;

        /** The lines used: GRAVITY_TOP, _MIDDLE, _BOTTOM thirds, or'ed. */
        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Milliseconds between two sends. */
        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /** Speed in px per second, varied at random by up to wave either way. */
        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }

        /** MODEL_RANDOM or MODEL_COLLISION_DETECTION. */
        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        /** How often each entry runs; below 0 without end. */
        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        /** Whether the entries take clicks. */
        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }
}
