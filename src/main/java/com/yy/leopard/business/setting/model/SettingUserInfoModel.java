/*
 * Holds one LiveData of the VIP level, which getUserLevel fills from the server and
 * getUserLevelData hands to observers. The field is assigned only in onCreate, so onCreate must
 * run before either method is used.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.setting.response.UserVipLevelResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

/**
 * The signed-in user's settings: here, the VIP level as the server has it. A failed request posts
 * nothing.
 */
public class SettingUserInfoModel extends BaseViewModel {

    private MutableLiveData<UserVipLevelResponse> userLevelData;

    @Override
    protected void onCreate() {
        userLevelData = new MutableLiveData<>();
    }

    public LiveData<UserVipLevelResponse> getUserLevelData() {
        return userLevelData;
    }

    public void getUserLevel() {
        HttpApiManger.getInstance().request("/user/getUserLevel", new GeneralRequestCallBack<UserVipLevelResponse>() {
            @Override
            protected void onSuccess(UserVipLevelResponse response) {
                // Each success replaces the value, so calling getUserLevel again notifies
                // observers again.
                userLevelData.setValue(response);
            }
        });
    }
}
