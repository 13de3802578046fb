package com.yy.leopard.business.msg.chat;

import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.msg.NoticeListResponse;
import com.yy.leopard.business.msg.chat.bean.ChangeSwitchResponse;
import com.yy.leopard.business.msg.chat.bean.GoSmsNoPasswordPayResponse;
import com.yy.leopard.business.msg.chat.bean.MatchGoQAResponse;
import com.yy.leopard.business.msg.chat.bean.SignStatusResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The server calls of a chat. Each answer is posted to the live data the call returns; a failed
 * call posts null.
 */
public class ChatModel extends BaseViewModel {

    /** Whether password-free payment is signed. */
    public MutableLiveData<SignStatusResponse> signStatus() {
        final MutableLiveData<SignStatusResponse> data = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/pay/signStatus", new GeneralRequestCallBack<SignStatusResponse>() {
            @Override
            protected void onSuccess(SignStatusResponse response) {
                data.setValue(response);
            }

            @Override
            protected void onFailure(int status, String message) {
                data.setValue(null);
            }
        });
        return data;
    }

    /** Pays the IM switch without a password (needs a signed payment). */
    public MutableLiveData<GoSmsNoPasswordPayResponse> goSmsNoPasswordPay() {
        final MutableLiveData<GoSmsNoPasswordPayResponse> data = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/pay/goSmsNoPasswordPay", new GeneralRequestCallBack<GoSmsNoPasswordPayResponse>() {
            @Override
            protected void onSuccess(GoSmsNoPasswordPayResponse response) {
                data.setValue(response);
            }

            @Override
            protected void onFailure(int status, String message) {
                data.setValue(null);
            }
        });
        return data;
    }

    /** The messages with the user and the state of the match-go button. */
    public MutableLiveData<MatchGoQAResponse> history(String otherUserId, int source) {
        Map<String, Object> params = params(otherUserId);
        params.put("source", source);
        return matchGo("/chat/history", params);
    }

    /** Starts a match-go quiz with the user: its question arrives as a message. */
    public MutableLiveData<MatchGoQAResponse> startMatchGo(String otherUserId) {
        return matchGo("/mg/startGame", params(otherUserId));
    }

    /** Asks to switch the chat's IM mode; popupType names the paywall to show (0: none). */
    public MutableLiveData<ChangeSwitchResponse> changeSwitch(String otherUserId) {
        final MutableLiveData<ChangeSwitchResponse> data = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/chat/changeSwitch", params(otherUserId), new GeneralRequestCallBack<ChangeSwitchResponse>() {
            @Override
            protected void onSuccess(ChangeSwitchResponse response) {
                data.setValue(response);
            }

            @Override
            protected void onFailure(int status, String message) {
                data.setValue(null);
            }
        });
        return data;
    }

    /** Sends the choice (1 send, 0 cancel) made on the signal card msgId. */
    public void signalChoice(String msgId, String otherUserId, int choice) {
        Map<String, Object> params = params(otherUserId);
        params.put("msgId", msgId);
        params.put("choice", choice);
        HttpApiManger.getInstance().request("/chat/signalChoice", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
            }
        });
    }

    /** The official notices of the current user. */
    public MutableLiveData<NoticeListResponse> notices() {
        final MutableLiveData<NoticeListResponse> data = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/notice/list", new GeneralRequestCallBack<NoticeListResponse>() {
            @Override
            protected void onSuccess(NoticeListResponse response) {
                data.setValue(response);
            }

            @Override
            protected void onFailure(int status, String message) {
                data.setValue(null);
            }
        });
        return data;
    }

    private MutableLiveData<MatchGoQAResponse> matchGo(String path, Map<String, Object> params) {
        final MutableLiveData<MatchGoQAResponse> data = new MutableLiveData<>();
        HttpApiManger.getInstance().request(path, params, new GeneralRequestCallBack<MatchGoQAResponse>() {
            @Override
            protected void onSuccess(MatchGoQAResponse response) {
                data.setValue(response);
            }

            @Override
            protected void onFailure(int status, String message) {
                data.setValue(null);
            }
        });
        return data;
    }

    private static Map<String, Object> params(String otherUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("otherUserId", otherUserId);
        return params;
    }
}
