/*
 * Shows an in-chat prompt asking whether to send an intercepted message, using the
 * UploadMediaResponse parsed from the message ext. Refresh logs a popup event and fills in the
 * title and button texts. Cancel, and send on its normal path, post an event carrying the item
 * position and then hide the item. The static params map carries the choice event between calls:
 * generateParams fills it, and umsClick logs a copy and then clears and nulls it.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.event.CancleSignalEvent;
import com.yy.leopard.business.msg.chat.event.SendSignalEvent;
import com.yy.leopard.business.user.activity.PhoneMarkActivity;
import com.yy.leopard.databinding.ChatItemSignalInterceptBinding;
import com.yy.leopard.response.UploadMediaResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 信号拦截
 */
public class ChatItemSignalInterceptHolder extends ChatBaseHolder<ChatItemSignalInterceptBinding> {

    private UploadMediaResponse mUploadMediaResponse;

    /**
     * This map is shared by all instances and by the static report methods; it is null from a
     * umsClick until the next generateParams.
     */
    public static Map<String, String> params = new HashMap<>();

    /**
     * These are the content types of the intercepted message, as returned by getMsgType().
     */
    public static final int MSG_INTERCEPT_TEXT = 1;
    public static final int MSG_INTERCEPT_VOICE = 2;
    public static final int MSG_INTERCEPT_IMAGE = 3;

    public ChatItemSignalInterceptHolder() {
        super(R.layout.chat_item_signal_intercept);
    }

    @Override
    public void refreshView() {
        // The ext is parsed once per refresh and kept in a field, so both click listeners read the
        // same values.
        mUploadMediaResponse = JSON.parseObject(getData().getExt(), UploadMediaResponse.class);
        Map map = new HashMap();
        map.put("touserid", getData().getSendId());
        map.put("type", mUploadMediaResponse.getFlipType() + "");
        UmsAgentApiManager.onEvent("xqLoveSignalPopup", map);

        mBinding.getRoot().setVisibility(View.VISIBLE);
        mBinding.titleText.setText(Html.fromHtml(mUploadMediaResponse.getFlipInfo()));
        mBinding.cancelButton.setText(mUploadMediaResponse.getFlipTextFalse());
        mBinding.sendButton.setText(mUploadMediaResponse.getFlipTextTrue());

        mBinding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击发送
                // When getJumpPhoneInt() is 1 and the user has no mobile number, PhoneMarkActivity
                // opens with code 7 and choice "2" is logged right away. The return then skips
                // SendSignalEvent and leaves the prompt visible.
                if(mUploadMediaResponse.getJumpPhoneInt() == 1 && TextUtils.isEmpty(UserUtil.getUser().getMobileNo())){
                    PhoneMarkActivity.openActivity(getActivity(), 7);
                    generateParams(getData().getSendId(),
                            mUploadMediaResponse.getFlipType(),
                            "2",
                            mUploadMediaResponse.getMsgType(),
                            getData().getContent());
                    umsClick();
                    return;
                }
                EventBus.getDefault().post(new SendSignalEvent(getItemPosition()));
                generateParams(getData().getSendId(),
                        mUploadMediaResponse.getFlipType(),
                        "1",
                        mUploadMediaResponse.getMsgType(),
                        getData().getContent());
                // For non-text types, params stays filled after the event is posted, so
                // umsClickVoice or umsClickImage can add a URL and log it.
                if (mUploadMediaResponse.getMsgType() == MSG_INTERCEPT_TEXT) {//文字类型需要上报事件
                    umsClick();
                }
                mBinding.getRoot().setVisibility(View.GONE);
            }
        });

        mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击取消
                // Cancel always records choice "0" and logs it before posting the event.
                generateParams(getData().getSendId(),
                        mUploadMediaResponse.getFlipType(),
                        "0",
                        mUploadMediaResponse.getMsgType(),
                        getData().getContent());
                umsClick();
                EventBus.getDefault().post(new CancleSignalEvent(getItemPosition()));
                mBinding.getRoot().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 信号拦截 点击统计
     */
    public static void umsClick() {
        // A copy is logged because the map is cleared next. params must be non-null here, which is
        // why umsClickVoice and umsClickImage check it first.
        UmsAgentApiManager.onEvent("xqLoveSignalChoice", new HashMap(params));
        params.clear();
        params = null;
    }

    public static void umsClickVoice(String url) {
        if (null != params) {
            params.put("recordingurl", url);
            umsClick();
        }
    }

    public static void umsClickImage(String url) {
        if (null != params) {
            params.put("pictureurl", url);
            umsClick();
        }
    }

    /**
     * This replaces params entirely and recreates the map if umsClick nulled it; numbers are
     * stored as strings, e.g. signaltype 3 becomes "3".
     */
    private void generateParams(String accid, int signaltype, String choice, int contenttype, String content) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        params.put("touserid", accid + "");
        params.put("type", signaltype + "");
        params.put("choice", choice);
        params.put("contenttype", contenttype + "");
        params.put("content", content);
    }

}
