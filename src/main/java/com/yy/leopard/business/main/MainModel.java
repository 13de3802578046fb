/*
 * Holds one LiveData per request, so screens observe the results instead of waiting on callbacks.
 * payWelfare and getTaskGradeList can each be called again. Each success replaces the previous
 * value, and observers get the latest one.
 */
package com.yy.leopard.business.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.main.response.GetTaskGradeListResponse;
import com.yy.leopard.business.main.response.PayWelfareResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

/**
 * The main tabs' offers: the new-user pay welfare of men and the like tasks of women. Each answer
 * is posted to its LiveData; a failed request posts nothing.
 */
public class MainModel extends BaseViewModel {

    private MutableLiveData<PayWelfareResponse> payWelfareResponseData;
    private MutableLiveData<GetTaskGradeListResponse> getTaskGradeListData;

    @Override
    protected void onCreate() {
        // The getters hand out these fields, so they must be read only after onCreate has run, or
        // they return null.
        payWelfareResponseData = new MutableLiveData<>();
        getTaskGradeListData = new MutableLiveData<>();
    }

    public LiveData<PayWelfareResponse> getPayWelfareResponseData() {
        return payWelfareResponseData;
    }

    public LiveData<GetTaskGradeListResponse> getGetTaskGradeListData() {
        return getTaskGradeListData;
    }

    public void payWelfare() {
        HttpApiManger.getInstance().request("/pay/payWelfare", new GeneralRequestCallBack<PayWelfareResponse>() {
            @Override
            protected void onSuccess(PayWelfareResponse response) {
                // setValue is LiveData's main-thread setter, so it relies on onSuccess being
                // delivered on the main thread.
                payWelfareResponseData.setValue(response);
            }
        });
    }

    public void getTaskGradeList() {
        HttpApiManger.getInstance().request("/task/getTaskGradeList", new GeneralRequestCallBack<GetTaskGradeListResponse>() {
            @Override
            protected void onSuccess(GetTaskGradeListResponse response) {
                // A failed request leaves the previous value in place, so an observer may still
                // hold an older task list.
                getTaskGradeListData.setValue(response);
            }
        });
    }
}
