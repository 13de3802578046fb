/*
 * Wraps two HTTP calls for the one-to-one match screen. get1v1DramaMatchBarrage writes to one
 * shared LiveData. It posts the response on status 0 and null with a toast on any other status, a
 * null body or a failure, so an observer gets a value for every request. fastQaUser returns a new
 * LiveData per call, posts the response on status 0 and null on failure. On a non-zero status or a
 * null body it posts nothing.
 */
package com.yy.leopard.business.match1v1;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.cose.response.StartGameResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

public class MatchOneVOneModel extends BaseViewModel {

    /**
     * Shared by every barrage request, so each result replaces the previous one for all observers.
     */
    private MutableLiveData<Get1v1DramaMatchBarrageResponse> mDramaMatchBarrage;

    @Override
    protected void onCreate() {
        // Must run before getDramaMatchBarrage or a fetch, or the field is still null.
        mDramaMatchBarrage = new MutableLiveData<>();
    }

    public LiveData<Get1v1DramaMatchBarrageResponse> getDramaMatchBarrage() {
        return mDramaMatchBarrage;
    }

    public void get1v1DramaMatchBarrage() {
        HttpApiManger.getInstance().request("/drama1v1/get1v1DramaMatchBarrage",
                new GeneralRequestCallBack<Get1v1DramaMatchBarrageResponse>() {
                    @Override
                    protected void onSuccess(Get1v1DramaMatchBarrageResponse response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                mDramaMatchBarrage.setValue(response);
                            } else {
                                // Uses the server's toast message when present, otherwise the
                                // fixed failure text.
                                ToolsUtil.showToast(TextUtils.isEmpty(response.getToastMsg()) ? "获取数据失败" : response
                                        .getToastMsg
                                                ());
                                // Posting null lets the observer clear its loading flag even
                                // though no barrages arrived.
                                mDramaMatchBarrage.setValue(null);
                            }
                        } else {
                            ToolsUtil.showToast("获取数据失败");
                            mDramaMatchBarrage.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        // The base handling runs first, then the server message is shown as a
                        // toast.
                        super.onFailure(status, message);
                        ToolsUtil.showToast(message);
                        mDramaMatchBarrage.setValue(null);
                    }
                });
    }

    //1v1
    public LiveData<StartGameResponse> fastQaUser() {
        // Local to this call, so only the caller's observer sees this request's result.
        MutableLiveData<StartGameResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/gameEnter/fastQaUser",
                new GeneralRequestCallBack<StartGameResponse>() {
                    @Override
                    protected void onSuccess(StartGameResponse response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                liveData.setValue(response);
                            } else {
                                // No value is posted here, so the caller's observer is never
                                // notified for this outcome.
                                ToolsUtil.showToast(response.getToastMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        // No toast here; the caller treats null as having no partner and shows its
                        // own message.
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

}
