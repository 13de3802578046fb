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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The server calls of a chat. Each answer is posted to the live data the call returns; a failed
 * call posts null.
 */
public class ChatModel extends BaseViewModel {

    /** Whether password-free payment is signed. */
    public MutableLiveData<SignStatusResponse> signStatus() {
        return call("/pay/signStatus", null, SignStatusResponse.class);
    }

    /** Pays the IM switch without a password (needs a signed payment). */
    public MutableLiveData<GoSmsNoPasswordPayResponse> goSmsNoPasswordPay() {
        return call("/pay/goSmsNoPasswordPay", null, GoSmsNoPasswordPayResponse.class);
    }

    /** The messages with the user and the state of the match-go button. */
    public MutableLiveData<MatchGoQAResponse> history(String otherUserId, int source) {
        Map<String, Object> params = params(otherUserId);
        params.put("source", source);
        return call("/chat/history", params, MatchGoQAResponse.class);
    }

    /** Starts a match-go quiz with the user: its question arrives as a message. */
    public MutableLiveData<MatchGoQAResponse> startMatchGo(String otherUserId) {
        return call("/mg/startGame", params(otherUserId), MatchGoQAResponse.class);
    }

    /** Asks to switch the chat's IM mode; popupType names the paywall to show (0: none). */
    public MutableLiveData<ChangeSwitchResponse> changeSwitch(String otherUserId) {
        return call("/chat/changeSwitch", params(otherUserId), ChangeSwitchResponse.class);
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
        return call("/notice/list", null, NoticeListResponse.class);
    }

    /** Sends the request and posts its answer of the given type, or null when it fails. */
    private static <T extends BaseResponse> MutableLiveData<T> call(String path, Map<String, Object> params,
            final Class<T> type) {
        final MutableLiveData<T> data = new MutableLiveData<>();
        HttpApiManger.getInstance().request(path, params, new GeneralRequestCallBack<T>() {
            @Override
            protected Type responseType() {
                return type;
            }

            @Override
            protected void onSuccess(T response) {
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
