/*
 * Runs the main screen's tab pager, whose tabs differ by gender: men get match, cose and like-you
 * at pages 0, 1 and 2, and women get cose and like-you at 0 and 1. Page changes and EventBus
 * events pass through shared static tab indices and a red-dot flag array. They switch child
 * visibility hints, red dots, invite interception and a bouncing like-guide bubble. Model LiveData
 * drives a pay-welfare entry with its own countdown for non-VIP men, and a like-task banner for
 * women. That banner's countdown is stored in ShareUtil, so initEvents can resume it later.
 */
package com.yy.leopard.business.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.youyuan.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.fragment.CoseShellFragment;
import com.yy.leopard.business.fastqa.girl.response.TaskInfoBean;
import com.yy.leopard.business.main.adapter.TabMainPagerAdapter;
import com.yy.leopard.business.main.dialog.GirlShow10MinutesDialog;
import com.yy.leopard.business.main.dialog.LoginPayInterceptDialog;
import com.yy.leopard.business.main.event.CloseGirlLikeGuideHolderEvent;
import com.yy.leopard.business.main.event.GirlClickLikeEvent;
import com.yy.leopard.business.main.event.UnReadMsgEvent;
import com.yy.leopard.business.main.response.GetTaskGradeListResponse;
import com.yy.leopard.business.main.response.PayWelfareResponse;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.business.msg.favor.ShowCoseRedEvent;
import com.yy.leopard.business.msg.favor.showCoseLikeGuideEvent;
import com.yy.leopard.business.setting.model.SettingUserInfoModel;
import com.yy.leopard.business.setting.response.UserVipLevelResponse;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.databinding.FragmentTabMainBinding;
import com.yy.util.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMainFragment extends BaseFragment<FragmentTabMainBinding> {

    // 当前TAB

    public static int TAB_MATCH;
    public static int TAB_COSE;
    /**
     * Defaults to 1, the like-you position in the women's two-tab layout.
     */
    public static int TAB_LIKE_YOU=1;
    /**
     * Red-dot flag per tab position, handed whole to the tab layout; a true entry shows the dot,
     * as refreshData sets true when new likes arrive. Men replace it with a three-slot array so
     * every index stays in range.
     */
    private boolean[] favorCounts = {false, false};
    private TabMainPagerAdapter mAdapter;
    /**
     * Posts the delayed like-guide show and hide runnables; onDestroy clears every pending
     * callback.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tab_main;
    }

    @Override
    public void initViews() {
        // Subscribers read mBinding, so registration happens here after the binding exists and is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        // Runs before the adapter is built, so the static indices and the red-dot array match the
        // user's gender before any page callback or subscriber reads them.
        initTabPosition();
        // Keeps up to five pages on each side alive, so tab fragments are not torn down while
        // swiping between them.
        mBinding.viewPager.setOffscreenPageLimit(5);
        mAdapter = new TabMainPagerAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);

        // Women get the welfare-center entry with a rotating marquee of four labels; the radar
        // view stays hidden for them.
        if (!UserUtil.isMan()) {
            mBinding.layoutWelfareCenter.setVisibility(View.VISIBLE);
            mBinding.welfareCenterBg.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.add("福利中心");
            list.add("做任务");
            list.add("赢积分");
            list.add("去提现");
            mBinding.marqueeWelfare.startWithList(list);
            mBinding.lottieRadar.setVisibility(View.GONE);
        } else {
            // The radar animation is loaded and set to loop forever, but its view is left GONE
            // here.
            mBinding.lottieRadar.setVisibility(View.GONE);
            mBinding.lottieRadar.setAnimation("radar_1v1.json");
            mBinding.lottieRadar.setImageAssetsFolder("radar_1v1");
            mBinding.lottieRadar.setRepeatCount(ValueAnimator.INFINITE);
            mBinding.lottieRadar.playAnimation();

            mBinding.layoutWelfareCenter.setVisibility(View.GONE);
            mBinding.welfareCenterBg.setVisibility(View.GONE);
        }
    }

    /**
     * For men, the cose dot is restored from ShareUtil, defaulting to true so it shows until the
     * first cose visit. The match page's unread event is posted here because page 0 starts current
     * and the page listener from initEvents is not attached yet. Women keep the two-slot dot
     * array.
     */
    private void initTabPosition() {
        if (UserUtil.isMan()) {
            TAB_MATCH = 0;
            TAB_COSE = 1;
            TAB_LIKE_YOU  = 2;
            favorCounts = new boolean[3];
            for (boolean favorCount : favorCounts) {

            }
            setReadState(TAB_COSE, ShareUtil.getBoolean("MATCH_ONE_V_ONE_COSE_RED_DOT", true));
            pageSelectedMatch();
        } else {
            TAB_COSE = 0;
            TAB_LIKE_YOU = 1;

        }
    }

    private void pageSelectedMatch() {
        // Each page posts its own UnReadMsgEvent code: 4 for match, 0 for cose, 1 for like-you.
        EventBus.getDefault().post(new UnReadMsgEvent(4));
    }

    /**
     * index must fit favorCounts (0 to 1 for women, 0 to 2 for men), otherwise the array write
     * throws; the whole array is then pushed to the tab layout and redrawn.
     */
    public void setReadState(int index, boolean isRead) {
        favorCounts[index] = isRead;
        mBinding.tabLayout.setRedDotStates(true, favorCounts);
        mBinding.tabLayout.refreshRedDots();
    }


    @Override
    public void initEvents() {
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Invite interception is updated on every page change before the per-gender
                // handling.
                setInterceptorInvited(i);
                // The same page number means a different tab per gender, so these hard-coded cases
                // must match the positions assigned in initTabPosition.
                if (UserUtil.isMan()) {
                    switch (i) {
                        case 0:
                            pageSelectedMatch();
                            break;
                        case 1:
                            pageSelectedCose();
                            break;
                        case 2:
                            pageSelectedLikeYou();
                            break;
                    }
                } else {
                    switch (i) {
                        case 0:
                            pageSelectedCose();
                            // Women leaving like-you for cose hide the like-task banner; returning
                            // to like-you re-requests the task list and closes the like guide
                            // holder.
                            mBinding.layoutGirlLikeTask.setVisibility(View.GONE);
                            break;
                        case 1:
                            pageSelectedLikeYou();
                            requestGirlLikeCount();
                            EventBus.getDefault().post(new CloseGirlLikeGuideHolderEvent());
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //点击“福利中心”
        mBinding.welfareCenterEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareActivity.openActivity(getActivity(), 2);
                UmsAgentApiManager.onWelfareCenterClick();
            }
        });

        // Women open on the like-you tab; because the listener is already attached, moving off
        // page 0 fires onPageSelected for it.
        if (!UserUtil.isMan()) {
            mBinding.viewPager.setCurrentItem(TAB_LIKE_YOU);
        }
        mBinding.layoutPayWelfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayWelfareDialog();
                UmsAgentApiManager.onPayWelfareEntranceClick();
            }
        });
        mBinding.layoutGirlLikeTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ruleUrl is set only after a task-grade response with a non-empty list, so taps
                // before that do nothing.
                if (!TextUtils.isEmpty(ruleUrl)) {
                    GirlLikeRewardRuleActivity.openActivity(getActivity(), ruleUrl);
                }
            }
        });

        // Resumes a women's task countdown saved by handleGirlLikeTask. Example: saved start T and
        // total 600000 ms, now T+240000; elapsed 240000 is under 600000, so 360000 ms remain. An
        // unset value (0) or an expired countdown starts nothing.
        if (ShareUtil.getLong("GIRL_COUNT_DOWN_TASK") != 0 && ShareUtil.getLong("GIRL_COUNT_DOWN_TASK_ALL_TIME") != 0) {
            long startTime = ShareUtil.getLong("GIRL_COUNT_DOWN_TASK");
            if (System.currentTimeMillis() - startTime < ShareUtil.getLong("GIRL_COUNT_DOWN_TASK_ALL_TIME")) {
                handleCountDown(ShareUtil.getLong("GIRL_COUNT_DOWN_TASK") + ShareUtil.getLong("GIRL_COUNT_DOWN_TASK_ALL_TIME") - System.currentTimeMillis());
            }
        }
    }

    /**
     * 新人支付福利弹窗
     */
    private void showPayWelfareDialog() {
        // The flag is saved first so the pay-welfare observer never auto-opens the dialog again,
        // even after a restart.
        ShareUtil.saveBoolean("HAS_AUTO_SHOW_PAYWELFARE_DIALOG", true);
        UmsAgentApiManager.onPayWelfareDialogShow();
        // mPayWelfareResponse is set by the observer before the entry becomes visible, so both
        // paths here pass the latest offer and its remaining time.
        loginPayInterceptDialog = LoginPayInterceptDialog.newInstance(LoginPayInterceptDialog.createBundle(mPayWelfareResponse));
        loginPayInterceptDialog.show(getFragmentManager());

        mBinding.layoutPayWelfare.setVisibility(View.GONE);
        loginPayInterceptDialog.setOnDialogDismissListener(new LoginPayInterceptDialog.OnDialogDismissListener() {
            @Override
            public void onDialogDismiss(int success) {
                // Dismiss code 0 brings the entry back and 1 keeps it hidden; any other code
                // leaves it hidden from the step above.
                if (success == 0) {
                    mBinding.layoutPayWelfare.setVisibility(View.VISIBLE);
                } else if (success == 1) {
                    mBinding.layoutPayWelfare.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Analytics gets 0 when the like-you tip is visible and 1 otherwise. The like-you dot is
     * cleared, the guide bubble is hidden and stopped, and its pending show is cancelled so it
     * cannot reappear on this tab.
     */
    private void pageSelectedLikeYou() {
        if (mBinding.likeYouTipView.getVisibility() == View.VISIBLE) {
            UmsAgentApiManager.onMainTabSelect(0, 0);
        } else {
            UmsAgentApiManager.onMainTabSelect(0, 1);
        }
        setReadState(TAB_LIKE_YOU, false);
        mBinding.likeGuideView.setVisibility(View.GONE);
        cancelLikeGuideAnimator();
        mHandler.removeCallbacks(showLikeRunnable);
        mAdapter.getItem(TAB_LIKE_YOU).setUserVisibleHint(true);
        mAdapter.getItem(TAB_COSE).setUserVisibleHint(false);
        EventBus.getDefault().post(new UnReadMsgEvent(1));
    }

    private void pageSelectedCose() {
        UmsAgentApiManager.onMainTabSelect(1, 0);
        mAdapter.getItem(TAB_COSE).setUserVisibleHint(true);
        mAdapter.getItem(TAB_LIKE_YOU).setUserVisibleHint(false);
        EventBus.getDefault().post(new UnReadMsgEvent(0));

        //当Cose的气泡红点消失的时候阅读  === 只是普通的小红点
        if (favorCounts[TAB_COSE]) {
            // Clearing the saved flag keeps the cose dot off across restarts, so only the first
            // cose visit clears it.
            setReadState(TAB_COSE, false);
            ShareUtil.saveBoolean("MATCH_ONE_V_ONE_COSE_RED_DOT", false);
        }
    }

    /**
     * 只有在“喜欢你”页时拦截邀请
     *
     * @param index 当前页
     */
    private void setInterceptorInvited(int index) {
        // Does nothing when the fragment is detached or the host is not a BaseActivity;
        // interception is on only for the like-you page.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).setInterceptInvited(index == TAB_LIKE_YOU);
        }
    }

    /**
     * Posted 20 s after showLikeGuide starts; hides the bubble and stops its bounce.
     */
    private Runnable unShowLikeRunnable = new Runnable() {
        @Override
        public void run() {
            mBinding.likeGuideView.setVisibility(View.GONE);
            cancelLikeGuideAnimator();
        }
    };
    /**
     * Posted 20 s after a showCoseLikeGuideEvent; pageSelectedLikeYou removes it, and it also
     * skips showing when like-you is already current.
     */
    private Runnable showLikeRunnable = new Runnable() {
        @Override
        public void run() {
            //如果第一次进去就是在赞过我的
            if (mBinding.viewPager.getCurrentItem() == TAB_LIKE_YOU) {
                return;
            }
            showLikeGuide();
        }
    };

    /**
     * likeGuideAnimator is non-null only while the bounce runs; likeGuideStartY holds the resting
     * translationY so cancelling can put the view back.
     */
    private AnimatorSet likeGuideAnimator;
    private float likeGuideStartY;

    /**
     * Restoring the start Y means the next showLikeGuide reads the true resting position, not a
     * mid-bounce offset; mBinding is checked because onDestroy also calls this.
     */
    private void cancelLikeGuideAnimator() {
        if (likeGuideAnimator != null) {
            likeGuideAnimator.cancel();
            likeGuideAnimator = null;
            if (mBinding != null) {
                mBinding.likeGuideView.setTranslationY(likeGuideStartY);
            }
        }
    }

    /**
     * 展示喜欢气泡动画
     */
    private void showLikeGuide() {
        // Cancelling first resets a running bounce before translationY is read. Example: resting Y
        // 0 animates 0 to 20 px and back, repeating until cancelled.
        cancelLikeGuideAnimator();
        mBinding.likeGuideView.setVisibility(View.VISIBLE);
        float traslateY = mBinding.likeGuideView.getTranslationY();
        likeGuideStartY = traslateY;
        AnimatorSet animatorSet = new AnimatorSet();
        likeGuideAnimator = animatorSet;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.likeGuideView, "translationY", traslateY, traslateY + 20);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet.playTogether(animator);
        // The set's duration applies to its child, so each one-way leg takes 500 ms.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        //20s后消失气泡
        mHandler.postDelayed(unShowLikeRunnable, 20000);
    }

    /**
     * Ignored while like-you is current, since that page already clears its dot; state 0 shows the
     * dot and logs it, and any other state clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ShowCoseRedEvent event) {
        if (mBinding.viewPager.getCurrentItem() == TAB_LIKE_YOU) {
            return;
        }
        //有新喜欢数据，需要展示小圆点
        if (event.getState() == 0) {
            setReadState(TAB_LIKE_YOU, true);
            UmsAgentApiManager.onLikeYouRedDotShow();
        } else {
            setReadState(TAB_LIKE_YOU, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ShowCoseEvent event) {
        // The event state is used directly as the page index, so senders must use the
        // gender-specific positions.
        mBinding.viewPager.setCurrentItem(event.getState());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(showCoseLikeGuideEvent event) {
        // Men refresh interception for the current page; the like guide is scheduled 20 s later,
        // and each event schedules another run.
        if (UserUtil.isMan() && mBinding != null) {
            setInterceptorInvited(mBinding.viewPager.getCurrentItem());
        }
        mHandler.postDelayed(showLikeRunnable, 20000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (UserUtil.isMan() && mAdapter != null && mAdapter.getItem(TAB_LIKE_YOU) != null
                    && mAdapter.getItem(TAB_LIKE_YOU) instanceof LikeYouBoyFragment) {
                ((LikeYouBoyFragment) mAdapter.getItem(TAB_LIKE_YOU)).requestWaitFavorListData();
            }
            if (UserUtil.isMan() && mAdapter != null && mAdapter.getItem(TAB_COSE) != null) {
                if (mAdapter.getItem(TAB_COSE) instanceof CoseShellFragment) {
                }

            }
            if (UserUtil.isMan() && mBinding != null) {
                setInterceptorInvited(mBinding.viewPager.getCurrentItem());
            }

            if (mBinding != null) {
                int currentPage = mBinding.viewPager.getCurrentItem();
                if (UserUtil.isMan()) {
                    // The match page exists only for men, so women skip it.
                    mAdapter.getItem(TAB_MATCH).setUserVisibleHint(currentPage == TAB_MATCH);
                }
                mAdapter.getItem(TAB_COSE).setUserVisibleHint(currentPage == TAB_COSE);
                mAdapter.getItem(TAB_LIKE_YOU).setUserVisibleHint(currentPage == TAB_LIKE_YOU);
            }

            payWelfare();
            getUserLevel();
            requestGirlLikeCount();
        } else if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mAdapter.getItem(i).setUserVisibleHint(false);
            }
        }
    }

    private void requestGirlLikeCount() {
        // The task list is requested only for women, once the model exists, and only while the
        // like-you tab is current.
        if (!UserUtil.isMan() && mainModel != null && mAdapter != null && mAdapter.getItem(TAB_LIKE_YOU) != null && mAdapter.getItem(TAB_LIKE_YOU) instanceof LikeYouGirlFragment
                && getCurrentPage() == TAB_LIKE_YOU) {
            mainModel.getTaskGradeList();
        }
    }

    private void getUserLevel() {
        if (mUserModel != null) {
            mUserModel.getUserLevel();
        }
    }

    /**
     * Only non-VIP men request the offer, and only once mainModel exists; the result arrives
     * through the observer in initDataObserver.
     */
    private void payWelfare() {
        if (!UserUtil.isVip()) {
            if (mainModel != null && UserUtil.isMan()) {
                mainModel.payWelfare();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters, then drops pending runnables, both countdowns and the bounce, so none of
        // them touches the views after destruction.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        if (timerGirl != null) {
            timerGirl.cancel();
            timerGirl = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        cancelLikeGuideAnimator();
    }

    /**
     * 新人支付福利弹窗
     */
    private LoginPayInterceptDialog loginPayInterceptDialog;
    /**
     * The offer currently shown; its countdown is rewritten on every tick, so reopening the dialog
     * passes the remaining time.
     */
    PayWelfareResponse mPayWelfareResponse;
    private SettingUserInfoModel mUserModel;
    private MainModel mainModel;
    private String ruleUrl;
    /**
     * Countdown for the women's like-task reward; timer, declared further down, is the pay-welfare
     * countdown.
     */
    private CountDownTimer timerGirl;


    @Override
    protected void initDataObserver() {
        // payWelfare and requestGirlLikeCount are called again at the end of this setup because
        // earlier calls from setUserVisibleHint were skipped by their null-model checks.
        mainModel = ModelProvider.getModel(this, MainModel.class);

        mainModel.getPayWelfareResponseData().observe(this, new Observer<PayWelfareResponse>() {
            @Override
            public void onChanged(@Nullable PayWelfareResponse payWelfareResponse) {
                if (payWelfareResponse != null) {
                    //倒计时为0不显示
                    if (payWelfareResponse.getIsShow() == 1 && payWelfareResponse.getCountDown() > 1000) {
                        mPayWelfareResponse = payWelfareResponse;
                        startPayWelfareCountdown(mPayWelfareResponse.getCountDown());
                        mBinding.layoutPayWelfare.setVisibility(View.VISIBLE);
                        if (!ShareUtil.getBoolean("HAS_AUTO_SHOW_PAYWELFARE_DIALOG", false)) {
                            showPayWelfareDialog();
                        }
                    } else {
                        mBinding.layoutPayWelfare.setVisibility(View.GONE);
                    }
                }
            }
        });
        payWelfare();

        //用户等级加载
        mUserModel = ModelProvider.getModel(this, SettingUserInfoModel.class);
        mUserModel.getUserLevelData().observe(this, new Observer<UserVipLevelResponse>() {
            @Override
            public void onChanged(@Nullable UserVipLevelResponse response) {
                // Any positive VIP level hides the welfare entry and closes an open offer dialog.
                if (response.getVipLevel() > 0) {
                    //转化为vip时隐藏福利入口，LoginPayInterceptDialog消失
                    if (mBinding.layoutPayWelfare.getVisibility() == View.VISIBLE) {
                        mBinding.layoutPayWelfare.setVisibility(View.GONE);
                    }
                    if (loginPayInterceptDialog != null) {
                        loginPayInterceptDialog.dismiss();
                    }
                }
            }
        });

        mainModel.getGetTaskGradeListData().observe(this, new Observer<GetTaskGradeListResponse>() {
            @Override
            public void onChanged(@Nullable GetTaskGradeListResponse response) {
                // Status 0 with a non-empty list updates ruleUrl and the banner, and an empty list
                // hides the banner; other statuses change nothing.
                if (response != null && response.getStatus() == 0) {
                    if (!com.dalmerel.common.utils.CollectionUtils.isEmpty(response.getList())) {
                        ruleUrl = response.getRuleUrl();
                        handleGirlLikeTask(response);
                    } else {
                        if (mBinding.layoutGirlLikeTask.getVisibility() == View.VISIBLE) {
                            mBinding.layoutGirlLikeTask.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        requestGirlLikeCount();
    }

    /**
     * These hold the first task of the previous response; a change in its total between responses
     * triggers the reward countdown.
     */
    private TaskInfoBean thisTaskInfoBean;
    private int thisTaskClickTotal;

    /**
     * Only the first list entry drives the banner. A single product-type-4 entry with a non-zero
     * status hides it. Status 0 shows "like total times, complete/total" and seeds the saved click
     * count.
     */
    private void handleGirlLikeTask(@Nullable GetTaskGradeListResponse response) {
        if (response.getList().size() == 1 && response.getList().get(0).getProductType() == 4 && response.getList().get(0).getTaskStatus() != 0) {
            if (mBinding.layoutGirlLikeTask.getVisibility() == View.VISIBLE) {
                mBinding.layoutGirlLikeTask.setVisibility(View.GONE);
            }
        }
        if (response.getList().get(0).getTaskStatus() == 0) {
            mBinding.layoutGirlLikeTask.setVisibility(View.VISIBLE);
            mBinding.tvGirlLikeTask.setText("点" + response.getList().get(0).getTotal() + "次喜欢" + response.getList().get(0).getComplete() + "/" + response.getList().get(0).getTotal());
            ShareUtil.saveInt("GIRL_CLICK_LIKE_COUNT", response.getList().get(0).getComplete());
            // 第一次记录总数量，后面跟这个数字比较，如果不同就执行倒计时
            if (thisTaskClickTotal != 0 && thisTaskClickTotal != response.getList().get(0).getTotal() && thisTaskInfoBean != null) {
                GirlShow10MinutesDialog girlShow10MinutesDialog = GirlShow10MinutesDialog.newInstance(GirlShow10MinutesDialog.createBundle(thisTaskInfoBean));
                girlShow10MinutesDialog.show(getFragmentManager());
                ShareUtil.saveLong("GIRL_COUNT_DOWN_TASK", System.currentTimeMillis());
                // The red-packet count is treated as minutes: 10 becomes 10 * 60 * 1000 = 600000
                // ms, stored with the start time for initEvents to resume.
                ShareUtil.saveLong("GIRL_COUNT_DOWN_TASK_ALL_TIME", (long) (thisTaskInfoBean.getRedPacketCount() * 60 * 1000));
                handleCountDown(thisTaskInfoBean.getRedPacketCount() * 60 * 1000);
            }
            // Stored after the comparison, so the next response is compared against this one.
            thisTaskClickTotal = response.getList().get(0).getTotal();
            thisTaskInfoBean = response.getList().get(0);
        }
    }

    /**
     * Any running countdown is cancelled before the new one starts, so only one ever updates the
     * label. It ticks every second with the formatted remaining time and hides the layout on
     * finish.
     */
    private void handleCountDown(long allTime) {
        mBinding.layoutGirlCountDown.setVisibility(View.VISIBLE);
        if (timerGirl != null) {
            timerGirl.cancel();
            timerGirl = null;
        }
        timerGirl = new CountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timeFormat = DateTimeUtils.formatTime(millisUntilFinished);
                mBinding.tvGirlCountDown.setText(timeFormat);
            }

            @Override
            public void onFinish() {
                mBinding.layoutGirlCountDown.setVisibility(View.GONE);
                timerGirl.cancel();
                timerGirl = null;
            }
        };
        timerGirl.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing the level on every resume lets a VIP purchase made elsewhere hide the welfare
        // entry.
        getUserLevel();
    }

    private CountDownTimer timer;

    /**
     * Replaces any running offer countdown. Each tick writes the remaining time back into
     * mPayWelfareResponse; the entry hides on finish.
     */
    private void startPayWelfareCountdown(long timeMillis) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mPayWelfareResponse.setCountDown(millisUntilFinished);
                String timeFormat = DateTimeUtils.formatTime(millisUntilFinished);
                mBinding.tvPayWelfareCountDown.setText(timeFormat);
            }

            @Override
            public void onFinish() {
                mBinding.layoutPayWelfare.setVisibility(View.GONE);
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    /**
     * Returns 0 when the pager view is null.
     */
    public int getCurrentPage() {
        if (mBinding.viewPager != null) {
            return mBinding.viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * Counts a like locally from the saved count, without a request. Example: total 5 and saved 4
     * make 5/5, which reaches the total and re-requests the task list. That request goes out only
     * while like-you is current, and a changed total then starts the reward countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void girlClickLikeEvent(GirlClickLikeEvent event) {
        int currentGirlCount = ShareUtil.getInt("GIRL_CLICK_LIKE_COUNT", 0) + 1;
        ShareUtil.saveInt("GIRL_CLICK_LIKE_COUNT", currentGirlCount);
        mBinding.tvGirlLikeTask.setText("点" + thisTaskClickTotal + "次喜欢" + currentGirlCount + "/" + thisTaskClickTotal);
        if (thisTaskClickTotal <= currentGirlCount) {
            requestGirlLikeCount();
        }
    }
}
