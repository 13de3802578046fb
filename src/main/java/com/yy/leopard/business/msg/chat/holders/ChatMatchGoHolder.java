/*
 * Shows a chat-screen button and two sliding tip panels whose look and click behaviour depend on
 * the btnStatus of the bound MatchGoBtnStatusResponse. refreshView picks the icon and visibility
 * for each status, and for status 2 plays an activation animation once per uid, remembered through
 * a ShareUtil flag keyed by uid. Taps go through onClick into clickByStatus, which either shows a
 * tip or forwards to the external listener. Tips appear through showTipsPannel and are hidden
 * later by executeTimer, which keeps one shared Disposable that recycle cancels. setUid should be
 * called before data is refreshed, since uid keys both the flag and the analytics events.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.bean.MatchGoBtnStatusResponse;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.databinding.ChatMatchgoHolderBinding;
import com.yy.util.util.ClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ChatMatchGoHolder extends BaseHolder<MatchGoBtnStatusResponse> implements View.OnClickListener {

    private ChatMatchgoHolderBinding mBinding;

    private String uid;

    /**
     * Holds the single pending auto-hide timer; executeTimer disposes the previous one first.
     * clickByStatus also reads it as "a tip is still waiting to be hidden".
     */
    Disposable mDisposable;

    /**
     * Receives a null View for status 2 and 4 clicks, so implementations must not use the
     * argument.
     */
    private View.OnClickListener mOnClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected View initView() {
        mBinding = (ChatMatchgoHolderBinding) inflate(R.layout.chat_matchgo_holder);
        // Only the icon is wired here; selectedTips gets this listener only when the activation
        // animation ends, and hiddenTipsPannel clears it again.
        mBinding.liaoIcon.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        MatchGoBtnStatusResponse data = getData();
        if (data != null) {
            int status = data.getBtnStatus();
            // Made visible first so every status except 0 shows the group; a status outside 0 to 4
            // leaves it visible with whatever background it already had.
            mBinding.liaoGroup.setVisibility(View.VISIBLE);
            switch (status) {
                case 0:
                    mBinding.liaoGroup.setVisibility(View.GONE);
                    break;
                case 1:
                case 3:
                    mBinding.liaoIcon.setBackgroundResource(R.mipmap.icon_matchgo_unselected);
                    break;
                case 2:
                    // Once the flag for this uid is true the animation is never replayed; the icon
                    // is switched to selected either way.
                    if (!ShareUtil.getBoolean(uid, false))
                        showActivateAnimate();
                    mBinding.liaoIcon.setBackgroundResource(R.mipmap.icon_matchgo_selected);
                    break;
                case 4:
                    // Status 4 shows the selected tip on every refresh with no one-time gate and
                    // hides it after 2 seconds.
                    mBinding.selectedTips.setText(getData().getTopis());
                    mBinding.selectedTips.setVisibility(View.INVISIBLE);
                    showTipsPannel(mBinding.selectedTips);
                    executeTimer(2);
                    mBinding.liaoIcon.setBackgroundResource(R.mipmap.icon_matchgo_selected);
                    break;
            }
        } else {
            mBinding.liaoGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // Cancels the hide timer so it cannot fire against views of a holder that has been
        // recycled.
        disposable();
    }

    private void disposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void showActivateAnimate() {
        // VIP users skip the animation but are still marked, so the check is not repeated for this
        // uid.
        if (UserUtil.isVip()) {
            ShareUtil.putBoolean(uid, true);
            return;
        }
        String tips = getData().getTopis();
        //文字提示为空，则不展示
        if (TextUtils.isEmpty(tips)) return;

        mBinding.selectedTips.setText(tips);
        // Kept hidden until the animation ends; showTipsPannel then slides it in.
        mBinding.selectedTips.setVisibility(View.INVISIBLE);

        // A rotation wiggle of 600 ms that, through before(), starts only after the 1000 ms scale
        // pulse, so the whole sequence lasts about 1.6 s.
        ObjectAnimator oar = ObjectAnimator.ofFloat(mBinding.liaoText, "rotation", 0, 30, -30, 15, -15, 0).setDuration(600);

        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(mBinding.liaoText, "scaleX", 1.0f, 0.7f, 1.0f).setDuration(1000);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(mBinding.liaoText, "scaleY", 1.0f, 0.7f, 1.0f).setDuration(1000);
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(mBinding.liaoIcon, "scaleX", 1.0f, 0.7f, 1.0f).setDuration(1000);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(mBinding.liaoIcon, "scaleY", 1.0f, 0.7f, 1.0f).setDuration(1000);
        AnimatorSet tempSet = new AnimatorSet();
        tempSet.playTogether(scaleX1, scaleY1, scaleX2, scaleY2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(tempSet).before(oar);

        // At the end the tip becomes clickable, the one-time flag is stored, the event is logged,
        // and the tip is shown for 3 seconds.
        animatorSet.addListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.selectedTips.setOnClickListener(ChatMatchGoHolder.this);
                ShareUtil.putBoolean(uid, true);
                UmsAgentApiManager.onMatchGoActivateEvent(uid);
                showTipsPannel(mBinding.selectedTips);
                executeTimer(3);
            }
        });
        animatorSet.start();
    }

    /**
     * 单击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selected_tips:
            case R.id.iv_chat_matchgo_liao:
                // Taps are ignored while the unselected tip is showing, so repeated taps do not
                // restart its panel and timer.
                if (mBinding.unselectedTips.getVisibility() == View.VISIBLE)
                    return;
                if (ClickUtils.isFastClick(1000))
                    return;
                clickByStatus();
                break;
        }
    }


    /**
     * 根据状态去执行单击事件
     */
    private void clickByStatus() {
        MatchGoBtnStatusResponse data = getData();

        if (getData() == null) return;

        int status = data.getBtnStatus();
        // Analytics gets the status shifted down by one, e.g. status 3 is reported as 2.
        UmsAgentApiManager.onMatchGoClickEvent(uid, status - 1);
        switch (status) {
            case 1:
            case 3:
                //未选中，展示信息
                mBinding.unselectedTips.setText(getData().getTopis());
                mBinding.unselectedTips.setVisibility(View.INVISIBLE);
                showTipsPannel(mBinding.unselectedTips);
                executeTimer(2);
                break;
            case 2:
                //已选中，点击返回
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    disposable();
                    hiddenTipsPannel(mBinding.selectedTips);
                }
                if (mOnClickListener != null)
                    mOnClickListener.onClick(null);
                break;
            case 4:
                //已选中，展示信息
                if (mBinding.selectedTips.getVisibility() == View.VISIBLE)
                    return;

                //点击返回
                if (mOnClickListener != null)
                    mOnClickListener.onClick(null);
                break;
        }
    }


    private void showTipsPannel(View view) {
        if (view == null) return;
        // Scales X from 0 to 1 with Y fixed, pivoting on the view's right edge, so the panel grows
        // leftward over 500 ms; visibility is set right after the animation starts.
        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1.0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnim.setDuration(500);
        view.startAnimation(scaleAnim);
        view.setVisibility(View.VISIBLE);
    }


    private void executeTimer(int time) {
        // Cancelling first makes the most recent call decide when the tip hides.
        disposable();
        mDisposable = Observable.timer(time, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // If both tips are visible, selectedTips wins because it is checked last;
                        // if neither is, null is passed and nothing happens.
                        View viewNeedHidden = null;
                        if (mBinding.unselectedTips.getVisibility() == View.VISIBLE) {
                            viewNeedHidden = mBinding.unselectedTips;
                        }
                        if (mBinding.selectedTips.getVisibility() == View.VISIBLE) {
                            viewNeedHidden = mBinding.selectedTips;
                        }
                        hiddenTipsPannel(viewNeedHidden);
                    }
                });
    }

    private void hiddenTipsPannel(final View finalView) {
        //如果要隐藏的View不存在，则不隐藏
        if (finalView == null) return;
        // Mirror of showTipsPannel: shrinks toward the right edge, and the view only becomes GONE
        // when the 500 ms animation ends, so it still counts as visible meanwhile.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0, 1f, 1f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnim.setDuration(500);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finalView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        finalView.startAnimation(scaleAnim);
        // Removing the listener means selectedTips is clickable again only after another
        // activation animation finishes.
        finalView.setOnClickListener(null);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getMgBtnStatus() {
        // Reports 0, the same value as the hidden status, when no data is bound.
        return getData() == null ? 0 : getData().getBtnStatus();
    }
}
