package com.yy.leopard.business.fastqa.boy.holder;

import android.os.CountDownTimer;
import android.view.View;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderFastBlindDateWaitBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows content text with animated dots while stepping through the phase durations in the bean's
 * times list; call stop() to end the timer.
 */
public class FastBlindDateWaitHolder extends AnswerBaseHolder<HolderFastBlindDateWaitBinding, BlindDateBean> {

    private StringBuffer waitDot;
    private CountDownTimer mTimer;
    private List<Integer> mTimes;
    private int total = 0;

    public FastBlindDateWaitHolder() {
        super(R.layout.holder_fast_blind_date_wait);
    }

    @Override
    public void refreshView() {
        // Reset per bind so a new phase count does not inherit leftover time or a running timer
        // from a previous bind.
        stop();
        total = 0;
        ImageLoadManager.getInstance().displayImageWithDefault(getActivity(), getData().getAvatar(), mBinding.ivFastqaPortrait, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        final BlindDateBean blindDateBean = getData();
        mTimes = new ArrayList<>(blindDateBean.getTimes());
        waitDot = new StringBuffer();
        mBinding.tvFastqaText.setText(blindDateBean.getContent());
        mBinding.flFastqaWait.setVisibility(View.INVISIBLE);
        mBinding.ivFastqaPortrait.setVisibility(View.INVISIBLE);
        // The whole countdown lasts the sum of all phases; e.g. times [1500, 2000] give a 3500 ms
        // timer ticking every 100 ms.
        int totalTime = 0;
        for (Integer i : mTimes) {
            totalTime += i;
        }
        mTimer = new CountDownTimer(totalTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts only in 100 ms steps, so a phase ends on the first tick past its
                // duration; 1500 ends when total reaches 1600.
                total = total + 100;
                if (mTimes.size() > 0) {
                    // The first phase ending shows both views; each later phase ending only
                    // toggles view flFastqaWait. The used duration is removed so index 0 is always the
                    // current phase.
                    if (total > mTimes.get(0).intValue()) {
                        total = 0;
                        if (mBinding.flFastqaWait.getVisibility() != View.VISIBLE) {
                            mBinding.flFastqaWait.setVisibility(View.VISIBLE);
                            if (mBinding.ivFastqaPortrait.getVisibility() != View.VISIBLE) {
                                mBinding.ivFastqaPortrait.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.flFastqaWait.setVisibility(View.INVISIBLE);
                        }
                        mTimes.remove(0);
                    }
                    // Because total was just reset to 0, the dots advance on the switching tick
                    // itself and then every 500 ms while view flFastqaWait is visible.
                    if (total % 500 == 0) {
                        if (mBinding.flFastqaWait.getVisibility() == View.VISIBLE) {
                            setDot();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // An empty times list gives a 0 ms timer, which ends almost at once; onTick
                // already skips work when no phases remain.
                stop();
            }
        };
        mTimer.start();
    }

    @Override
    public View getPortraitView() {
        return mBinding.ivFastqaPortrait;
    }

    private void setDot() {
        // The suffix cycles ".", "..", "...", then back to "."; deleting from index 1 keeps one
        // dot instead of clearing it.
        if (waitDot.length() < 3) {
            waitDot.append(".");
        } else {
            waitDot.delete(1, waitDot.length());
        }
        mBinding.tvFastqaText.setText(getData().getContent() + waitDot.toString());
    }

    /**
     * Safe to call repeatedly; the timer is nulled after cancel.
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
