/*
 * Builds a floating course card that slides up from the bottom when its view is created. initView
 * inflates the layout, styles the backgrounds and text, routes clicks to this holder and starts
 * the open animation; refreshView does nothing. A click on iv_close, tv_tips or tv_ok runs
 * open(false), and the end of that animation hides the root and empties its parent. The tips and
 * ok paths also open a web page in CommonWebViewActivity.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.business.space.bean.LoveTeachJS;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ChatLoverHelperHolderBinding;

/**
 * 爱情小课堂
 */
public class ChatLoveHelperHolder extends BaseHolder<Object> implements View.OnClickListener {

    /**
     * Screen height in pixels, read once in the constructor; it serves as the off-screen
     * translationY for both slide directions.
     */
    private int mScreenHeight;
    private ChatLoverHelperHolderBinding mBinding;
    private ChatActivity activity;

    public ChatLoveHelperHolder(ChatActivity activity) {
        mScreenHeight = UIUtils.getScreenHeight();
        this.activity = activity;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected View initView() {
        mBinding = (ChatLoverHelperHolderBinding) inflate(R.layout.chat_lover_helper_holder);
        // The outer card gets only its top corners rounded, by 16dp, through the radius overload
        // of crateGradientDrawable.
        mBinding.outerCardBg.setBackgroundDrawable(crateGradientDrawable(new int[]{Color.parseColor("#343C87"), Color.parseColor("#643FCA")}, UIUtils.dip2px(16)));
        // Color -1 is 0xFFFFFFFF, so the inner card is opaque white with a 1px white stroke and
        // 4dp corners.
        mBinding.innerCardBg.setBackground(createDrawable(-1,-1,UIUtils.dip2px(4)));

        mBinding.okText.setText(new SpanUtils().append("恋爱私教")
                .append("   助你成为撩妹高手～").setForegroundColor(Color.parseColor("#6F7485")).create());

        mBinding.tipsText.setBackgroundDrawable(crateGradientDrawable(new int[]{Color.parseColor("#8355E7"), Color.parseColor("#AE87F9")}));

        mBinding.closeIcon.setOnClickListener(this);
        mBinding.tipsText.setOnClickListener(this);
        mBinding.okText.setOnClickListener(this);
        open(true);
        return mBinding.getRoot();
    }

    private GradientDrawable crateGradientDrawable(int[] c) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, c);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(UIUtils.dip2px(30));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    /**
     * Corner radii are x/y pairs ordered top-left, top-right, bottom-right, bottom-left, so
     * setting r on the first four values rounds only the top corners.
     */
    private GradientDrawable crateGradientDrawable(int[] c,float r) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, c);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadii(new float[]{r,r,r,r,0,0,0,0});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    private GradientDrawable createDrawable(int c,int strokeColor,int r){
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setColor(c);
        gd.setStroke(1,strokeColor);
        gd.setCornerRadius(r);
        return gd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The close icon is hidden at once, before the 500 ms slide-out starts.
                v.setVisibility(View.GONE);
                open(false);
                break;
            case R.id.tv_tips:
            case R.id.tv_ok:
                loveTeach();
                break;
        }
    }

    private void open(final boolean isShow) {
        View view = mBinding.bottomInfoLayout;
        // Opening animates translationY from the screen height to 0, and closing reverses it; on a
        // 2000 px screen, closing goes from 0 to 2000 over 500 ms.
        float v1 = mScreenHeight;
        float v2 = 0;
        if (!isShow) {
            v1 = 0;
            v2 = mScreenHeight;
        } else view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", v1, v2).setDuration(500);
        animator.addListener(new AnimationUtils.AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShow){
                    // Only the close animation tears down: it hides the root and removes every
                    // child of the root's parent, not just this card.
                    mBinding.getRoot().setVisibility(View.GONE);
                    ViewParent parent = mBinding.getRoot().getParent();
                    if (parent instanceof ViewGroup) ((ViewGroup) parent).removeAllViews();
                }
            }
        });

        animator.start();
    }

    private void loveTeach() {
        open(false);
        CommonWebViewActivity.openActivity(activity, "", "http://app.example/h5/static/lovePrivateCourses.html?source=2", new LoveTeachJS());
    }

}
