/*
 * Shows three round avatars stacked at the right edge and rotates them every two seconds: the
 * front one slides left and fades, the next grows into its place, and a new icon with a random
 * avatar URL enters at the back. requestNearbyPersons fetches the URL list. Once the list is
 * non-empty, all three icons are loaded and cycleTask is posted on the handler. Each cycle ends by
 * rebuilding the child views and iconViews in the new order, then posts the next cycle while the
 * view is attached. iconViews index 2 is the front icon and index 0 the back one, and the attach
 * and detach callbacks resume and stop the loop.
 */
package com.yy.leopard.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.widget.viewflow.CircleImageView;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.DisplayUtils;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.main.response.NearbyPersonsResponse;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NearbyIcon extends RelativeLayout {

    /**
     * Avatar URLs from the last successful response. While it is empty, setIcon does nothing and
     * onAttachedToWindow does not start the loop.
     */
    private List<String> iconUrls = new ArrayList<>();
    /**
     * Created on the constructing thread's Looper, so cycleTask and the animations it starts run
     * on that thread.
     */
    private Handler handler = new Handler();
    private Context context;

    public NearbyIcon(Context context) {
        super(context);
        initViews(context);
    }

    public NearbyIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // The first two icons share a 25dp slot flush with the right edge. The third is 28dp and
        // inset 15dp, which makes it the front icon, and because it is added last it draws on top.
        CircleImageView topIcon = createIcon(DisplayUtils.dpToPx(25), DisplayUtils.dpToPx(25), 0);
        CircleImageView middleIcon = createIcon(DisplayUtils.dpToPx(25), DisplayUtils.dpToPx(25), 0);
        CircleImageView bottomIcon = createIcon(DisplayUtils.dpToPx(28), DisplayUtils.dpToPx(28), DisplayUtils.dpToPx(15));

        this.addView(topIcon);
        this.addView(middleIcon);
        this.addView(bottomIcon);

        // The order matters: cycleTask reads index 2 as the front icon, 1 as the next one and 0 as
        // the back one.
        iconViews.add(topIcon);
        iconViews.add(middleIcon);
        iconViews.add(bottomIcon);
    }

    /**
     * Although it is declared below initViews, this field initializer runs before any constructor
     * body, so initViews can already add to it.
     */
    private List<ImageView> iconViews = new ArrayList<>();

    /**
     * Builds a circular image with a 1dp border, aligned to the parent's right edge and centred
     * vertically. Width, height and right margin are in pixels.
     */
    private CircleImageView createIcon(int width, int height, int rightMargin) {
        CircleImageView circleIcon = new CircleImageView(context);
        circleIcon.setBorderWidth(DisplayUtils.dpToPx(1));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = rightMargin;
        circleIcon.setLayoutParams(params);
        return circleIcon;
    }

    /**
     * Runs one 300ms rotation step. cycleTask passes the front, next and back icons. The front one
     * leaves, the next one is resized and shifted into the front slot, and the end listener on the
     * margin animator rebuilds the stack. A null argument skips its part, and with a null middle
     * icon nothing is rebuilt.
     */
    private void animateIcons(ImageView topIcon, ImageView middletIcon, ImageView bottomIcon) {
        if (topIcon != null) {
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            // Slides the front icon 50dp to the left while fading it to fully transparent. It is
            // dropped from the layout when the middle icon's animation ends.
            set.playTogether(ObjectAnimator.ofFloat(topIcon, "translationX", 0, -DisplayUtils.dpToPx(50)), ObjectAnimator.ofFloat(topIcon, "alpha", 1, 0));
            set.start();
            set.addListener(new AnimationUtils.AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {

                }
            });
        }

        if (middletIcon != null) {
            // Grows the next icon from the 25dp slot size to the 28dp front size. Width and height
            // are written into its layout params on every frame, so each frame triggers a new
            // layout pass.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(DisplayUtils.dpToPx(25), DisplayUtils.dpToPx(28));
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) middletIcon.getLayoutParams();
                    params.width = value;
                    params.height = value;
                    middletIcon.setLayoutParams(params);
                }
            });
            valueAnimator.start();

            // Moves the same icon's right margin from 0 to the 15dp front inset. Because both
            // animators last 300ms, the size and position change in step.
            ValueAnimator vaRight = ValueAnimator.ofInt(0, DisplayUtils.dpToPx(15));
            vaRight.setDuration(300);
            vaRight.start();
            vaRight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (LayoutParams) middletIcon.getLayoutParams();
                    params.rightMargin = value;
                    middletIcon.setLayoutParams(params);
                }
            });

            vaRight.addListener(new AnimationUtils.AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Rebuilds the children and the list so that, for example, [A, B, C] with C in
                    // front becomes [new, A, B]. C is discarded, and B becomes the front icon and
                    // is added last so it draws on top.
                    iconViews.clear();
                    removeAllViews();

                    CircleImageView circleIcon = createIcon(DisplayUtils.dpToPx(25), DisplayUtils.dpToPx(25), 0);
                    NearbyIcon.this.addView(circleIcon);
                    NearbyIcon.this.addView(bottomIcon);
                    NearbyIcon.this.addView(middletIcon);

                    iconViews.add(circleIcon);
                    iconViews.add(bottomIcon);
                    iconViews.add(middletIcon);
                    // Only the newcomer gets a new random avatar; the other icons keep their
                    // images.
                    setIcon(circleIcon);
                    // The loop only continues from here. If middletIcon is null, or the view is no
                    // longer attached, no further cycle is posted.
                    if (getWindowToken() != null) {
                        // Removing the callback first keeps at most one cycle pending, even if
                        // another path has already posted one.
                        handler.removeCallbacks(cycleTask);
                        handler.postDelayed(cycleTask, 2000);
                    }
                }
            });
        }
    }

    public Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Any exception is printed and swallowed. The next cycle is posted only from the
                // end listener, so a failure here ends the loop until an attach or a new response
                // posts cycleTask again.
                animateIcons(iconViews.get(2), iconViews.get(1), iconViews.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Loads a uniformly random URL from iconUrls into the view, with the default avatar as both
     * placeholder and error image, so two icons can show the same URL. An empty list or an empty
     * URL leaves the view unchanged.
     */
    private void setIcon(ImageView circleIcon) {
        if (!CollectionUtils.isEmpty(iconUrls)) {
            String url = iconUrls.get(new Random().nextInt(iconUrls.size()));
            if (!TextUtils.isEmpty(url)) {
                ImageLoadManager.getInstance().displayImageWithDefault(getContext(), url, circleIcon, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            }
        }
    }


    /**
     * Requests the nearby-persons endpoint. A response with a non-empty list replaces iconUrls,
     * loads avatars into all three icons and starts the loop after 2s. Null or empty responses
     * change nothing, and failures go to the base callback's handling.
     */
    public void requestNearbyPersons() {
        HttpApiManger.getInstance().request("/envelope/nearbyPersons", new GeneralRequestCallBack<NearbyPersonsResponse>() {
            @Override
            protected void onSuccess(NearbyPersonsResponse response) {
                handleResponse(response);
            }

            protected void handleResponse(NearbyPersonsResponse response) {
                if (response != null && !CollectionUtils.isEmpty(response.getPersons())) {
                    iconUrls = response.getPersons();
                    try {
                        setIcon(iconViews.get(2));
                        setIcon(iconViews.get(1));
                        setIcon(iconViews.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.postDelayed(cycleTask, 2000);
                }
            }

            @Override
            protected void onFailure(NearbyPersonsResponse response, int status_code, String message) {
                handleFailure(response, status_code, message);
            }

            protected void handleFailure(NearbyPersonsResponse response, int status_code, String message) {
                super.onFailure(response, status_code, message);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending cycleTask. onAttachedToWindow posts it again if URLs are loaded.
        handler.removeCallbacksAndMessages(null);
        Log.d("NearbyIcon", "onDetachedFromWindow");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any queued cycle before posting, so re-attaching does not run two loops. Without
        // loaded URLs the loop waits for requestNearbyPersons.
        handler.removeCallbacks(cycleTask);
        if (!CollectionUtils.isEmpty(iconUrls)) {
            handler.postDelayed(cycleTask, 2000);
        }
    }


}
