package com.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.app.R;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.util.EventBusHelper;
import com.app.util.voice.RecordFileOperator;
import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.yy.util.DisplayUtil;

import java.io.File;

/**
 * Shown while a voice is recorded (while the record button is held): it records through
 * {@link RecorderHelper} and shows the seconds so far. Closing it ends the recording; the clip is
 * kept under the name given to {@link #show(String)} and announced with {@link EventRecordComplete}
 * (auto when the longest length ended it). Recorder problems are announced with
 * {@link EventRecordStatus}.
 */
public class RecordVoiceDialog extends Dialog {

    /** The longest recording, in milliseconds. */
    private static final int MAX_LENGTH = 60 * 1000;

    private final TextView timeView;
    private boolean stopping;

    public RecordVoiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeView = new TextView(context);
        int padding = DisplayUtil.dip2px(24);
        timeView.setPadding(padding, padding, padding, padding);
        timeView.setGravity(Gravity.CENTER);
        setContentView(timeView);
    }

    /** Starts recording into the voice file named name, and shows the dialog. */
    public void show(final String name) {
        stopping = false;
        timeView.setText(getContext().getString(R.string.record_voice_time, 0));
        RecorderHelper helper = RecorderHelper.getmInstances();
        if (getContext() instanceof Activity) {
            helper.requestPermission((Activity) getContext(), 1);
        }
        helper.setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int timeMillis) {
                timeView.setText(getContext().getString(R.string.record_voice_time, timeMillis / 1000));
            }
        });
        helper.setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
            }

            @Override
            public void error(int error) {
                EventBusHelper.getDefault().post(new EventRecordStatus(getContext().getString(
                        error == RecorderHelper.ERROR_START ? R.string.record_voice_failed : R.string.record_voice_short)));
            }
        });
        helper.setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean audioBean) {
                if (audioBean == null) {
                    return;
                }
                File target = new File(RecordFileOperator.getInstance().createFilePath(name));
                target.delete();
                String path = new File(audioBean.getPath()).renameTo(target) ? target.getAbsolutePath() : audioBean.getPath();
                EventBusHelper.getDefault().post(new EventRecordComplete(path, audioBean.getLength() / 1000, !stopping));
            }
        });
        AudioRecorderOptions options = new AudioRecorderOptions();
        options.setMaxLength(MAX_LENGTH);
        helper.startRecord(getContext(), options);
        show();
    }

    /** Ends the recording (if one runs) and closes. */
    @Override
    public void dismiss() {
        stopping = true;
        RecorderHelper.getmInstances().stopRecord(getContext());
        super.dismiss();
    }
}
