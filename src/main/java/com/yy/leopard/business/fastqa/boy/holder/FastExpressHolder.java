/*
 * Lets the male user pick an emoji from a sliding panel and play it as a looping Lottie animation
 * beside his portrait, and makes the female side send random emojis in timed rounds. refreshView
 * reads the "min-max" interval and splits the server list into the male and female emoji lists,
 * then wires the panel's click handler. The female loop runs setGirlCanSendExpress → femaleExpress
 * → halfChance or randomProductExpress → onShowFeMaleExpress → setFeamleLottie →
 * showFeMaleExpressTips → onShowFeMaleExpress, ending each round in intervalTime, which calls
 * femaleExpress again. clear() stops both timer chains and both animations.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.boy.adapter.ExpressListAdapter;
import com.yy.leopard.business.fastqa.boy.fragment.FastBlindDateFragment;
import com.yy.leopard.business.fastqa.boy.response.GetExpressListResponse;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.scenario.DataUtil;
import com.yy.leopard.databinding.HolderFastQaExpressBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class FastExpressHolder extends BaseHolder<GetExpressListResponse> {

    private HolderFastQaExpressBinding mBinding;
    private ExpressListAdapter mExpressListAdapter;
    /**
     * Filled in refreshView: entries whose type is not 1 go here, entries whose type is not 0 go
     * to expressGirlList, so any other type value lands in both lists.
     */
    private List<GetExpressListResponse.ExpressViewListBean> expressBoyList = new ArrayList<>();
    private List<GetExpressListResponse.ExpressViewListBean> expressGirlList = new ArrayList<>();
    /**
     * Indices into expressGirlList for the current female round, consumed from the front by
     * onShowFeMaleExpress.
     */
    private List<Integer> randomExpressIndexs = new ArrayList<>();  //发送表情座位列表顺序随机
    private FastBlindDateFragment mFragment;
    private boolean isFirst = true;//女生发送的是不是第一个表情
    private FragmentActivity mActivity;
    private int minTime = 10;//女生随机表情间隔时间最小
    private int maxTime = 20;//女生随机表情间隔时间最大
    /**
     * Read only when an interval timer fires; while false, intervalTime keeps rescheduling itself,
     * so the loop resumes on its own once the flag turns true.
     */
    private boolean girlCanSendExpress;//女生可以发送表情的开关

    /**
     * Zero means the male user has not sent yet, which femaleExpress uses to choose the
     * first-round odds; otherwise it is the start of the 3-second send cooldown.
     */
    private long maleSendExpressTime;//男生发送表情时间
    private long femaleShowExpressTipsTime;
    private long maleShowExpressTipsTime;
    /**
     * Limits the "cannot send in a row" tip to at most one every 10 seconds.
     */
    private long lastSendFailTime;//上次发送表情失败提示时间

    /**
     * Shared by the interval timer and the female end-of-display timer; setGirlCanSendExpress
     * checks it so that a second female loop is not started while one is pending.
     */
    Disposable mDisposable;
    Disposable mTipsDisposable;
    private int mScreenWidth = UIUtils.getScreenWidth();
    private int mScreenHeight = UIUtils.getScreenHeight();

    public FastExpressHolder(FastBlindDateFragment mFragment) {
        this.mFragment = mFragment;
        this.mActivity = mFragment.getActivity();
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_fast_qa_express);
        mBinding.ivExpressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that come within 500 ms of the previous accepted one.
                if (!UIUtils.isNotFastClick(500)) return;
                UmsAgentApiManager.onEvent("xq100QAEmojiButton");
                changeExpressPannel();
            }
        });
        // A touch anywhere on the root closes the panel if it is open; returning false leaves the
        // event unconsumed, so child views still receive it.
        mBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mBinding.rvExpress.getVisibility() == View.VISIBLE) {
                    changeExpressPannel();
                }
                return false;
            }
        });
        mBinding.rvExpress.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        return mBinding.getRoot();
    }

    private long getCurrentTime(){
        return System.currentTimeMillis();
    }

    /**
     * 表情发送失败信息提示
     */
    private void showSendFail() {
        // Example: a rejected send at 0 s shows the tip, and another at 4 s shows nothing, since
        // only 4000 ms have passed.
        if (getCurrentTime() - lastSendFailTime <= 10000) return;
        lastSendFailTime = getCurrentTime();
        mBinding.tvExpressTips.setText("不可连续发送表情哦");
        mBinding.tvExpressTips.setVisibility(View.VISIBLE);
        if (mTipsDisposable != null && !mTipsDisposable.isDisposed()) {
            mTipsDisposable.dispose();
        }
        // Replaces any pending tips timer; one second later the tip and the male emoji frame are
        // hidden.
        mTipsDisposable = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mBinding.tvExpressTips.setVisibility(View.GONE);
                mBinding.flExpressBoy.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 切换表情列表和聊天框
     */
    private void changeExpressPannel() {
        // Open: the list slides from screenWidth - margin to 0, e.g. 1044 → 0 on a 1080 px screen
        // with a 36 px margin. Close: it moves from its left edge toward screenWidth - margin.
        int margin = UIUtils.dpToPx(12);
        float result;
        float result2;
        if (mBinding.rvExpress.getVisibility() == View.VISIBLE) {
            mBinding.rvExpress.setVisibility(View.GONE);
            mBinding.flExpressBar.setVisibility(View.VISIBLE);
            result = mScreenWidth - mBinding.rvExpress.getWidth() - margin;
            result2 = mScreenWidth - margin;
        } else {
            mBinding.rvExpress.setVisibility(View.VISIBLE);
            mBinding.flExpressBar.setVisibility(View.GONE);
            result = mScreenWidth - margin;
            result2 = 0;
        }
        ObjectAnimator.ofFloat(mBinding.rvExpress, "translationX", result, result2).setDuration(500).start();
    }

    @Override
    public void refreshView() {
        try {
            GetExpressListResponse getExpressListResponse = getData();
            if (getExpressListResponse != null) {
                String timeSection = getExpressListResponse.getTimeSection();
                // Expects "min-max" such as "10-20", which gives minTime 10 and maxTime 20; a
                // missing or non-numeric part throws into the catch, so no lists are filled and no
                // adapter is set.
                String[] split = timeSection.split("-");
                minTime = Integer.valueOf(split[0]);
                maxTime = Integer.valueOf(split[1]);

                for (GetExpressListResponse.ExpressViewListBean expressViewListBean : getExpressListResponse.getExpressViewList()) {
                    if (expressViewListBean.getType() != 1) {
                        expressBoyList.add(expressViewListBean);
                    }
                    if (expressViewListBean.getType() != 0) {
                        expressGirlList.add(expressViewListBean);
                    }
                }
                mExpressListAdapter = new ExpressListAdapter(expressBoyList);
                mExpressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The panel is toggled before the cooldown check, so a rejected tap still
                        // closes it.
                        changeExpressPannel();
                        // 3-second cooldown: a tap 2 s after the last accepted send only shows the
                        // fail tip and does not restart the cooldown.
                        if (getCurrentTime() - maleSendExpressTime < 3000) {
                            showSendFail();
                            return;
                        }
                        HashMap<String, String> map = new HashMap<>(1);
                        // The analytics "type" is the 1-based position in the male list.
                        map.put("type", String.valueOf(position + 1));
                        UmsAgentApiManager.onEvent("xq100QAEmoji", map);
                        maleSendExpressTime = getCurrentTime();
                        onShowMaleExpress(expressBoyList.get(position).getExpressJsonUrl());
                    }
                });
                mBinding.rvExpress.setAdapter(mExpressListAdapter);
                mBinding.flExpressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放男生的表情动画
     *
     * @param expressUrl
     */
    private void onShowMaleExpress(String expressUrl) {
        // Asks the fragment for a portrait position with the argument true; null falls back to a
        // fixed spot near the bottom-right of the screen.
        int[] portraitViewLocation = mFragment.getPortraitViewLocation(true);
        mBinding.lottieExpressBoy.setAnimationFromUrl(expressUrl);
        mBinding.lottieExpressBoy.setRepeatCount(-1);//无限循环
        mBinding.flExpressBoy.setVisibility(View.VISIBLE);
        int expressLottieWidth = getExpressLottieWidth();
        int expressLottieHeight = getExpressLottieHeight();
        int x, y;
        if (portraitViewLocation != null) {
            // Sets the frame's bottom-right corner 20 dp right of and 15 dp below the returned
            // point, so the emoji sits up and to the left of it.
            x = portraitViewLocation[0] + UIUtils.dpToPx(20) - expressLottieWidth;
            y = portraitViewLocation[1] + UIUtils.dpToPx(15) - expressLottieHeight;
        } else {//缺省值
            x = mScreenWidth - UIUtils.dpToPx(42) - expressLottieWidth;
            y = mScreenHeight - UIUtils.dpToPx(52) - expressLottieHeight;
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBinding.flExpressBoy, "alpha", 0f, 1f).setDuration(300);
        alphaAnimator.start();
        // Both animators go from x to x, so the frame jumps into place and holds for 1 s; the end
        // of that hold starts the 1-second timer that hides it.
        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(mBinding.flExpressBoy, "translationX", x, x);
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(mBinding.flExpressBoy, "translationY", y, y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transXAnimator, transYAnimator);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showMaleExpressTips();
            }
        });
        animatorSet.start();
        mBinding.lottieExpressBoy.playAnimation();
    }

    /**
     * Cached after the first non-zero read; before the frame is laid out this returns 0 and is
     * measured again on the next call. The female placement also uses this male frame height.
     */
    private int getExpressLottieHeight() {
        if (expressLottieHeight == 0) {
            expressLottieHeight = mBinding.flExpressBoy.getHeight();
        }
        return expressLottieHeight;
    }

    private int expressLottieHeight;

    private int getExpressLottieWidth() {
        if (expressLottieWidth == 0) {
            expressLottieWidth = mBinding.flExpressBoy.getWidth();
        }
        return expressLottieWidth;
    }

    private int expressLottieWidth;

    /**
     * 男生发送表情展示提示语
     */
    private void showMaleExpressTips() {
        if (mTipsDisposable != null && !mTipsDisposable.isDisposed()) {
            mTipsDisposable.dispose();
        }
        mTipsDisposable = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mBinding.tvExpressTips.setVisibility(View.GONE);
                mBinding.lottieExpressBoy.cancelAnimation();
                mBinding.flExpressBoy.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 女生是否产生表情
     * 1.女生的第一个表情--男生没有发表情 - 一半, 男生发过表情 - 必然产生
     * 2.其余情况 - 一半
     */
    private void femaleExpress() {
        if (isFirst) {
            isFirst = false;
            if (maleSendExpressTime == 0) {//男生没有发送过表情
                halfChance();
            } else {
                randomProductExpress();
            }
        } else {
            halfChance();
        }
    }

    /**
     * 是否产生随机表情
     */
    private void halfChance() {
        // nextInt(101) yields 0–100, so 50 of 101 values skip to the next interval and 51 of 101
        // produce emojis.
        int randomInt = new Random().nextInt(101);
        if (randomInt < 50) {
            intervalTime();
            return;
        }
        randomProductExpress();
    }

    /**
     * 女生产生随机表情
     */
    private void randomProductExpress() {
        // Emoji count per round: pro 40–100 gives 1 (61 of 101), 10–39 gives 2 (30 of 101), and
        // 0–9 gives 3 (10 of 101).
        int pro = new Random().nextInt(101);//0-100随机数
        int m = 1;
        if (pro >= 40) {
            m = 1;
        } else if (pro >= 10) {
            m = 2;
        } else {
            m = 3;
        }
        List<Integer> randomList = DataUtil.getRandomList(m, expressGirlList.size());
        // Replaces any leftover queue from an earlier round.
        randomExpressIndexs.clear();
        randomExpressIndexs.addAll(randomList);
        onShowFeMaleExpress();
    }

    //队列里的表情依次展示
    private void onShowFeMaleExpress() {
        // An empty queue ends the round and schedules the next one.
        if (randomExpressIndexs.isEmpty()) {
            intervalTime();
            return;
        }
        // While a female emoji is showing, the rest of the queue waits; its end hides view flExpressGirl and
        // calls this again.
        if (mBinding.flExpressGirl.getVisibility() == View.VISIBLE) {
            return;
        }
        // Removes the head index before checking the position, so when no portrait position is
        // returned that emoji is dropped and the next is tried; if every lookup fails, the queue
        // drains into intervalTime.
        String expressJsonUrl = expressGirlList.get(randomExpressIndexs.remove(0).intValue()).getExpressJsonUrl();
        int[] portraitViewLocation = mFragment.getPortraitViewLocation(false);
        if (portraitViewLocation == null) {
            onShowFeMaleExpress();
        } else {
            setFeamleLottie(expressJsonUrl, portraitViewLocation);
        }
    }

    /**
     * 播放女生表情动画
     *
     * @param expressUrl
     * @param portraitLocation
     */
    public void setFeamleLottie(String expressUrl, int[] portraitLocation) {
        mBinding.lottieExpressGirl.setAnimationFromUrl(expressUrl);
        mBinding.lottieExpressGirl.setRepeatCount(-1);//无限循环
        mBinding.flExpressGirl.setVisibility(View.VISIBLE);
        int expressLottieHeight = getExpressLottieHeight();
        int x = 0;
        int y = 0;
        if (portraitLocation != null) {
            // Unlike the male side, x is not reduced by the width, so the emoji appears to the
            // right of the portrait point.
            x = portraitLocation[0] + UIUtils.dpToPx(20);
            y = portraitLocation[1] + UIUtils.dpToPx(15) - expressLottieHeight;
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBinding.flExpressGirl, "alpha", 0f, 1f).setDuration(300);
        alphaAnimator.start();
        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(mBinding.flExpressGirl, "translationX", x, x);
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(mBinding.flExpressGirl, "translationY", y, y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transXAnimator, transYAnimator);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showFeMaleExpressTips();
            }
        });
        animatorSet.start();
        mBinding.lottieExpressGirl.playAnimation();
    }

    /**
     * 女生发送表情展示结束
     */
    private void showFeMaleExpressTips() {
        // Overwrites mDisposable; when the timer fires, the frame is hidden before
        // onShowFeMaleExpress runs, so its visibility check lets the next queued emoji play.
        mDisposable = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mBinding.tvExpressGirlTips.setVisibility(View.GONE);
                mBinding.flExpressGirl.setVisibility(View.INVISIBLE);
                mBinding.lottieExpressGirl.cancelAnimation();
                onShowFeMaleExpress();
            }
        });
    }

    /**
     * 每轮女生发表情间隔
     * 间隔时间(秒) = DataUtil.getRandomInt(minTime) + 1 + (maxTime - minTime)
     */
    private void intervalTime() {
        // Delay in seconds is getRandomInt(minTime) + 1 + (maxTime - minTime); with "10-20" that
        // is getRandomInt(10) + 11.
        mDisposable = Observable.timer(DataUtil.getRandomInt(minTime) + 1 + (maxTime - minTime), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (girlCanSendExpress) {
                    femaleExpress();
                } else {
                    intervalTime();
                }
            }
        });
    }

    /**
     * Leaves view visibility as it is; only the pending timers and the two animations are stopped.
     */
    public void clear() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mTipsDisposable != null && !mTipsDisposable.isDisposed()) {
            mTipsDisposable.dispose();
        }
        mBinding.lottieExpressGirl.cancelAnimation();
        mBinding.lottieExpressBoy.cancelAnimation();
    }

    /**
     * Enabling starts a round only when no female timer is pending. Disabling clears the queue,
     * but any pending timer still fires and keeps rescheduling.
     */
    public void setGirlCanSendExpress(boolean canSend) {
        girlCanSendExpress = canSend;
        if (girlCanSendExpress) {
            if (mDisposable == null || mDisposable.isDisposed()) {
                femaleExpress();
            }
        } else {
            randomExpressIndexs.clear();
        }
    }
}
