/*
 * In initViews it hides the bottom bar and puts one TabMainFragment into the page list.
 * initDataObserver then sends the login request. On success it stores the token, the user and the
 * server settings, and only then gives the pager its adapter. So the pager stays empty until login
 * succeeds, and a failed login leaves it empty with a toast.
 */
package com.yy.leopard.business.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.app.YYApplication;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen of the leopard screens: it signs in, keeps the signed-in user, and shows the main
 * tab pages in its pager, on the page of the extra "TAB".
 */
public class MainActivity extends BaseActivity<AMainBinding> {

    /**
     * Intent extra key for the starting page index, read in showPages.
     */
    public static final String TAB = "TAB";

    /**
     * Filled in initViews and read by the adapter set in showPages; getItem returns these same
     * instances rather than making new ones.
     */
    private final List<Fragment> pages = new ArrayList<>();

    public static void openActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_main;
    }

    @Override
    public void initViews() {
        mBinding.llHomeBottom.setVisibility(View.GONE);
        // Only one page is added, so only TAB 0 is in range.
        pages.add(new TabMainFragment());
    }

    @Override
    public void initEvents() {
    }

    @Override
    protected void initDataObserver() {
        HttpApiManger.getInstance().request("/user/login", new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                // A non-zero status or a missing user counts as failure. Nothing is stored and
                // showPages is not called.
                if (response.getStatus() != 0 || response.getUserInfo() == null) {
                    ToolsUtil.showToast(response.getToastMsg());
                    return;
                }
                // Token, user and settings are stored before showPages, so the pages find them in
                // place.
                YYApplication.getInstance().setToken(response.getToken());
                UserUtil.saveUser(response.getUserInfo());
                Constant.freeMatchCount = response.getFreeMatchCount();
                Constant.matchPayGuideImg = response.getMatchPayGuideImg();
                AppConfig.customerServicePhone = response.getCustomerServicePhone();
                AppConfig.payCustomerTelephone = response.getPayCustomerTelephone();
                showPages();
            }

            @Override
            protected void onFailure(int status, String message) {
                ToolsUtil.showToast(message);
            }
        });
    }

    private void showPages() {
        mBinding.nsvpHome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        int tab = getIntent().getIntExtra(TAB, 0);
        // An out-of-range tab is ignored and the pager stays on its first page. For example, TAB 3
        // with one page does nothing.
        if (tab < pages.size()) {
            mBinding.nsvpHome.setCurrentItem(tab);
        }
    }
}
