/*
 * Hosts the nearby-people screen and switches its child content between a map view
 * (MapUsersFragment) and a list view (NearbyTabFragment). On first visibility, initView reads the
 * server config, fetching it behind a loading dialog when it is not cached, and initFragment picks
 * the starting view from its lbsFlag. Two top-bar buttons toggle between the views, each shown
 * only while the other view is active. Later visits rebuild the map if it is at least five minutes
 * old.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.OtherCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.app.widget.viewflow.MapUserHolder;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.BaseTools;
import com.yy.util.net.NewHttpResponeCallBack;

public class NearbyBoxFragment extends MyFragment {

    private ImageView showNearbyUser;

    private ImageView showNearbyUserList;

    /**
     * Time of the last map build, set at creation and on each showMap; onVisible compares the
     * current time against it.
     */
    private long lastUpdateTime;

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    protected void onVisible(boolean isInit) {
        // The first visit builds the UI; later visits only check whether the map is stale.
        if (isInit == true) {
            initView();
        } else {
            // 5 分钟以上未刷新 需要重新加载地图
            Fragment fragment = getChildFragmentManager().findFragmentByTag(MapUsersFragment.class.getSimpleName());
            // The map is only refreshed while it is the current child, because showNearBy replaces
            // it in R.id.fragment_content and the tag lookup then finds nothing. 1000L * 60 * 5 =
            // 300000 ms, which is five minutes.
            if (fragment != null && (System.currentTimeMillis() - lastUpdateTime) >= (1000L * 60 * 5)) {
                showMap();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The inflated view is kept across view recreations, so its buttons and child content
            // survive.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.nearby_box_layout, container, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached view may still be attached to its old container, and Android throws if a view
        // that has a parent is added again, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }


    /**
     * 显示地图的加载
     */
    private void showMap() {
        showNearbyUserList.setVisibility(View.VISIBLE);
        showNearbyUser.setVisibility(View.GONE);
        // Each time the map is shown, sets a static field on MapUserHolder, shared by every
        // holder, to the pixel sum of 48dp and 55dp.
        MapUserHolder.removeH = BaseTools.dp2px(48) + BaseTools.dp2px(55);
        // Tagged with the class name so onVisible can find it later; a new MapUsersFragment is
        // built every time, which starts a fresh radar.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_content, new MapUsersFragment(), MapUsersFragment.class.getSimpleName()).commit();
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * 显示 附近 这个 view 以 list 形式
     */
    private void showNearBy() {
        showNearbyUserList.setVisibility(View.GONE);
        showNearbyUser.setVisibility(View.VISIBLE);
        // Untagged, and it leaves lastUpdateTime unchanged.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_content, new NearbyTabFragment()).commit();
    }

    /**
     * Defaults to list mode and only changes when the config carries an OtherCfg.
     */
    private String lbsFlag = "0";

    private void initFragment(GetConfigInfoResponse response) {
        if (response != null) {
            OtherCfg otherCfg = response.getOtherCfg();
            if (otherCfg != null) {
                lbsFlag = otherCfg.getLbsFlag();
            }
        }

        // Any value other than "0", including null, selects the map.
        if (!"0".equals(lbsFlag)) {
            // 不等于 0 显示地图
            showMap();
        } else {
            // 显示 list 列表形式的附近的人
            showNearBy();
            // With lbsFlag "0", both toggle buttons stay hidden, so the user cannot switch to the
            // map.
            showNearbyUserList.setVisibility(View.GONE);
            showNearbyUser.setVisibility(View.GONE);
        }

        showNearbyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Tools.isFastDoubleClick(1500) flags are dropped, so rapid taps do not
                // stack fragment transactions.
                if (Tools.isFastDoubleClick(1500))
                    return;
                // 1  显示 地图加载
                showMap();
            }
        });

        showNearbyUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isFastDoubleClick(1500))
                    return;
                // 2  显示 list加载
                showNearBy();
            }
        });
    }

    public void initView() {
        TextView actionBarFragment = (TextView) rootView.findViewById(R.id.id_topview);
        showNearbyUser = (ImageView) rootView.findViewById(R.id.nearby_right_button);
        showNearbyUserList = (ImageView) rootView.findViewById(R.id.nearby_right_button_list);
        actionBarFragment.setText(R.string.str_search_nearby_title);

        final GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
        if (response == null) {
            YYBaseActivity activity = (YYBaseActivity) getActivity();
            // The dialog is dismissed in both callbacks before the content is chosen.
            activity.showLoadingDialog("加载中...");
            RequestApiData.getInstance().getConfigInfo(GetConfigInfoResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
                @Override
                public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
                    super.onFailure(apiName, t, errorNo, strMsg);
                    activity.dismissLoadingDialog();
                    // response is the cached value captured above, which is null on this path, so
                    // lbsFlag keeps its current value and, by default, the list is shown.
                    initFragment(response);
                }

                @Override
                public void onSuccess(String apiName, Object object) {
                    super.onSuccess(apiName, object);
                    activity.dismissLoadingDialog();
                    // Takes the config from YYApplication rather than from the callback's object.
                    initFragment(YYApplication.getInstance().getConfigInfo());
                }
            });
        } else {
            initFragment(response);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isTrace() {
        return false;
    }
}
