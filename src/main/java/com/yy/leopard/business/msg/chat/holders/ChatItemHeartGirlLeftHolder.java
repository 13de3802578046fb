/*
 * Shows a chat message whose extension JSON holds a list of heart gifts, lets the user claim an
 * unclaimed one, and runs a reward countdown on each row. refreshView parses the message ext into
 * a GirlHeartBean and binds its heart list to ChatGirlHeartAdapter. Tapping a row with status 0
 * runs checkExpireHeart, then requestChangeAsk, then showReceiveDialog. A text answer from that
 * dialog goes to receiveScore; a voice answer first passes through uploadVoice and
 * uploadVoiceSuccess. receiveScore writes the new status back into the message ext, inserts the
 * answer as a sent chat message and picks the result dialog, with verifyResult driving
 * VerifyDialog in role-play mode. Countdown timers are kept per row, and initCountdown,
 * initCountdownView and timerStart call each other again whenever a timer finishes.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.audiorecorder.model.AudioBean;
import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.youyuan.engine.core.adapter.BaseViewHolder;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.dialog.BeckoningChatTipsDialog;
import com.yy.leopard.business.gift.ReceiveGiftDialog;
import com.yy.leopard.business.msg.assistant.response.HeartAskResponse;
import com.yy.leopard.business.msg.chat.adapter.ChatAdapter;
import com.yy.leopard.business.msg.chat.bean.GirlHeartBean;
import com.yy.leopard.business.msg.chat.bean.ReceiveGiftResponse;
import com.yy.leopard.business.msg.chat.ui.NewUserGiftGetDialog;
import com.yy.leopard.business.msg.chat.ui.VerifyDialog;
import com.yy.leopard.business.space.dialog.GetPointDialog;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.SpeechRecognitionUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.config.EmptyAudioConfig;
import com.yy.leopard.databinding.ChatItemHeartGirlLeftBinding;
import com.yy.leopard.databinding.ItemChatGirlHeartBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.event.ReceiveGiftEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestSubCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.socketio.bean.MessageExt;
import com.yy.util.util.DateTimeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:意图里面的礼物大礼包列表
 */
public class ChatItemHeartGirlLeftHolder extends ChatBaseHolder<ChatItemHeartGirlLeftBinding> {
    /**
     * Static registry shared by every holder instance; timerStart adds each started timer here
     * under a fresh integer key.
     */
    public static Map<Integer, CountDownTimer> timerMap = new HashMap<>();
    /**
     * Counter used as the next timerMap key. It is post-incremented per started timer, so the keys
     * run 0, 1, 2 and never collide.
     */
    public static int timerMapSize;
    /**
     * Parsed form of the current message's ext; its heart list is the adapter's data, so changes
     * to a row bean show up when this object is serialized again.
     */
    private GirlHeartBean mItemMessageBean;//messageBean的拓展实体
    private ChatGirlHeartAdapter mAdapter;
    /**
     * Last successful /assistant/changeAskInfo response; stays null until one arrives, and the
     * analytics methods read its title and tips.
     */
    private HeartAskResponse mHeartAskResponse;
    /**
     * Created by showVerifyDialog in role-play mode; receiveScore and verifyResult use it to tell
     * whether the answer is shown with a verification animation.
     */
    private VerifyDialog mVerifyDialog;
    /**
     * Zero-based adapter position of the last tapped row, reported as loveorder in
     * onSendVoiceUmsEvent.
     */
    private int mCurrentClickHeart;//当前点开的是第几个

    /**
     * Binds the holder to the chat_item_heart_girl_left layout.
     */
    public ChatItemHeartGirlLeftHolder() {
        super(R.layout.chat_item_heart_girl_left);
    }

    @Override
    public void refreshView() {
        final MessageBean mMessageBean = getData();
        // A missing or unparsable ext yields null here, which the check below handles by clearing
        // the list.
        mItemMessageBean = JSON.parseObject(getData().getExt(), GirlHeartBean.class);
        // Stops every row timer left from the previous bind before this message's rows are bound
        // again.
        timerCancel();
        if (mItemMessageBean == null) {
            mBinding.rvHeart.setAdapter(null);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvHeart.setLayoutManager(linearLayoutManager);

        // Copies the sender's avatar into every heart entry so each row can show it.
        for (GirlHeartBean.HeartListBean heartListBean : mItemMessageBean.getHeartList()) {
            heartListBean.setUserIconUrl(mMessageBean.getAvatar());//用于显示头像姓名
        }
        // The adapter gets the same list object held by mItemMessageBean, so status changes made
        // on row beans are included when that bean is written back to the ext.
        mAdapter = new ChatGirlHeartAdapter(mMessageBean, mItemMessageBean.getHeartList());
        mAdapter.setUid(getData().getSendId());
        mAdapter.setActivity(getActivity());
        mBinding.rvHeart.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        /**
         * 点击未领取的意图时先检测是否过期
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrentClickHeart = position;
                // Only rows with giftStatus 0 react; expired (-1) and claimed (1) rows ignore
                // taps.
                if (mItemMessageBean.getHeartList().get(position).getGiftStatus() == 0) {
                    checkExpireHeart(mMessageBean, mItemMessageBean.getHeartList().get(position), position);
                    UmsAgentApiManager.onHeartCardClick(mMessageBean.getSendId(), mMessageBean.getTypeId(), mMessageBean.getMsgId());
                }
            }
        });
    }

    /**
     * 检测意图是否过期
     */
    private void checkExpireHeart(MessageBean mMessageBean, GirlHeartBean.HeartListBean heartListBean, int position) {
        // Captured so the callback serializes the bean that contains heartListBean, even if
        // refreshView has parsed a new one in the meantime.
        final GirlHeartBean itemMessageBean = mItemMessageBean;
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("heartId", heartListBean.getId());
        // Asks the server whether this heart is still valid; status 0 continues to the claim flow,
        // and any other status marks it expired locally.
        HttpApiManger.getInstance().request("/assistant/isExpireHeart", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                Map<String, String> map = new HashMap<>();
                map.put("touserid", mMessageBean.getSendId());
                map.put("lovenumber", mAdapter.getData().size() + "");
                // -~position equals position + 1, so the first row (position 0) is logged as "1".
                map.put("loveorder", -~position + "");
                if (data.getStatus() == 0) {
                    //请求意图弹框以及接口
                    requestChangeAsk(mMessageBean, mMessageBean.getSendId(), heartListBean);
                    map.put("state", "1");
                } else {
                    //意图已经过期
                    heartListBean.setGiftStatus(-1);
                    mMessageBean.setExt(JSON.toJSONString(itemMessageBean));
                    // Persisting the message triggers a refresh, after which the row shows as
                    // expired.
                    MessageBeanDaoUtil.saveAndNotify(mMessageBean, null);
                    map.put("state", "1");//意图已经过期也是成功的
                }
                map.put("touchgiftorderid", heartListBean.getId());
                UmsAgentApiManager.onEvent("xqLoveClick", map);
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                ToolsUtil.showToast(errMsg);
            }
        });
    }

    /**
     * 改动意图
     */
    private void requestChangeAsk(MessageBean mMessageBean, String targetUserId, GirlHeartBean.HeartListBean heartListBean) {
        // Fetches the question to answer for this heart; only status 0 opens the answer dialog.
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        params.put("heartId", heartListBean.getId());
        HttpApiManger.getInstance().request("/assistant/changeAskInfo", params, new GeneralRequestCallBack<HeartAskResponse>() {
            @Override
            protected void onSuccess(HeartAskResponse data) {
                // Stored before the status check, so later analytics use the latest response even
                // when it carried an error.
                mHeartAskResponse = data;
                if (data.getStatus() == 0) {
                    showReceiveDialog(mMessageBean, data, heartListBean);
                } else {
                    ToolsUtil.showErrorToast(data.getToastMsg());
                }
            }
        });
    }

    /**
     * 展示意图接收dialog
     **/
    private void showReceiveDialog(MessageBean mMessageBean, HeartAskResponse data, GirlHeartBean.HeartListBean heartListBean) {
        // Until the HAS_SHOW_BECKONING_TIPS preference is true, the guide dialog is shown instead,
        // and its reply handler calls this method again; that second call reaches the answer
        // dialog only once the preference reads true.
        if (!ShareUtil.getBoolean("HAS_SHOW_BECKONING_TIPS", false)) {//引导用户如何使用
            BeckoningChatTipsDialog beckoningChatTipsDialog = new BeckoningChatTipsDialog();
            beckoningChatTipsDialog.show(getActivity().getSupportFragmentManager());
            beckoningChatTipsDialog.setOnReplyListener(new BeckoningChatTipsDialog.OnReplyListener() {
                @Override
                public void onReply() {
                    beckoningChatTipsDialog.dismiss();
                    showReceiveDialog(mMessageBean, data, heartListBean);
                }
            });
            return;
        }
        ReceiveGiftDialog receiveGiftDialog = ReceiveGiftDialog.newInstance(data.getTitle(), data.getMediaType(),
                data.getTips(), data.getVoiceRandomTips(), ReceiveGiftDialog.SOURCE_HEART, mMessageBean.getSendId());
        receiveGiftDialog.setOnCommitListener(new ReceiveGiftDialog.OnCommitListener() {
            @Override
            public void onCommitVoice(ReceiveGiftDialog dialog, AudioBean audioBean) {
                uploadVoice(mMessageBean, audioBean, data, heartListBean, false, data.getTips());
                dialog.dismiss();
            }

            @Override
            public void onCommitText(ReceiveGiftDialog dialog, String content) {
                // Empty text is rejected with a toast and the dialog stays open.
                if (!TextUtils.isEmpty(content)) {
                    // In role-play mode the text verification dialog (type 0) is opened before the
                    // claim request, so receiveScore reports the outcome through verifyResult
                    // instead of a toast.
                    if (UserUtil.isRolePlayMode()) {
                        showVerifyDialog(0);
                    }
                    receiveScore(mMessageBean, heartListBean, null, 0, null, content, data.getTips());
                    dialog.dismiss();
                } else {
                    ToolsUtil.showToast("不能输入空内容");
                }
            }

            @Override
            public void onEmptyVoice(AudioBean audioBean) {
                //用户录了空语音
                onSendVoiceUmsEvent(mMessageBean, "", "6", "", "", "", "");
                // Empty recordings are uploaded only when the config flag is 1; with the empty
                // flag set, the upload callbacks neither claim nor show errors.
                if (EmptyAudioConfig.isUpload == 1) {
                    uploadVoice(mMessageBean, audioBean, data, heartListBean, true, data.getTips());
                }
                ToolsUtil.showToast("说话声音大点才行哦~");
            }

            @Override
            public void onTimeShort() {
                // Records a too-short recording with result code "4"; the cancel handler below
                // uses "5".
                onSendVoiceUmsEvent(mMessageBean, "", "4", "", "", "", "");
            }

            @Override
            public void onCancel() {
                onSendVoiceUmsEvent(mMessageBean, "", "5", "", "", "", "");
            }
        });
        // Guards against showing the same dialog instance twice.
        if (receiveGiftDialog != null && !receiveGiftDialog.isAdded()) {
            receiveGiftDialog.show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * 上传语音
     */
    private void uploadVoice(final MessageBean mMessageBean, AudioBean audioBean, final HeartAskResponse data, final GirlHeartBean.HeartListBean heartListBean, final boolean b, final String tips) {
        // Recordings of 2000 ms or less are ignored entirely; 2001 ms and above are processed.
        if (audioBean != null && audioBean.getLength() > 2000) {
            // Role-play mode with a real recording goes through speech recognition, which returns
            // both the upload result and the recognized text used as the answer content.
            if (UserUtil.isRolePlayMode() && !b) {
                showVerifyDialog(1);
                // The type code argument is chosen from the empty flag.
                SpeechRecognitionUtil.recognize(audioBean, b ? "39001" : "30001",
                        new GeneralRequestSubCallBack<SpeechRecognitionUtil.SpeechRecognitionnResponse>() {
                            @Override
                            public void onSuccess(SpeechRecognitionUtil.SpeechRecognitionnResponse data) {
                                // A recognized reply continues to uploadVoiceSuccess, passing the
                                // recognition result as the answer text.
                                if (data != null) {
                                    if (!b)
                                        uploadVoiceSuccess(mMessageBean, data.getUploadVoiceResponse(), heartListBean, tips, data.getRecognitionResult());
                                }
                            }

                            @Override
                            public void onFailure(int errCode, String errMsg) {
                                mVerifyDialog.dismiss();
                                if (!b)
                                    ToolsUtil.showToast("语音上传失败");
                            }
                        });
            } else {
                // Plain upload path: the server gets the file, its duration and a type code chosen
                // by the empty flag.
                HashMap<String, Object> params = new HashMap<>(3);
                params.put("voice", new File(audioBean.getPath()));
                // Integer division converts milliseconds to whole seconds; 3500 ms becomes 3.
                params.put("voiceTime", audioBean.getLength() / (1000));
                if (b) {
                    params.put("type", "39001");
                } else {
                    params.put("type", "30011");
                }
                HttpApiManger.getInstance().upload("voice", "/upload/uploadAudio", HttpMediaType.AUDIO,
                        params, new File(audioBean.getPath()), null, new GeneralRequestCallBack<UploadVoiceResponse>() {
                            @Override
                            protected void onSuccess(UploadVoiceResponse response) {
                                // Only non-empty recordings continue to the claim; no recognized
                                // text is passed, so receiveScore sends no answerContent for this
                                // path.
                                if (response != null) {
                                    if (!b)
                                        uploadVoiceSuccess(mMessageBean, response, heartListBean, tips, null);
                                }
                            }

                            @Override
                            protected void onFailure(int errCode, String errMsg) {
                                super.onFailure(errCode, errMsg);
                                if (!b)
                                    ToolsUtil.showToast("语音上传失败");
                            }
                        });
            }
        }
    }

    /**
     * 验证弹框
     */
    private void showVerifyDialog(int type) {
        // A new dialog replaces the previous reference each time; type 0 is text verification and
        // type 1 is voice verification, which changes the delays in verifyResult.
        mVerifyDialog = new VerifyDialog();
        mVerifyDialog.setType(type);
        mVerifyDialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * 上传语音成功
     */
    private void uploadVoiceSuccess(MessageBean mMessageBean, UploadVoiceResponse response, GirlHeartBean.HeartListBean heartListBean, String tips, String recognitionResult) {
        // Builds the voice payload (audio URL plus duration) that receiveScore serializes into the
        // sent voice message.
        MessageExt messageExt = new MessageExt();
        messageExt.setUrl(response.getAudioPath());
        messageExt.setTime((int) response.getTime());
        // mediaType 2 marks a voice answer; receiveScore treats any value other than 0 as voice.
        receiveScore(mMessageBean, heartListBean, response, 2, messageExt, recognitionResult, tips);
    }

    /**
     * 领取意图
     */
    private void receiveScore(MessageBean mMessageBean, GirlHeartBean.HeartListBean heartListBean, final UploadVoiceResponse uploadVoiceResponse, final int mediaType, final MessageExt messageExt, final String content, final String tips) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetUserId", mMessageBean.getSendId());
        params.put("heartId", heartListBean.getId());//意图id
        if (uploadVoiceResponse != null) {
            params.put("voiceId", uploadVoiceResponse.getId());//语音答案id
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("answerContent", content);//文字答案
        }
        if (UserUtil.isRolePlayMode()) {
            // In role-play mode the text after the first "</font>" tag, minus one more character,
            // is sent as matchText; for "<font>Q</font> hello" this yields "hello", and tips
            // without the tag are sent unchanged.
            params.put("matchText", tips.contains("</font>") ? tips.substring(tips.indexOf("</font>") + ("</font>").length() + 1) : tips);//匹配答案
        }
        // askId is filled with the same heart id sent as heartId.
        params.put("askId", heartListBean.getId());//意图的关联id
        // The ext is parsed again here, so heartListBean is not an element of this new list; the
        // loop below copies it in by id.
        final GirlHeartBean itemMessageBean = JSON.parseObject(mMessageBean.getExt(), GirlHeartBean.class);
        params.put("giftOrderId", itemMessageBean.getGiftOrderId());//礼物订单id
        HttpApiManger.getInstance().request("/assistant/getRedGift", params, new GeneralRequestCallBack<ReceiveGiftResponse>() {
            @Override
            protected void onSuccess(final ReceiveGiftResponse data) {
                if (data.getStatus() == 0) {
                    // Status 1 marks the heart as claimed; the adapter then hides its countdown
                    // and shows the points text.
                    heartListBean.setGiftStatus(1);
                    heartListBean.setGiftScore(data.getIntegralCount());
                    if (data.getGiftRewardView() != null) {
                        heartListBean.setRewardIntegral(data.getGiftRewardView().getRewardIntegral());
                        heartListBean.setSuccessGetReward(data.getGiftRewardView().isSuccessGetReward());
                    }
                    List<GirlHeartBean.HeartListBean> heartList = itemMessageBean.getHeartList();
                    // Every entry whose id matches is replaced, so duplicate ids would all receive
                    // the claimed bean.
                    for (int i = 0; i < heartList.size(); i++) {
                        if (TextUtils.equals(heartList.get(i).getId(), heartListBean.getId())) {
                            heartList.set(i, heartListBean);
                        }
                    }
                    mMessageBean.setExt(JSON.toJSONString(itemMessageBean));
                    MessageBeanDaoUtil.saveAndNotify(mMessageBean, null);
                    // mediaType 0 inserts the answer as a text message; any other value inserts a
                    // voice message built from messageExt.
                    if (mediaType == 0) {//文字
                        MessageBean messageBean = ToolsUtil.createSentMessage(ChatAdapter.TYPE_TEXT, content, 0, "", mMessageBean.getSendId(), mMessageBean.getNickName(), mMessageBean.getAvatar());
                        // The new message's send time is one millisecond after the synced current
                        // time.
                        messageBean.setSendTime(TimeSyncUtil.currentTimeMillis() + 1);
                        MessageBeanDaoUtil.saveAndNotify(messageBean, null);
                        // -~data.getStage() sends the stage plus one, so stage 0 is logged as "1".
                        onSendVoiceUmsEvent(mMessageBean, "", "1", content, -~data.getStage() + "", data.getMatchPercent() + "", content);
                        UmsAgentApiManager.onHeartAnswerSend(mMessageBean.getSendId(), data.getDramaInfo(), mHeartAskResponse.getTitle(), mHeartAskResponse.getTips(), content, "", "", data.getMatchPercent(), data.getIntegralCount(), heartListBean.getId());
                    } else {//语音
                        MessageBean messageBean = ToolsUtil.createSentMessage("10003", "", 0, JSON.toJSONString(messageExt), mMessageBean.getSendId(), mMessageBean.getNickName(), mMessageBean.getAvatar());
                        messageBean.setSendTime(TimeSyncUtil.currentTimeMillis() + 1);
                        MessageBeanDaoUtil.saveAndNotify(messageBean, null);
                        onSendVoiceUmsEvent(mMessageBean, uploadVoiceResponse.getAudioPath(), "1", "", -~data.getStage() + "", data.getMatchPercent() + "", content);
                        UmsAgentApiManager.onHeartAnswerSend(mMessageBean.getSendId(), data.getDramaInfo(), mHeartAskResponse.getTitle(), mHeartAskResponse.getTips(), "", uploadVoiceResponse.getAudioPath(), content, data.getMatchPercent(), data.getIntegralCount(), heartListBean.getId());
                    }
                    getActivity().setPushTipJurisdictionWindowView(data.getPushTipJurisdictionWindowView());
                    // roleModel 0 shows the points dialog, 1 routes through the verification
                    // dialog, and 2 shows the new-user gift dialog; other values show nothing.
                    switch (data.getRoleModel()) {
                        case 0:
                            showGiftDialog(data);
                            break;
                        case 1:
                            verifyResult(1, data.getIntegralCount(), data);
                            break;
                        case 2:
                            showNewUserGiftDialog(data);
                            break;
                    }
                } else {
                    // This status also logs result code "7" together with the uploaded audio path
                    // when there is one.
                    if (data.getStatus() == -90161) {//语音答案不正确发送的umseventid
                        onSendVoiceUmsEvent(mMessageBean, uploadVoiceResponse == null ? "" : uploadVoiceResponse.getAudioPath(), "7", "", -~data.getStage() + "", data.getMatchPercent() + "", content);
                    }
                    // When a verification dialog is on screen it shows the failure; otherwise the
                    // server message is shown as a toast.
                    if (mVerifyDialog != null && mVerifyDialog.isAdded()) {
                        verifyResult(0, 0, data);
                    } else {
                        ToolsUtil.showToast(data.getToastMsg());
                    }
                }
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                // Result 0 never reads data, so passing null here is only used to show the failure
                // in any open verification dialog.
                verifyResult(0, 0, null);
                ToolsUtil.showToast(errMsg);
                onSendVoiceUmsEvent(mMessageBean, "", "3", content, "", "", content);
            }
        });
    }

    /**
     * 验证的结果
     *
     * @param result 0 错误 1正确
     */
    private void verifyResult(final int result, int score, final ReceiveGiftResponse data) {
        // Without a verification dialog this method does nothing, so no result dialog is shown
        // from here.
        if (mVerifyDialog != null) {
            if (mVerifyDialog.getType() == 0) {//文字验证时延时显示结果
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVerifyDialog.result(result);
                    }
                }, 1800);
            } else {
                mVerifyDialog.result(result);
            }
            if (result > 0) {
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVerifyDialog.dismiss();
                        // After closing, roleModel 2 shows the new-user gift dialog and any other
                        // value shows the points dialog.
                        if (data.getRoleModel() == 2) {
                            showNewUserGiftDialog(data);
                        } else {
                            showGiftDialog(data);
                        }
                    }
                }, mVerifyDialog.getType() == 0 ? 2800 : 1000);
            }
        }
    }

    /**
     * umseventid后台要存的东西都在这里了
     */
    private void onSendVoiceUmsEvent(MessageBean mMessageBean, String url, String type, String content, String stage, String matchText, String answer) {
        Map<String, String> map = new HashMap<>();
        map.put("touserid", mMessageBean.getSendId());//被采集的对象
        // Reports the opposite of the current user's sex code: a current user with sex 0 is sent
        // as "1", any other value as "0".
        map.put("tousersex", UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "1" : "0");//被采集的对象的性别 0=男;1=女
        if (mHeartAskResponse != null) {
            map.put("askId", mHeartAskResponse.getAskInfo().getAskId() + "");//意图id
            map.put("title", mHeartAskResponse.getTitle());//标题
            map.put("askcontent", mHeartAskResponse.getTips());//意图问题
        }
        if (!TextUtils.isEmpty(url)) {
            map.put("recordingurl", url);//录音回答地址
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("recordingresult", type);//录音回答结果
        }
        if (!TextUtils.isEmpty(stage)) {
            map.put("helpertype", stage);//小助手第stage阶段
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("txtcontent", content);//点赞弹出的文字
        }
        if (!TextUtils.isEmpty(answer)) {
            map.put("content", answer);//回答内容
        }
        if (!TextUtils.isEmpty(matchText)) {
            map.put("matchvalue", matchText);//匹配度
        }
        // Zero-based, unlike the loveorder in checkExpireHeart, which sends position plus one.
        map.put("loveorder", mCurrentClickHeart + "");//点赞是第几个
        UmsAgentApiManager.onEvent("xqHelperRecordingInfo", map);
    }

    /**
     * Running countdown per row view holder, so rebinding a row cancels only that row's previous
     * timer.
     */
    private final Map<BaseViewHolder, CountDownTimer> timers = new HashMap<>();
    /**
     * 0 means no running reward, 1 the additional style and 2 the normal style; rows are bound one
     * after another, which overwrites it.
     */
    private int currentCountdownState = 0;

    /**
     * 初始化额外倒计时相关变量
     */
    private void initCountdown(MessageBean mMessageBean, List<GirlHeartBean.ListReward> listRewards, BaseViewHolder helper, GirlHeartBean.HeartListBean heartListBean) {
        // Each row keeps its own timer; a bind cancels only the timer of the row it binds.
        timerCancel(helper);
        // Men, expired rows, claimed rows and messages without rewards show no countdown.
        if (UserUtil.isMan() || heartListBean.getGiftStatus() == -1 || heartListBean.getGiftStatus() == 1 || com.dalmerel.common.utils.CollectionUtils.isEmpty(listRewards)) {
            helper.getView(R.id.layout_countdown_normal).setVisibility(View.GONE);
            helper.getView(R.id.layout_countdown_additional).setVisibility(View.GONE);
            timerCancel(helper);
        } else {
            currentCountdownState = 0;
            long now;
            // The first reward in list order whose end time is still ahead wins; with rewards
            // ending in 5 and 30 minutes, the first is chosen now, and after it ends the timer's
            // onFinish picks the second.
            for (GirlHeartBean.ListReward listReward : listRewards) {
                now = TimeSyncUtil.currentTimeMillis();
                if (now < listReward.getEndTime()) {
                    if (listReward.isReward())
                        //1：额外，2：正常
                        currentCountdownState = 1;
                    else
                        currentCountdownState = 2;
                    initCountdownView(mMessageBean, listReward, helper, heartListBean);
                    return;
                }
            }
            // No reward still running: the row is marked expired and the ext is saved with the
            // updated status.
            if (currentCountdownState == 0) {
                helper.getView(R.id.layout_countdown_normal).setVisibility(View.GONE);
                helper.getView(R.id.layout_countdown_additional).setVisibility(View.GONE);
                helper.getView(R.id.tv_receive).setBackgroundResource(R.mipmap.bg_no_receive_gift);
                (((TextView) helper.getView(R.id.tv_receive))).setText("已过期");
                heartListBean.setGiftStatus(-1);
                mMessageBean.setExt(JSON.toJSONString(mItemMessageBean));
                MessageBeanDaoUtil.saveAndNotify(mMessageBean, null);
                timerCancel(helper);
            }
        }
    }

    /**
     * 初始化额外倒计时View
     */
    private void initCountdownView(MessageBean mMessageBean, GirlHeartBean.ListReward listReward, BaseViewHolder helper, GirlHeartBean.HeartListBean heartListBean) {
        helper.getView(R.id.layout_countdown_normal).setVisibility(View.GONE);
        helper.getView(R.id.layout_countdown_additional).setVisibility(View.GONE);
        if (currentCountdownState == 1) {
            // Color "1" selects the first additional-reward artwork; any other value selects the
            // second.
            if (listReward.getColor().equals("1")) {
                ((ImageView) helper.getView(R.id.iv_countdown_additional_tag)).setImageResource(R.mipmap.bg_gift_countdown_additional_one_tag);
                helper.getView(R.id.layout_countdown_additional_bg).setBackgroundResource(R.mipmap.bg_gift_countdown_additional_one);
            } else {
                ((ImageView) helper.getView(R.id.iv_countdown_additional_tag)).setImageResource(R.mipmap.bg_gift_countdown_additional_two_tag);
                helper.getView(R.id.layout_countdown_additional_bg).setBackgroundResource(R.mipmap.bg_gift_countdown_additional_two);
            }
            helper.getView(R.id.layout_countdown_additional).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_countdown_additional_title)).setText(listReward.getDescribe());
            ((TextView) helper.getView(R.id.tv_countdown_additional_value)).setText(listReward.getAdditionalDescribe());
        } else {
            helper.getView(R.id.layout_countdown_normal).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_countdown_normal_title)).setText(listReward.getDescribe());
        }
        long now = TimeSyncUtil.currentTimeMillis();
        // Duration is the time left until the reward ends; an end time 60 000 ms away gives 60
        // ticks of one second.
        timerStart(mMessageBean, listReward.getEndTime() - now, helper, heartListBean);
    }

    /**
     * Stops and forgets every row timer of this holder; the static timerMap keeps its entries.
     */
    private void timerCancel() {
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        timers.clear();
    }

    private void timerCancel(BaseViewHolder helper) {
        CountDownTimer timer = timers.remove(helper);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 正式倒计时timer
     */
    private void timerStart(MessageBean mMessageBean, long duration, final BaseViewHolder helper, final GirlHeartBean.HeartListBean item) {
        timerCancel(helper);
        // The field may be overwritten by later row binds, so the state is captured here to keep
        // updating the view that this timer belongs to.
        final int countdownState = currentCountdownState;
        CountDownTimer timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownState == 1) {
                    ((TextView) helper.getView(R.id.tv_countdown_additional_time)).setText(DateTimeUtils.formatTimeAll(millisUntilFinished));
                } else {
                    ((TextView) helper.getView(R.id.tv_countdown_normal_time)).setText(DateTimeUtils.formatTimeAll(millisUntilFinished));
                }
            }
            @Override
            public void onFinish() {
                //判断一次，如果发现更高级的就提升显示，不然就显示已过期
                initCountdown(mMessageBean, mItemMessageBean.getListReward(), helper, item);
            }
        };
        timer.start();
        timers.put(helper, timer);
        // Also registers the timer in the static map under the next counter value.
        timerMap.put(timerMapSize++, timer);
    }

    /**
     * Binds one heart-gift row: gift image, sender portrait, claim button state by giftStatus,
     * then the reward countdown.
     */
    class ChatGirlHeartAdapter extends BaseQuickAdapter<GirlHeartBean.HeartListBean, BaseViewHolder> {
        private String uid;
        private Activity mActivity;
        private MessageBean mMessageBean;

        public ChatGirlHeartAdapter(MessageBean mMessageBean, @Nullable List<GirlHeartBean.HeartListBean> data) {
            super(R.layout.item_chat_girl_heart, data);
            this.mMessageBean = mMessageBean;
        }

        /**
         * Returns an empty string instead of null.
         */
        public String getUid() {
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Activity getActivity() {
            return mActivity;
        }

        public void setActivity(Activity mActivity) {
            this.mActivity = mActivity;
        }

        @Override
        protected void convert(BaseViewHolder helper, GirlHeartBean.HeartListBean item) {
            // Sets full width on each row, since the item view may have been inflated without
            // layout params.
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The data binding object is used here only to reach the portrait view.
            ItemChatGirlHeartBinding bindgBinding = DataBindingUtil.bind(helper.itemView);
            com.youyuan.engine.core.imageloader.ImageLoadManager.getInstance().displayImage(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_gift));
            setOtherPortrait(bindgBinding.portrait, uid);
            helper.setVisible(R.id.tv_receive, true);
            if (item.getGiftStatus() == 0) {
                helper.setText(R.id.tv_receive, "").setBackgroundRes(R.id.tv_receive, R.mipmap.bg_receive_gift);
            } else if (item.getGiftStatus() == -1) {
                helper.setText(R.id.tv_receive, "已过期").setBackgroundRes(R.id.tv_receive, R.mipmap.bg_no_receive_gift);
            } else {//领取完成了
                if (item.getGiftScore() > 0) {
                    if (item.isSuccessGetReward()) {
                        // A granted extra reward is added to the score; 10 points plus a 5-point
                        // reward shows 获得15积分.
                        helper.setText(R.id.tv_receive, "获得" + (item.getGiftScore() + item.getRewardIntegral()) + "积分").setBackgroundRes(R.id.tv_receive, R.mipmap.bg_no_receive_gift);
                    } else {
                        helper.setText(R.id.tv_receive, "获得" + item.getGiftScore() + "积分").setBackgroundRes(R.id.tv_receive, R.mipmap.bg_no_receive_gift);
                    }
                } else {//不需要显示积分
                    // A claimed heart with no positive score hides the button altogether.
                    helper.setVisible(R.id.tv_receive, false);
                }
            }
            // Runs after the status display, so a reward that has just run out can replace the
            // button with the expired look and save -1.
            initCountdown(mMessageBean, mItemMessageBean.getListReward(), helper, item);//特惠领取
        }
    }

    private void showGiftDialog(ReceiveGiftResponse data) {
        // Without giftRewardView nothing happens, including no event and no timer reset.
        if (data != null && data.getGiftRewardView() != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReceiveGiftEvent(-1000));
            GetPointDialog dialog = GetPointDialog.newInstance(data.getGiftRewardView().getRewardDescribe(), data.getIntegralCount(),
                    data.getGiftRewardView().getRewardIntegral(), data.getGiftRewardView().isSuccessGetReward(), data.getPushTipJurisdictionWindowView());
            dialog.show(getActivity().getSupportFragmentManager());
            getGiftAdditional(data.getGiftRewardView().getRewardId());
            // Stops all row timers and rebinds the rows so each countdown restarts from the
            // updated statuses; the claimed row no longer shows one.
            timerCancel();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 收获新手礼包
     */
    private void showNewUserGiftDialog(ReceiveGiftResponse data) {
        if (data != null) {
            // Posts the same gift event as showGiftDialog before showing the new-user dialog.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReceiveGiftEvent(-1000));
            NewUserGiftGetDialog dialog = NewUserGiftGetDialog.newInstance(data.getIntegralCount());
            dialog.show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * 请求礼包的额外奖励
     */
    public void getGiftAdditional(String giftPackageRecordId) {
        // Sends the reward id from the claim response to /gift/getGiftAdditional; the success
        // callback does nothing with the response.
        HashMap<String, Object> params = new HashMap<>();
        params.put("giftPackageRecordId", giftPackageRecordId);
        HttpApiManger.getInstance().request("/gift/getGiftAdditional", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {

            }
        });
    }
}
