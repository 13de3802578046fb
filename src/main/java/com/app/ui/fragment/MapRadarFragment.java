/*
 * Shows a rippling radar animation while it fetches nearby users, then hands at most ten of them
 * to other screens as JSON strings through an event bus. Creating the view starts the animation
 * and sends one request built from the uploaded location. The fragment is itself the network
 * callback, so onSuccess or onFailure finishes the flow by posting an UpdateMapFragmentEvent and
 * removing the request's task. The ripple runs only while the fragment is resumed: onPause stops
 * it and onResume restarts it.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.event.UpdateMapFragmentEvent;
import com.app.model.LocationInfo;
import com.app.model.NearbyUser;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.response.GetNearbyUserResponse;
import com.app.util.EventBusHelper;
import com.app.widget.RippleBackground;
import com.google.gson.Gson;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;

/**
 * 地图雷达的态势图
 */
public class MapRadarFragment extends MyFragment implements NewHttpResponeCallBack {

    /**
     * Set in initView, so it stays null until the view has been inflated; this is why the
     * lifecycle methods check it.
     */
    private RippleBackground mRippleBackground;

    @Override
    protected void onVisible(boolean isInit) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_radar_fragment_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRippleBackground = (RippleBackground) view.findViewById(R.id.id_rb_skee_ripplr);
        mRippleBackground.startRippleAnimation();

        // The request is sent once per view creation, and its answer arrives in onSuccess or
        // onFailure below.
        getNearbyPersonLists();

    }

    /**
     * 请求附近的人信息
     */
    private void getNearbyPersonLists() {
        LocationInfo locationInfo = YYApplication.getInstance().getUploadLocation();
        GetNearbyUserRequest request = new GetNearbyUserRequest(locationInfo, "2");
        RequestApiData.getInstance().getNearbyUser(request, GetNearbyUserResponse.class, this);
    }

    /**
     * 跳转 到 地图加载用户的那个fragment
     */
    private void jumpMapUsersFragment(ArrayList<NearbyUser> listUsers) {

        UpdateMapFragmentEvent event = new UpdateMapFragmentEvent();
        ArrayList<String> jsons = new ArrayList<>();
        // A null or empty list still produces an event, carrying an empty list of strings, so
        // receivers are told to refresh even when nobody was found.
        if (listUsers != null && !listUsers.isEmpty()) {
            for (NearbyUser user : listUsers) {
                // Each user becomes its own JSON string rather than one JSON array.
                String json = new Gson().toJson(user);
                jsons.add(json);
            }
        }
        event.setJsons(jsons);
        // 发送信息 刷新 图片加载
        EventBusHelper.getDefault().post(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mRippleBackground is only set once the view has been inflated.
        if (mRippleBackground != null) {
            mRippleBackground.startRippleAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRippleBackground != null) {
            mRippleBackground.stopRippleAnimation();
        }
    }

    @Override
    public void onResponeStart(String apiName) {

    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object object) {
        // Only the nearby-user request is handled here; any other API name goes straight to task
        // removal.
        if ("/nearby/getNearbyUser".equals(apiName)) {
            GetNearbyUserResponse response = (GetNearbyUserResponse) object;
            // A null response sends no event at all, unlike onFailure.
            if (response != null) {
                ArrayList<NearbyUser> tempUsers = response.getListUser();
                ArrayList<NearbyUser> listUsers = new ArrayList<>();
                if (tempUsers != null && !tempUsers.isEmpty()) {
                    for (NearbyUser user : tempUsers) {
                        // 最多只要 10个
                        if (listUsers.size() > 9) {
                            break;
                        } else {
                            listUsers.add(user);
                        }
                    }
                }
                jumpMapUsersFragment(listUsers);
            }
        }
        // Runs for every API name, so the task is released after each callback.
        RequestApiData.getInstance().removeAsyncTask(this, apiName);
    }

    @Override
    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
        // A failure is reported the same way as an empty result, so the receivers still refresh,
        // showing no users.
        jumpMapUsersFragment(new ArrayList<NearbyUser>());
        RequestApiData.getInstance().removeAsyncTask(this, apiName);
    }
}
