/*
 * Scatters nearby users as avatar-and-badge items over the screen area, each pinned to the
 * top-right corner and placed by margins. layoutItems replaces all children with one NearbyItem
 * per NearBy. It uses the entry's stored Position, or computes one from the entry's index with
 * computePosition and saves it back, so repeated layouts keep the same places. Positions come from
 * eight index-based regions, given as distances from the right and top edges plus bounded random
 * jitter. Items start hidden, and callers show them and trigger badge fades through the returned
 * list.
 */
package com.yy.leopard.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.widget.viewflow.CircleImageView;
import com.dalmerel.common.utils.CollectionUtils;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.main.bean.NearBy;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NearbyLocation extends RelativeLayout {
    /**
     * Added to each item's list index to give every item a distinct view id.
     */
    private static final int ITEM_ID_BASE = 20200422;
    private static final int ICON_SIZE = UIUtils.dpToPx(25);
    private static final int BUBBLE_SIZE = UIUtils.dpToPx(40);
    /**
     * The screen size and dp values are read once, when the class is first initialised, and every
     * computePosition call reuses them.
     */
    private static final int SCREEN_WIDTH = UIUtils.getScreenWidth();
    private static final int SCREEN_HEIGHT = UIUtils.getScreenHeight();
    private static final int MARGIN_X = UIUtils.dpToPx(60);
    private static final int PADDING_TOP = UIUtils.dpToPx(100);
    private static final int EDGE_MARGIN = UIUtils.dpToPx(50);
    private static final int ICON_HEIGHT = UIUtils.dpToPx(90);
    private Context context;

    public NearbyLocation(Context context) {
        super(context);
        initContext(context);
    }

    public NearbyLocation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }


    private void initContext(Context context) {
        this.context = context;
    }

    /**
     * A vertical column with a badge image above a circular avatar. It starts GONE with the badge
     * INVISIBLE, and nothing in this class makes the item visible.
     */
    public static class NearbyItem extends LinearLayout {

        private Context context;
        private CircleImageView avatar;
        private ImageView badgeIcon;


        public NearbyItem(Context context) {
            super(context);
            initViews(context);
        }

        /**
         * Makes the badge visible at full opacity and fades it to transparent over time
         * milliseconds. Afterwards the badge stays VISIBLE with alpha 0, so each call restarts the
         * fade from 1.
         */
        public void playBadgeAnimation(long time) {
            badgeIcon.setVisibility(View.VISIBLE);
            badgeIcon.setAlpha(1);
            ObjectAnimator animator = ObjectAnimator.ofFloat(badgeIcon, "alpha", 1, 0);
            animator.addListener(new AnimationUtils.AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            animator.setDuration(time);
            animator.start();
        }

        /**
         * Null is ignored. Stores nearBy as the view's tag so anyone holding the view can read it
         * back with getTag. getDrama1V1 then picks badge and avatar size: 1 gives the second badge
         * and a 60dp avatar, and any other value gives the first badge and a 50dp avatar.
         */
        public void bind(NearBy nearBy) {
            if (nearBy == null) return;
            setTag(nearBy);
            LinearLayout.LayoutParams params;
            if (nearBy.getDrama1V1() == 1) {
                badgeIcon.setImageResource(R.mipmap.nearby_item_icon2);
                params = new LinearLayout.LayoutParams(UIUtils.dpToPx(60), UIUtils.dpToPx(60));
            } else {
                badgeIcon.setImageResource(R.mipmap.nearby_item_icon1);
                params = new LinearLayout.LayoutParams(UIUtils.dpToPx(50), UIUtils.dpToPx(50));
            }
            params.topMargin = UIUtils.dpToPx(8);
            params.gravity = Gravity.CENTER;
            avatar.setLayoutParams(params);
            // With no icon URL the avatar keeps whatever it showed before, which at first is the
            // default drawable set in initViews.
            if (!TextUtils.isEmpty(nearBy.getUserIcon())) {
                ImageLoadManager.getInstance().displayImageWithDefault(context, nearBy.getUserIcon(),
                        avatar, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            }
        }

        private void initViews(Context context) {
            setVisibility(View.GONE);
            this.context = context;
            setOrientation(VERTICAL);
            badgeIcon = new ImageView(context);
            badgeIcon.setVisibility(View.INVISIBLE);
            badgeIcon.setImageResource(R.mipmap.nearby_item_icon2);
            LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            badgeIcon.setLayoutParams(params);
            addView(badgeIcon);

            avatar = new CircleImageView(context);
            avatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_woman_default));
            avatar.setBorderWidth(UIUtils.dpToPx(1));

            LinearLayout.LayoutParams avatarParams = new LayoutParams(UIUtils.dpToPx(60), UIUtils.dpToPx(60));
            avatarParams.topMargin = UIUtils.dpToPx(8);
            avatarParams.gravity = Gravity.CENTER;
            avatar.setLayoutParams(avatarParams);
            addView(avatar);
        }
    }


    /**
     * Returns one item per entry in reverse list order: for [a, b, c] it returns [item c, item b,
     * item a]. A null or empty list returns an empty list and leaves the existing children in
     * place.
     */
    public List<NearbyItem> layoutItems(List<NearBy> nearbyList) {
        List<NearbyItem> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(nearbyList)) {
            removeAllViews();
            // Iterating backwards adds index 0 last, so that item draws above the others wherever
            // they overlap.
            for (int i = nearbyList.size() - 1; i >= 0; i--) {
                NearBy nearBy = nearbyList.get(i);
                NearBy.Position position = nearBy.getPosition();
                if (position == null) {
                    // The position is stored on the NearBy, so a later layoutItems call with the
                    // same objects reuses it instead of rolling new random offsets.
                    position = computePosition(i);
                    nearBy.setPosition(position);
                }
                NearbyItem nearbyItem = new NearbyItem(context);
                nearbyItem.setId(ITEM_ID_BASE + i);
                RelativeLayout.LayoutParams params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // right and top are margins measured from the parent's right and top edges, not x
                // and y from the left.
                params.rightMargin = position.right;
                params.topMargin = position.top;
                nearbyItem.setLayoutParams(params);
                nearbyItem.bind(nearBy);
                addView(nearbyItem);
                items.add(nearbyItem);
            }
        }
        return items;
    }

    /**
     * Returns a random value in [0, offset) for a positive offset. For zero or a negative offset
     * the bound becomes -offset + 1, giving [0, -offset]: 0 gives 0, and -15 gives 0 to 15. The
     * result is never negative.
     */
    public static int randomOffset(int offset) {
        return new Random().nextInt(offset <= 0 ? -offset + 1 : offset);
    }

    // Places the item in one of eight screen regions, chosen by index, with a random offset.
    public static NearBy.Position computePosition(int index) {
        NearBy.Position position = new NearBy.Position();
        // Indices repeat every eight, so index 9 reuses region 1 with fresh jitter.
        int i = index % 8;
        if (i == 0) {
            int offset = (SCREEN_HEIGHT / 4 - PADDING_TOP - BUBBLE_SIZE / 2) / 2;
            position.right = (SCREEN_WIDTH / 4) + randomOffset(SCREEN_WIDTH / 4 - MARGIN_X - ICON_SIZE / 2);
            position.top = (SCREEN_HEIGHT / 2) + offset + randomOffset(offset);
        } else if (i == 1) {
            int offset = (SCREEN_WIDTH / 4 - MARGIN_X - ICON_SIZE / 2) / 2;
            position.right = (SCREEN_WIDTH / 2) + offset + randomOffset(offset);
            position.top = (SCREEN_HEIGHT / 4) + randomOffset(SCREEN_HEIGHT / 4 - PADDING_TOP - BUBBLE_SIZE / 2);
        } else if (i == 2) {
            int offsetX = (SCREEN_WIDTH / 4 - MARGIN_X - ICON_SIZE / 2) / 2;
            int offsetY = (SCREEN_HEIGHT / 4 - PADDING_TOP - BUBBLE_SIZE / 2) / 2;
            // With a 1080x1920 screen and dpToPx(1) of 3, offsetX is (270 - 180 - 37) / 2 = 26 and
            // offsetY is (480 - 300 - 60) / 2 = 60. So right falls in 296..321 and top falls in
            // 540..599.
            position.right = (SCREEN_WIDTH / 4) + offsetX + randomOffset(offsetX);
            position.top = (SCREEN_HEIGHT / 4) + offsetY + randomOffset(offsetY);
        } else if (i == 3) {
            int offsetX = (SCREEN_WIDTH / 4 - MARGIN_X - ICON_SIZE / 2) / 2;
            int offsetY = (SCREEN_HEIGHT / 4 - PADDING_TOP - BUBBLE_SIZE / 2) / 2;
            // Each axis has a fixed quarter or third of its offset plus jitter over the rest. For
            // example, offsetX 26 gives 6 plus 0..18, and offsetY 60 gives 20 plus 0..39.
            position.right = (SCREEN_WIDTH / 2) + randomOffset(offsetX * 3 / 4) + (offsetX / 4);
            position.top = (SCREEN_HEIGHT / 2) + randomOffset(offsetY * 2 / 3) + (offsetY / 3);
        } else if (i == 4) {
            // On the same screen the jitter bound is 135 - 150 = -15, so randomOffset yields 0..15
            // and right falls in 135..150. top centres a 90dp-tall item on the vertical middle:
            // 960 - 135 = 825.
            position.right = (SCREEN_WIDTH / 8) + randomOffset(SCREEN_WIDTH / 8 - EDGE_MARGIN);
            position.top = SCREEN_HEIGHT / 2 - ICON_HEIGHT / 2;
        } else if (i == 5) {
            int offsetX = (SCREEN_WIDTH / 4 - MARGIN_X / 2) / 2;
            position.right = SCREEN_WIDTH * 7 / 8 - EDGE_MARGIN + randomOffset(offsetX);
            position.top = (SCREEN_HEIGHT / 2) - (ICON_HEIGHT / 2) + randomOffset(20);
        } else if (i == 6) {
            // ICON_HEIGHT is larger than SCREEN_HEIGHT / 8 on such a screen, so offsetY is
            // negative ((240 - 270) / 2 = -15). randomOffset still returns 0..15.
            int offsetY = (SCREEN_HEIGHT / 8 - ICON_HEIGHT) / 2;
            position.right = SCREEN_WIDTH / 2 - (EDGE_MARGIN / 2) + randomOffset(EDGE_MARGIN / 2);
            position.top = (SCREEN_HEIGHT * 3 / 4) + randomOffset(offsetY);
        } else if (i == 7) {
            int offsetY = (SCREEN_HEIGHT / 8 - ICON_HEIGHT) / 2;
            // Mirrors case 6 around the same horizontal centre, but the jitter is subtracted,
            // moving the item toward the right edge and upward.
            position.right = SCREEN_WIDTH / 2 - (EDGE_MARGIN / 2) - randomOffset(EDGE_MARGIN / 2);
            position.top = (SCREEN_HEIGHT / 4) - EDGE_MARGIN - randomOffset(offsetY);
        }
        return position;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
