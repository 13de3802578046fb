/*
 * Backs the official notice chat. requestData reads the current user's notices from the local
 * database on a background thread and posts the list. requestGetRewardData and
 * requestGetGoodAnswerData send an id to their endpoints and post the response to their own
 * LiveData. A network-level failure in either posts 0 to mErrorStatData. For the reward request, a
 * failure that carries a response body is posted to mGetRewardData, so its observer must check the
 * status itself. The good-answer request has no such override.
 */
package com.yy.leopard.business.msg;

import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.List;

/**
 * 官方模型
 */
public class AdminChatModel extends BaseViewModel {

    /**
     * Receives the notice list loaded in requestData, possibly replacing an earlier list.
     */
    private MutableLiveData<List<NoticeBean>> listMutableLiveData;
    //奖励领取
    private MutableLiveData<BaseResponse> mGetRewardData;
    /**
     * Gets only successful good-answer responses; failures go to mErrorStatData.
     */
    private MutableLiveData<BaseResponse> mGetGoodAnswerData;

    /**
     * Shared error signal for both HTTP requests; it always receives 0, so it does not say which
     * request failed.
     */
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        listMutableLiveData = new MutableLiveData<>();
        mGetRewardData = new MutableLiveData<>();
        mGetGoodAnswerData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    public MutableLiveData<List<NoticeBean>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public MutableLiveData<BaseResponse> getGetRewardData() {
        return mGetRewardData;
    }

    public MutableLiveData<BaseResponse> getmetGoodAnswerData() {
        return mGetGoodAnswerData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    //获取数据库通知的信息
    public void requestData() {
        // The query runs inside ThreadRequest.run off the caller's thread; the result goes through
        // ResultCallBack.
        ThreadsUtil.execute(new ThreadRequest<List<NoticeBean>>() {
            @Override
            public List<NoticeBean> run() {
                // The user id is turned into a string by concatenation to match the DAO parameter
                // type.
                return AppDatabase.getmInstance().noticeDao().getNotices(UserUtil.getUid() + "", "0");
            }
        }, new ResultCallBack<List<NoticeBean>>() {
            @Override
            public void result(List<NoticeBean> noticeBeans) {
                // setValue must run on the main thread, so this relies on ResultCallBack.result
                // being delivered there.
                if (listMutableLiveData != null) {
                    listMutableLiveData.setValue(noticeBeans);
                }
            }
        });
    }

    public void requestGetRewardData(String id) {
        // The only parameter sent is the id under the key "id".
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        HttpApiManger.getInstance().request("/lucky/receiveReward",
                requestParams, new GeneralRequestCallBack<BaseResponse>() {

                    @Override
                    protected void onSuccess(BaseResponse o) {
                        mGetRewardData.setValue(o);
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        super.onFailure(status, message);
                        // Posts 0 as a signal only; the status and message are left to the base
                        // handling.
                        mErrorStatData.setValue(0);
                    }

                    // Failures that still carry a body go to the same LiveData as successes,
                    // unlike the status-and-message failure above.
                    @Override
                    protected void onFailure(BaseResponse o, int status, String message) {
                        super.onFailure(o, status, message);
                        mGetRewardData.setValue(o);
                    }
                });
    }

    public void requestGetGoodAnswerData(String id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        // Same request shape as the reward call, with the same single "id" parameter.
        HttpApiManger.getInstance().request("/fastqa/receiveGood",
                requestParams, new GeneralRequestCallBack<BaseResponse>() {

                    @Override
                    protected void onSuccess(BaseResponse o) {
                        mGetGoodAnswerData.setValue(o);
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        super.onFailure(status, message);
                        // Shares the error LiveData with the reward request, so one observer sees
                        // failures from both.
                        mErrorStatData.setValue(0);
                    }
                });
    }
}
