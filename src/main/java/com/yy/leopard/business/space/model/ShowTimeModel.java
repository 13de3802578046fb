/*
 * Holds the show-time response in live data and loads it with one request per call, keyed by the
 * user id.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.response.GetShowTimeResponse;
import com.yy.leopard.http.HttpApiManger;

import java.util.HashMap;
import java.util.Map;

/**
 * The files of a user's show-time block.
 */
public class ShowTimeModel extends BaseViewModel {

    private MutableLiveData<GetShowTimeResponse> showTimeData;

    @Override
    protected void onCreate() {
        showTimeData = new MutableLiveData<>();
    }

    public LiveData<GetShowTimeResponse> getShowTimeData() {
        return showTimeData;
    }

    /** Loads the block's files; only a successful answer reaches the live data. */
    public void getShowTime(long userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // With always false, a non-zero status or a failed request only shows a toast. The empty
        // braces make an anonymous subclass so that the answer type can be read.
        HttpApiManger.getInstance().request("/space/getShowTime", params,
                new SpaceInfoModel.Answer<GetShowTimeResponse>(showTimeData, false) { });
    }
}
