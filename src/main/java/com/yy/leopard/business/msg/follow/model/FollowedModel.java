/*
 * Sends one batch-follow request and returns a new LiveData that the request's answer callback
 * fills. Each call makes its own LiveData, so callers must observe the one returned to them.
 */
package com.yy.leopard.business.msg.follow.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.model.SpaceInfoModel;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Following users.
 */
public class FollowedModel extends BaseViewModel {

    /** Follows the users of the comma-separated ids in one request; null on a failed request. */
    public LiveData<BaseResponse> batchFollow(String ids) {
        MutableLiveData<BaseResponse> result = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        HttpApiManger.getInstance().request("/follow/batchFollow", params,
                new SpaceInfoModel.Answer<BaseResponse>(result, true) { });
        // This returns before the request finishes, and the value arrives later through the
        // callback.
        return result;
    }
}
