/*
 * Shows a scrolling barrage of match and gift entries, topping it up from MatchOneVOneModel, and
 * turns a tap on the match animation into a partner request. initDataObserver creates the model,
 * observes its shared barrage LiveData and fires the first fetch. After that, the adapter's
 * surplus listener asks for more once fewer than ten entries remain, and isLoading stops a second
 * request until the observer sees a result. A tap calls fastQaUser, then either opens
 * FastQaActivity or the VIP pay page, depending on Constant.freeMatchCount and VIP status. The
 * barrage is paused and resumed with visibility and lifecycle, and destroyed in onDestroy.
 */
package com.yy.leopard.business.match1v1;

import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.youyuan.baselib.systembar.StatusBarUtil;
import com.youyuan.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.bizutils.singleclick.XClickUtil;
import com.yy.leopard.business.cose.response.StartGameResponse;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.databinding.FragmentMatchOneVOneBinding;
import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;
import com.yy.leopard.widget.barrage.adapter.SurplusDataListener;
import com.yy.leopard.widget.barrage.ui.BarrageView;

/**
 * The surplus listener uses mMatchOneVOneModel, so initDataObserver must have assigned it before
 * the adapter first reports surplus data.
 */
public class MatchOneVOneFragment extends BaseFragment<FragmentMatchOneVOneBinding> implements View.OnClickListener {
    /**
     * Created in initDataObserver; click1v1 checks it for null before requesting a partner.
     */
    private MatchOneVOneModel mMatchOneVOneModel;
    /**
     * Holds the barrage entries; starts with no data and is filled only through addList in the
     * barrage observer.
     */
    private BarrageAdapter<MatchBarrage> mAdapter;
    /**
     * True from the moment a surplus-triggered fetch is sent until the barrage LiveData delivers
     * any value, success or null.
     */
    private boolean isLoading;

    @Override
    public void initViews() {
        // screenWidth * 50 / 400 is integer division before the float factor, so a 1080 px width
        // gives 54000 / 400 = 135, then 135 * 0.23 = 31.05, cast to 31 for setInterval.
        int singleLineTime = (int) (UIUtils.getScreenWidth() * 50 / 400 * 0.23f);
        // Uses all three gravities, collision detection between items, a single repeat, and no
        // click handling on items.
        BarrageView.Options options = new BarrageView.Options()
                .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM)
                .setInterval(singleLineTime)
                .setSpeed(400, 40)
                .setModel(BarrageView.MODEL_COLLISION_DETECTION)
                .setRepeat(1)
                .setClick(false);
        mBinding.barrageView.setOptions(options);
        // Screen height minus the status bar, navigation bar, two fixed dp bands and the result of
        // StatusBarUtil.getNavigationBarHeight; each of the 6 lines gets one sixth of what is left.
        int height = UIUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(getContext())
                - UIUtils.getDimensionPixelSize(R.dimen.navigation_height)
                - UIUtils.dpToPx(50) - UIUtils.dpToPx(76) - StatusBarUtil.getNavigationBarHeight(getActivity());
        // Integer division drops the remainder: 1203 px left gives 200 px per line and leaves 3 px
        // unused.
        mBinding.barrageView.setSingleLineHeight(height / 6);

        // Built with no initial data; getItemLayout and onCreateViewHolder must agree, because the
        // holder is chosen from the layout id returned for each item.
        mAdapter = new BarrageAdapter<MatchBarrage>(null, getContext()) {

            @Override
            protected BarrageAdapter.BarrageViewHolder<MatchBarrage> onCreateViewHolder(View itemView, int viewType) {
                // Any layout other than the match layout gets the gift holder, so a new item type
                // would be shown as a gift unless both methods are extended.
                if (viewType != R.layout.item_match_one_v_one_barrage_match) {
                    return new MatchOneVOneBarrageGiftHolder(itemView);
                } else {
                    return new MatchOneVOneBarrageMatchHolder(itemView);
                }
            }

            @Override
            public int getItemLayout(MatchBarrage matchBarrage) {
                // Every type except TYPE_MATCH falls back to the gift layout.
                if (matchBarrage.getType() != MatchBarrage.TYPE_MATCH) {
                    return R.layout.item_match_one_v_one_barrage_gift;
                } else {
                    return R.layout.item_match_one_v_one_barrage_match;
                }
            }

        };
        mBinding.barrageView.setAdapter(mAdapter);

        // The stored count starts at 0, so mBinding.lottieFinger is shown and started only on the first
        // visit; after the increment the stored value is 1 and this branch is skipped from then
        // on.
        int count = ShareUtil.getInt("MATCH_ONE_V_ONE_FINGER", 0);
        if (count <= 0) {
            mBinding.lottieFinger.setVisibility(View.VISIBLE);
            mBinding.lottieFinger.playAnimation();
            ShareUtil.saveInt("MATCH_ONE_V_ONE_FINGER", ShareUtil.getInt("MATCH_ONE_V_ONE_FINGER", 0) + 1);
        }
    }

    @Override
    public void initEvents() {
        mAdapter.setSurplusDataListener(new SurplusDataListener() {
            @Override
            public void surplusData(int surplusCount) {
                // With 9 entries left a fetch starts; further surplus calls are ignored while
                // isLoading is true.
                if (surplusCount < 10) {
                    if (!isLoading) {
                        isLoading = true;
                        mMatchOneVOneModel.get1v1DramaMatchBarrage();
                    }
                }
            }
        });
        addClick(this, R.id.lottie_match);
    }

    @Override
    protected void initDataObserver() {
        mMatchOneVOneModel = ModelProvider.get(this, MatchOneVOneModel.class);
        // The model posts null on failure; either way the request is over, so isLoading is reset
        // and the next surplus call asks again.
        mMatchOneVOneModel.getDramaMatchBarrage().observe(this, new Observer<Get1v1DramaMatchBarrageResponse>() {
            @Override
            public void onChanged(@Nullable Get1v1DramaMatchBarrageResponse response) {
                isLoading = false;
                if (response != null) {
                    mAdapter.addList(response.getBarrages());
                    // lottieMatch repeats forever once started, so the show event is logged and
                    // playback begins only on the first non-null batch while nothing is playing.
                    if (!mBinding.lottieMatch.isAnimating()) {
                        UmsAgentApiManager.onMatchButtonShow();
                        mBinding.lottieMatch.setRepeatCount(ValueAnimator.INFINITE);
                        mBinding.lottieMatch.playAnimation();
                    }
                }
            }
        });
        // Sent after the observer is registered, so the first batch reaches it. This call does not
        // set isLoading.
        mMatchOneVOneModel.get1v1DramaMatchBarrage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lottie_match) {
            click1v1();
        }
    }

    //1v1点击
    private void click1v1() {
        //防连点
        if (XClickUtil.isFastDoubleClick(mBinding.lottieMatch, 1000L)) {
            return;
        }
        UmsAgentApiManager.onMatchButtonClick();
        if (mMatchOneVOneModel != null) {
            // fastQaUser returns a new LiveData on each call, and each one is observed with this
            // fragment as owner.
            mMatchOneVOneModel.fastQaUser().observe(MatchOneVOneFragment.this, new Observer<StartGameResponse>() {
                @Override
                public void onChanged(@Nullable StartGameResponse response) {
                    // A null response (request failure) or an empty user id both end here with the
                    // no-partner toast; non-zero statuses post nothing, so no callback runs.
                    if (response != null && !TextUtils.isEmpty(response.getUserId())) {
                        // Non-VIP users are blocked once Constant.freeMatchCount is used up; VIP
                        // users also decrement it, so it can go below zero.
                        if (!UserUtil.isVip() && Constant.freeMatchCount <= 0) {
                            openVip();
                        } else {
                            // Decremented before the activity opens; the check above reads it
                            // first.
                            Constant.freeMatchCount--;
                            FastQaActivity.openActivity(getActivity(), response.getUserId(), response.getUserNickname(),
                                    response.getUserIcon()
                                    , 0, 3, response.getTemptationOfMindImg(),
                                    response.getUserAge());
                        }
                    } else {
                        UIUtils.showToast("暂时没有女生可以互动啦，明天再来吧");
                    }
                }
            });
        }
        // Hides mBinding.lottieFinger on the first tap, whatever the request's outcome.
        if (mBinding.lottieFinger != null && mBinding.lottieFinger.getVisibility() == View.VISIBLE) {
            mBinding.lottieFinger.setVisibility(View.GONE);
            mBinding.lottieFinger.cancelAnimation();
        }
    }

    private void openVip() {
        // True only until the first time this runs; the flag is then cleared, so
        // Constant.matchPayGuideImg is applied once and every later call shows the toast instead.
        if (ShareUtil.getBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", true)) {
            Constant.payGuideImg = Constant.matchPayGuideImg;
            ShareUtil.saveBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE",
                    false);
        } else {
            // Clears the global guide image so one applied on an earlier call is not shown again.
            Constant.payGuideImg = "";
            ToolsUtil.showToast("开通会员，无限畅玩");
        }
        // Runs in both branches; the branch only decides the guide image and whether the toast
        // appears.
        PayInterceptH5Activity.openVIP(getActivity(), 10);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mBinding != null && mBinding.barrageView != null) {
                mBinding.barrageView.resume();
            }
        } else {
            if (mBinding != null && mBinding.barrageView != null) {
                mBinding.barrageView.pause(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBinding != null && mBinding.barrageView != null) {
            mBinding.barrageView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding != null && mBinding.barrageView != null) {
            mBinding.barrageView.pause(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding.barrageView != null) {
            mBinding.barrageView.destroy();
        }
        if (mBinding.lottieMatch != null) {
            mBinding.lottieMatch.cancelAnimation();
        }
        if (mBinding.lottieFinger != null) {
            mBinding.lottieFinger.cancelAnimation();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_match_one_v_one;
    }
}
