package com.yy.leopard.business.space.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.AboutMeResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.business.space.response.TalkStatusResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile's requests: its header, the about-me items, inviting the owner to fill one, and
 * whether the interaction panel is shown to the viewer.
 */
public class SpaceInfoModel extends BaseViewModel {

    private MutableLiveData<AboutMeResponse> aboutMeLiveData;
    private MutableLiveData<MySpaceHeaderResponse> headerLiveData;

    @Override
    protected void onCreate() {
        aboutMeLiveData = new MutableLiveData<>();
        headerLiveData = new MutableLiveData<>();
    }

    public LiveData<AboutMeResponse> getAboutMeLiveData() {
        return aboutMeLiveData;
    }

    public LiveData<MySpaceHeaderResponse> getHeaderLiveData() {
        return headerLiveData;
    }

    /** Loads the header of the user's profile; a failure only shows its message. */
    public void spaceHeader(long userId) {
        HttpApiManger.getInstance().request("/space/header", user(userId),
                new Answer<MySpaceHeaderResponse>(headerLiveData, false) { });
    }

    /** Loads the user's about-me items; a failure only shows its message. */
    public void aboutMe(long userId) {
        HttpApiManger.getInstance().request("/space/aboutMe", user(userId),
                new Answer<AboutMeResponse>(aboutMeLiveData, false) { });
    }

    /** Asks the user to fill the about-me item of the type; null on a failed request. */
    public LiveData<BaseResponse> inviteForAboutMe(long userId, int type) {
        MutableLiveData<BaseResponse> result = new MutableLiveData<>();
        Map<String, Object> params = user(userId);
        params.put("type", type);
        HttpApiManger.getInstance().request("/space/inviteForAboutMe", params, new Answer<BaseResponse>(result, true) { });
        return result;
    }

    /** Whether the viewer gets the interaction panel on this profile; null on a failed request. */
    public LiveData<TalkStatusResponse> talkStatus(long userId) {
        MutableLiveData<TalkStatusResponse> result = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/space/talkStatus", user(userId),
                new Answer<TalkStatusResponse>(result, true) { });
        return result;
    }

    private static Map<String, Object> user(long userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return params;
    }

    /**
     * Status 0 goes to the live data. Where the caller handles every outcome (always), any other
     * answer goes there too, or null when the request failed; otherwise its message is shown.
     * Make it as an anonymous subclass ({@code new Answer<X>(...) { }}) so that the answer is read
     * into X.
     */
    public static class Answer<T extends BaseResponse> extends GeneralRequestCallBack<T> {
        private final MutableLiveData<T> target;
        private final boolean always;

        public Answer(MutableLiveData<T> target, boolean always) {
            this.target = target;
            this.always = always;
        }

        @Override
        protected void onSuccess(T response) {
            if (response.getStatus() == 0 || always) {
                target.setValue(response);
            } else {
                ToolsUtil.showToast(response.getToastMsg());
            }
        }

        @Override
        protected void onFailure(int status, String message) {
            if (always) {
                target.setValue(null);
            } else {
                ToolsUtil.showToast(message);
            }
        }
    }
}
