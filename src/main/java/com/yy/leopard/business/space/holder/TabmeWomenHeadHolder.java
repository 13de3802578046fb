/*
 * Fills the user-center header from a UserCenterResponse and routes taps on it to other screens.
 * initView sends clicks from eight child views to onClick. refreshView needs data already set; it
 * loads the avatar, syncs the icon URL and review status into the cached user, and sets name, sex,
 * age, constellation and coin figures. onClick needs the activity given to the constructor. When
 * Constant.ab equals 1, refreshView hides two views, and every tap case except the coin exchange
 * one returns before opening a screen.
 */
package com.yy.leopard.business.space.holder;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.databinding.ItemMytabHeaderFemaleBinding;
import com.yy.leopard.entities.User;

/**
 * @描述 $我的页面=女$
 */
public class TabmeWomenHeadHolder extends BaseHolder<UserCenterResponse> implements View.OnClickListener {

    /**
     * Placeholder avatar resource chosen in refreshView from sex; it is 0 until the first refresh.
     */
    private int defaultIcon = 0;
    private ItemMytabHeaderFemaleBinding mBinding;
    /**
     * Host used to start screens from onClick; taps are ignored while it is null or destroyed.
     */
    private FragmentActivity mActivity;

    public TabmeWomenHeadHolder(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (ItemMytabHeaderFemaleBinding) inflate(R.layout.item_mytab_header_female);
        mBinding.f.setOnClickListener(this);
        mBinding.c.setOnClickListener(this);
        mBinding.k.setOnClickListener(this);
        mBinding.l.setOnClickListener(this);
        mBinding.r.setOnClickListener(this);
        mBinding.s.setOnClickListener(this);
        mBinding.b.setOnClickListener(this);
        mBinding.i.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        UserCenterResponse data = getData();
        // Sex 0 picks the male placeholder, and any other value, for example 1 or 2, picks the
        // female one. The placeholder is used both while the image loads and if loading fails.
        defaultIcon = data.getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;//默认头像刷新
        ImageLoadManager.getInstance().displayImageWithDefault(UIUtils.getContext(), data.getUserIconUrl(), mBinding.c, defaultIcon, defaultIcon);
        //用户信息更新
        updateUserData(data);
        //头像审核中状态
        mBinding.o.setVisibility(data.getUserIconStatus() == 0 ? View.VISIBLE : View.GONE);
        mBinding.p.setText(data.getNickname());
        // Only sex 0 and 1 are handled. Any other value leaves the previous image and text in
        // place, which matters when the holder is refreshed with new data.
        if (data.getSex() == 0) {
            ImageLoadManager.getInstance().displayImage(UIUtils.getContext(), R.mipmap.iv_square_list_sex_boy, mBinding.d);
            mBinding.q.setText("男");
        } else if (data.getSex() == 1) {
            ImageLoadManager.getInstance().displayImage(UIUtils.getContext(), R.mipmap.iv_square_list_sex_girl, mBinding.d);
            mBinding.q.setText("女");
        }
        if (data.getAge() <= 0) {
            mBinding.m.setVisibility(View.GONE);
        } else {
            mBinding.m.setVisibility(View.VISIBLE);
            mBinding.m.setText(data.getAge() + "岁");
        }
        if (TextUtils.isEmpty(data.getConstellation())) {
            mBinding.n.setVisibility(View.GONE);
        } else {
            mBinding.n.setVisibility(View.VISIBLE);
            mBinding.n.setText(data.getConstellation() + "座");
        }
        // Without coin info, every coin view keeps its previous state. The money string goes
        // through Double.parseDouble, so it must be numeric. Only a value above zero is shown:
        // "3.50" gives "约3.50元", while "0" hides the view.
        if (data.getUserCoinInfo() != null) {
            mBinding.k.setText(data.getUserCoinInfo().getIntegral());//金币数量
            mBinding.r.setText(data.getUserCoinInfo().getTodayIntegral());//今日获得
            //约合现金金额
            if (Double.parseDouble(data.getUserCoinInfo().getCurrentMoney()) > 0) {
                mBinding.g.setText("约" + data.getUserCoinInfo().getCurrentMoney() + "元");
                mBinding.g.setVisibility(View.VISIBLE);
            } else {
                mBinding.g.setVisibility(View.GONE);
            }
            // Integral status 1 shows one extra view, the selected wallet icon and the
            // color_C97AF0 text colour. Any other value hides that view and restores the normal
            // icon and the color_8C909D colour.
            if (data.getUserCoinInfo().getIntegralStatus() == 1) {
                mBinding.j.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().displayImage(UIUtils.getContext(), R.mipmap.icon_tabme_wallet_selected, mBinding.b);
                mBinding.i.setTextColor(UIUtils.k(R.color.color_C97AF0));
            } else {
                mBinding.i.setTextColor(UIUtils.k(R.color.color_8C909D));
                mBinding.j.setVisibility(View.GONE);
                ImageLoadManager.getInstance().displayImage(UIUtils.getContext(), R.mipmap.icon_tabme_wallet_normal, mBinding.b);
            }
        }
        // These two views are only hidden here and never made visible again. Once the flag has
        // been 1, they stay hidden for the holder's lifetime.
        if (Constant.ab == 1) {
            mBinding.h.setVisibility(View.GONE);
            mBinding.a.setVisibility(View.GONE);
        }
    }


    /**
     * 更新头像等用户信息到Cache中
     *
     * @param data
     */
    private void updateUserData(UserCenterResponse data) {
        // Skips the write when the icon URL and its review status both match the cached user, so
        // saveUser runs only on a change. The saved User object carries only those two values.
        if (TextUtils.equals(data.getUserIconUrl(), UserUtil.getUserHeadIcon())
                && UserUtil.getUser().getIconStatus() == data.getUserIconStatus()) {
            return;
        }
        User user = new User();
        user.setUserIcon(data.getUserIconUrl());
        user.setIconStatus(data.getUserIconStatus());
        UserUtil.saveUser(user);
    }

    @Override
    public void onClick(View v) {
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.parent://空间入口
                if (Constant.ab == 1) {
                    return;
                }
                MySpaceActivity.openActivity(mActivity, UserUtil.getUid(), 1001);
                UmsAgentApiManager.Z();
                break;
            case R.id.iv_space_other_head://个人头像
                if (Constant.ab == 1) {
                    return;
                }
                SettingUploadHeadActivity.openActivity(mActivity, 5);
                break;
            // The two point ids log one event and then fall through into the today-point branch.
            // When the flag is 1, that event is still logged before the early return.
            case R.id.tv_me_point:
            case R.id.tv_me_point_des:
                UmsAgentApiManager.aY();
                // fall through
            case R.id.tv_today_point_text:
            case R.id.tv_today_point:
                if (Constant.ab == 1) {
                    return;
                }
                WelfareActivity.openActivity(mActivity, 2);
                UmsAgentApiManager.aZ();
                break;
            // This branch has no flag check, so it opens the exchange screen whatever the flag is.
            // Ids not listed in this switch do nothing.
            case R.id.iv_get_point:
            case R.id.tv_get_money:
                //金币兑换提现
                PointActivity.openActivity(mActivity, 7);
                UmsAgentApiManager.ba();
                break;
        }
    }
}
