/*
 * Shows a dialog where the user answers a received gift by typing a reply or by holding a button
 * to record a voice clip, then passes the result out through OnCommitListener. newInstance packs
 * the texts, the starting mode and the sender id into arguments, and initViews reads them back.
 * changeSendWay then shows or hides the voice panel and the switch links for that mode. Pressing
 * the record button starts the recorder, and on release the dialog finishes or cancels depending
 * on whether the finger is still over the button. The recorder's completion callback checks length
 * and speech before the listener sees the clip, and onDestroyView clears the recorder listeners
 * that initRecord sets.
 */
package com.yy.leopard.business.gift;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.youyuan.engine.core.base.BaseDialogFragment;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.AudioRecognitionUtil;
import com.yy.leopard.config.EmptyAudioConfig;
import com.yy.leopard.databinding.DialogReceiveGiftBinding;
import com.yy.leopard.socketio.bean.InputStatusBean;
import com.yy.leopard.socketio.utils.InputtingManager;
import com.yy.util.util.SoftKeyBroadManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReceiveGiftDialog extends BaseDialogFragment<DialogReceiveGiftBinding> implements View.OnClickListener {

    /**
     * Mode codes passed as "type". ONLY_TEXT_TYPE has no initializer, so it holds 0, and
     * changeSendWay handles TEXT_TYPE and any unmatched code in its final else branch.
     */
    public static int TEXT_TYPE = 1;
    public static int VOICE_TYPE = 2;
    public static int ONLY_VOICE_TYPE = 3;
    public static int ONLY_TEXT_TYPE;
    /**
     * Counts recordings the recognizer judged not to be speech; once it reaches
     * EmptyAudioConfig.holdNum, later clips skip recognition, and nothing in this dialog resets
     * it.
     */
    private int mEmptyCount = 0;
    /**
     * Latest raw screen coordinates of the finger, updated on every touch event and tested against
     * mRectF.
     */
    private float mRawX;
    private float mRawY;
    /**
     * Elapsed recording time from the recorder's time callback, shown in whole seconds in the hint
     * and reset to 0 on release.
     */
    private int mTimeMillis;
    /**
     * Screen bounds of the record button, measured on each ACTION_DOWN; the release, move and
     * timer paths read it, so they rely on a down event having come first.
     */
    private RectF mRectF;
    private OnCommitListener mListener;
    private String mSendid;
    private InputStatusBean inputStatusBean;
    /**
     * Recording state: RECEIVE_ING on press, then RECEIVE_FINISH or RECEIVE_CANCEL on release; the
     * completion callback reads it to choose between onCancel and the send checks.
     */
    private int RECEIVE_ING = 1;
    private int RECEIVE_FINISH = 2;
    private int RECEIVE_CANCEL = 3;
    private int receiveStat;
    public static final int SOURCE_HEART = 1;
    public static final int SOURCE_GIFT = 2;

    /**
     * Outcome callbacks; onCommitText and onCommitVoice pass the dialog itself because the dialog
     * does not dismiss itself after a send.
     */
    public interface OnCommitListener {

        void onCommitText(ReceiveGiftDialog dialog, String toMsg);

        void onCommitVoice(ReceiveGiftDialog dialog, AudioBean audioBean);
        void onEmptyVoice(AudioBean audioBean);

        void onCancel();

        void onTimeShort();
    }

    /**
     * The arguments written here are read back in initViews, where sendId is parsed as a long, so
     * it must be a numeric string.
     */
    public static ReceiveGiftDialog newInstance(String title, int type, String toTips, String voiceTips, int source, String sendId) {
        ReceiveGiftDialog confirmDialog = new ReceiveGiftDialog();
        Bundle data = new Bundle();
        data.putString("toTips", toTips);
        data.putString("voiceTips", voiceTips);
        data.putInt("type", type);
        data.putString("title", title);
        //数据来源
        data.putInt("source", source);
        //对方id
        data.putString("sendId", sendId);
        confirmDialog.setArguments(data);
        return confirmDialog;
    }

    @Override
    public void initViews() {
        String toTips = getArguments().getString("toTips");
        String voiceTips = getArguments().getString("voiceTips");
        int type = getArguments().getInt("type");
        changeSendWay(type);
        String title = getArguments().getString("title");
        mSendid = getArguments().getString("sendId");
        // parseLong throws if sendId is null or not numeric; the bean is pushed to
        // InputtingManager on each text edit and each recorder tick.
        inputStatusBean = new InputStatusBean(UserUtil.getUid(), Long.parseLong(mSendid), "1");
        // For sex 0 a fixed, centered title replaces the passed one; otherwise the HTML title is
        // applied only when it is non-empty.
        if (UserInfoCache.getInstance().getUserInfo().getSex() == 0) {
            mBinding.tvVoiceTitle.setText("礼物回执");
            mBinding.tvVoiceTitle.setGravity(Gravity.CENTER);
            mBinding.tvTextTitle.setText("礼物回执");
            mBinding.tvTextTitle.setGravity(Gravity.CENTER);
        } else {
            if (!TextUtils.isEmpty(title)) {
                mBinding.tvVoiceTitle.setText(Html.fromHtml(title));
                mBinding.tvTextTitle.setText(Html.fromHtml(title));
            }
        }
        if (!TextUtils.isEmpty(toTips)) {
            mBinding.tvVoiceAskTips.setText(Html.fromHtml(toTips));
            mBinding.tvTextTips.setText(Html.fromHtml(toTips));
        }
        if (TextUtils.isEmpty(voiceTips)) {
            mBinding.layoutVoiceTips.setVisibility(View.GONE);
        } else {
            mBinding.layoutVoiceTips.setVisibility(View.VISIBLE);
            mBinding.tvVoiceTips.setText(voiceTips);
        }
        mBinding.tvVoiceAskTips.setVisibility(TextUtils.isEmpty(toTips) ? View.GONE : View.VISIBLE);
        mBinding.tvTextTips.setVisibility(TextUtils.isEmpty(toTips) ? View.GONE : View.VISIBLE);
        initRecord();
        // This runs after changeSendWay, so for sex 0 both tvChangeText and tvChangeVoice stay hidden whatever type was
        // passed.
        if (UserInfoCache.getInstance().getUserInfo().getSex() == 0) {
            mBinding.tvChangeText.setVisibility(View.GONE);
            mBinding.tvChangeVoice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_receive_gift;
    }

    @Override
    public void initEvents() {
        mBinding.ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("TAG__", "MotionEvent: " + event.getAction());
                // Coordinates are stored for every action before branching, so the timer callback
                // and the release test see the finger's latest position.
                ReceiveGiftDialog.this.mRawX = event.getRawX();
                ReceiveGiftDialog.this.mRawY = event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Requests the recording permission with code 100, then marks the state as
                    // recording and measures the button before starting, so later events have a
                    // rectangle to test.
                    RecorderHelper.getmInstances().requestPermission(getActivity(), 100);
                    receiveStat = RECEIVE_ING;
                    UmsAgentApiManager.onEvent("xqClickRecording");
                    mRectF = calcViewScreenLocation(mBinding.ivRecord);
                    startRecord();
                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Example: lifting the finger over the button gives RECEIVE_FINISH, dragging
                    // off first gives RECEIVE_CANCEL; ACTION_CANCEL is judged the same way. The
                    // state is set before stopRecord so the completion callback sees it.
                    mTimeMillis = 0;

                    if (mRectF.contains(mRawX, mRawY)) {
                        //松手结束
                        receiveStat = RECEIVE_FINISH;
                    } else {
                        //松手取消
                        receiveStat = RECEIVE_CANCEL;
                    }
                    stopRecord();

                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (mRectF.contains(mRawX, mRawY)) {
                        // Whole seconds by integer division, e.g. mTimeMillis 3500 shows "3s";
                        // outside the button the hint turns red to warn that releasing cancels.
                        mBinding.tvRecordHint.setText("滑出按钮取消 " + mTimeMillis / 1000 + "s");
                    } else {

                        mBinding.tvRecordHint.setText(Html.fromHtml("<font color='#ff0000'>松手取消发送 " + mTimeMillis / 1000 + "s</font>"));
                    }
                    return true;
                } else {


                    // Any other action resets the hint and returns false, leaving the event
                    // unconsumed.
                    cancelVoice();
                    Log.e("TAG__", "MotionEvent: " + event.getAction());
                }
                return false;
            }
        });
        mBinding.etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the confirm button's background follows whether the field has text.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.selector_all_btn_43dp);
                } else {
                    mBinding.btnConfirm.setBackgroundResource(R.mipmap.btn_43dp_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputStatusBean != null) {
                    InputtingManager.updateStatus(inputStatusBean);
                }
            }
        });
        mBinding.tvTextTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In debug builds a long press on the title copies the tip text into the reply
                // field; returning false leaves the long press unconsumed.
                if (ToolsUtil.isDebug()) {
                    mBinding.etReply.setText(mBinding.tvTextTips.getText().toString());
                }
                return false;
            }
        });
        mBinding.close.setOnClickListener(this);
        mBinding.textClose.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.tvChangeText.setOnClickListener(this);
        mBinding.tvChangeVoice.setOnClickListener(this);
        mBinding.layoutVoice.setOnClickListener(this);

    }

    /**
     * Bounds in screen coordinates, comparable with MotionEvent raw coordinates; e.g. a 200x120
     * view at (100, 800) gives RectF(100, 800, 300, 920).
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    private void startRecord() {
        AudioRecorderOptions options = new AudioRecorderOptions();
        // Caps the clip at 60 * 1000 = 60000 and records AMR-NB; the time callback also stops once
        // the time exceeds 60000, so whichever comes first ends it.
        options.setMaxLength(60 * 1000);
        options.setEncoder(AudioEncoder.AMR_NB);
        options.setOutputFormat(AudioOutputFormat.AMR_NB);

        RecorderHelper.getmInstances().startRecord(getActivity(), options);
        mBinding.ivRecord.setImageResource(R.mipmap.icon_scene_voice_pressed_bg);
    }

    /**
     * Hides the keyboard, sets panel visibility for the mode and logs the switch with source "1"
     * for voice modes and "0" for text modes; the only-voice branch leaves layoutVoice's
     * visibility as it was.
     */
    private void changeSendWay(int type) {
        SoftKeyBroadManager.hideKeyboard(getActivity(), mBinding.etReply);
        Map<String, String> map = new HashMap<String, String>();
        if (type == VOICE_TYPE) {

            map.put("source", "1");
            mBinding.layoutVoice.setVisibility(View.VISIBLE);
        } else if (type == ONLY_TEXT_TYPE) {
            map.put("source", "0");
            mBinding.layoutVoice.setVisibility(View.INVISIBLE);
            mBinding.tvChangeVoice.setVisibility(View.GONE);

        } else if (type == ONLY_VOICE_TYPE) {
            map.put("source", "1");
            mBinding.tvChangeText.setVisibility(View.GONE);

        } else {
            map.put("source", "0");
            mBinding.layoutVoice.setVisibility(View.INVISIBLE);
        }
        UmsAgentApiManager.onEvent("xqClickSwitch", map);
    }

    private void initRecord() {
        // With a listener and a clip present: a cancelled state calls onCancel, length 2000 or
        // less calls onTimeShort with a toast, otherwise the clip is checked by speech recognition
        // while mEmptyCount is below holdNum, or sent straight to onCommitVoice once it is not.
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean audioBean) {
                cancelVoice();
                if (mListener != null && audioBean != null) {
                    if (receiveStat == RECEIVE_CANCEL) {
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    } else {
                        // The boundary is inclusive: a length of 2000 is rejected, 2001 goes on.
                        if (audioBean.getLength() <= 2000) {
                            UmsAgentApiManager.onEvent("xqSendFailureRecording");
                            ToolsUtil.showToast("录制时间过短");
                            if (mListener != null) {
                                mListener.onTimeShort();
                            }
                        } else {
                            if (mEmptyCount < EmptyAudioConfig.holdNum) {
                                try {
                                    // Recognition reads the PCM file; a positive result sends the
                                    // clip, a negative one increments mEmptyCount and reports
                                    // onEmptyVoice.
                                    AudioRecognitionUtil.recognize(audioBean.getPcmPath(), new AudioRecognitionUtil.AudioRecognitionListener() {
                                        @Override
                                        public void recognitionResult(boolean b, String s) {
                                            if (b && mListener != null) {
                                                //模型判定为语音，返回结果
                                                mListener.onCommitVoice(ReceiveGiftDialog.this, audioBean);
                                            } else {
                                                //模型判定为非语音
                                                mEmptyCount++;
                                                if (mListener != null) {
                                                    mListener.onEmptyVoice(audioBean);
                                                }
                                            }
                                        }
                                    });
                                } catch (IOException e) {
                                    // An IOException sends the clip unchecked, while any other
                                    // exception only prints its trace and the listener hears
                                    // nothing.
                                    e.printStackTrace();
                                    mListener.onCommitVoice(ReceiveGiftDialog.this, audioBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mListener.onCommitVoice(ReceiveGiftDialog.this, audioBean);
                            }
                        }
                    }
                }
            }
        });
        // Per-tick handler: stores the time and refreshes typing status; after release it only
        // resets the hint, otherwise it updates the hint and enforces the time limit.
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int timeMillis) {
                Log.e("TAG__", "time-- " + timeMillis + "receiveStat " + receiveStat);
                ReceiveGiftDialog.this.mTimeMillis = timeMillis;
                if (inputStatusBean != null) {
                    InputtingManager.updateStatus(inputStatusBean);
                }

                if (receiveStat == RECEIVE_FINISH || receiveStat == RECEIVE_CANCEL) {
                    cancelVoice();
                } else {

                    // An mRawX of 0, its initial value, skips the rectangle test and shows the
                    // in-button hint.
                    if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                        Log.e("TAG", "控件外");
                        mBinding.tvRecordHint.setText(Html.fromHtml("<font color='#ff0000'>松手取消发送 " + mTimeMillis / 1000 + "s</font>"));
                    } else {
                        mBinding.tvRecordHint.setText("滑出按钮取消 " + mTimeMillis / 1000 + "s");
                    }
                    // This stop happens while receiveStat is still RECEIVE_ING, so the completion
                    // handler treats the clip as finished, not cancelled.
                    if (mTimeMillis > 60 * 1000) {    //录制时间超过60秒，则手动执行松开的效果
                        stopRecord();
                    }
                }

            }
        });
        // Drives the waveform animation from recorder status and restores the idle icon on stop;
        // an error stops only the waveform.
        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
                if (status == RecorderHelper.STATUS_STOPPED) {
                    mBinding.waveRecord.stopRecord();
                    mBinding.ivRecord.setImageResource(R.mipmap.icon_scene_voice_normal);

                } else if (status == RecorderHelper.STATUS_RECORDING) {
                    mBinding.waveRecord.startRecord();
                }
            }

            @Override
            public void error(int error) {
                mBinding.waveRecord.stopRecord();

            }
        });
    }

    /**
     * Resets only the hint, not the recorder; the red warning comes from an HTML font tag, so
     * plain text with this grey restores the normal look.
     */
    private void cancelVoice() {
        mBinding.tvRecordHint.setText("按住，2s以上");
        mBinding.tvRecordHint.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Leaves receiveStat unchanged, so the completion callback acts on whatever state the caller
     * left.
     */
    public void stopRecord() {
        mBinding.ivRecord.setImageResource(R.mipmap.icon_scene_voice_normal);
        RecorderHelper.getmInstances().stopRecord(getActivity());
        cancelVoice();
    }

    @Override
    protected void setDialogStyle() {
        // Writes the attributes back unchanged and centers the window.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }


    public void setOnCommitListener(OnCommitListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three recorder listeners set in initRecord so their callbacks no longer reach
        // this dialog's views after they are destroyed.
        RecorderHelper.getmInstances().setCompleteListener(null);
        RecorderHelper.getmInstances().setTimeListener(null);
        RecorderHelper.getmInstances().setStatusListener(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_confirm://发送
                // Sends the trimmed text without dismissing; the listener receives the dialog to
                // close it.
                SoftKeyBroadManager.hideKeyboard(getActivity(), mBinding.etReply);
                if (mListener != null) {
                    mListener.onCommitText(this, mBinding.etReply.getText().toString().trim());
                }
                break;
            // close and text_close log the cancel event before dismissing, while btn_cancel
            // dismisses without logging.
            case R.id.close:
                UmsAgentApiManager.onEvent("xqClickCancel");
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_change_voice:
                changeSendWay(VOICE_TYPE);
                break;
            case R.id.text_close:
                UmsAgentApiManager.onEvent("xqClickCancel");
                dismiss();
                break;

            case R.id.tv_change_text:
                changeSendWay(TEXT_TYPE);
                break;
        }
    }


}
