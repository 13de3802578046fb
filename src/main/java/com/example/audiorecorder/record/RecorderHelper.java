/*
 * Records the microphone with one shared MediaRecorder and reports progress, status and the
 * finished clip through listeners. startRecord builds the output file in the cache's audio folder,
 * configures and starts the recorder, then posts a tick that reports elapsed time every 100 ms.
 * stopRecord removes the tick, stops and releases the recorder, and hands an AudioBean or null to
 * the complete listener. A non-null mRecorder marks a running recording, so starting twice or
 * stopping while idle does nothing. A max length set in the options ends the recording through the
 * same stopRecord path.
 */
package com.example.audiorecorder.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioRecorderOptions;

import java.io.File;

/**
 * Records the microphone with MediaRecorder into the app's cache folder, one recording at a time.
 * Listeners are called on the main thread.
 */
public class RecorderHelper {

    public static final int STATUS_RECORDING = 1;
    public static final int STATUS_STOPPED = 2;
    public static final int ERROR_START = 1;
    public static final int ERROR_STOP = 2;
    private static final long TICK_MILLIS = 100;

    private static RecorderHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private String mPath;
    private long mStartTime;
    private OnCompleteListener mCompleteListener;
    private RecordTimeListener mTimeListener;
    private RecordStatusListener mStatusListener;

    /**
     * The tick reposts itself every 100 ms until stopRecord removes it. Elapsed time uses
     * elapsedRealtime, so changes to the wall clock do not affect it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRecorder != null && mTimeListener != null) {
                mTimeListener.time((int) (SystemClock.elapsedRealtime() - mStartTime));
            }
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    /**
     * Creates the single shared instance lazily; synchronized so two threads cannot each create
     * one.
     */
    public static synchronized RecorderHelper getmInstances() {
        if (sInstance == null) {
            sInstance = new RecorderHelper();
        }
        return sInstance;
    }

    public void setCompleteListener(OnCompleteListener listener) {
        mCompleteListener = listener;
    }

    public void setTimeListener(RecordTimeListener listener) {
        mTimeListener = listener;
    }

    public void setStatusListener(RecordStatusListener listener) {
        mStatusListener = listener;
    }

    /** Asks for the microphone permission unless it is already granted. */
    public void requestPermission(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
        }
    }

    /** Starts a recording; ignored while one is running. The max length stops it by itself. */
    public void startRecord(final Context context, AudioRecorderOptions options) {
        if (mRecorder != null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        // The file name is the current time in milliseconds followed by the format's extension,
        // such as .amr for AMR_NB.
        mPath = new File(dir, System.currentTimeMillis() + options.getOutputFormat().extension).getAbsolutePath();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(options.getOutputFormat().value);
            recorder.setAudioEncoder(options.getEncoder().value);
            // A max length of 0 or less leaves the recording unlimited.
            if (options.getMaxLength() > 0) {
                recorder.setMaxDuration(options.getMaxLength());
            }
            recorder.setOutputFile(mPath);
            recorder.setOnInfoListener((mr, what, extra) -> {
                // Only the running recorder reaching its limit triggers stopRecord.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && mr == mRecorder) {
                    stopRecord(context);
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // When any setup step fails, the partly written file is deleted and ERROR_START is
            // reported. mRecorder stays null, so a later startRecord can try again.
            recorder.release();
            new File(mPath).delete();
            if (mStatusListener != null) {
                mStatusListener.error(ERROR_START);
            }
            return;
        }
        // mRecorder is set only after start succeeds, so a failed start leaves the helper idle.
        mRecorder = recorder;
        mStartTime = SystemClock.elapsedRealtime();
        if (mStatusListener != null) {
            mStatusListener.recordStatus(STATUS_RECORDING);
        }
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    /** Ends the running recording and hands the clip to the complete listener. */
    public void stopRecord(Context context) {
        if (mRecorder == null) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        // Length is measured before stopping, from mStartTime to now: starting at 5000 ms and
        // stopping at 8200 ms of elapsed realtime gives 3200.
        int length = (int) (SystemClock.elapsedRealtime() - mStartTime);
        boolean saved = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was captured yet
            saved = false;
        }
        mRecorder.release();
        mRecorder = null;
        // STATUS_STOPPED is reported even when stop failed, and before ERROR_STOP, so listeners
        // always see the recording end.
        if (mStatusListener != null) {
            mStatusListener.recordStatus(STATUS_STOPPED);
        }
        if (!saved) {
            new File(mPath).delete();
            if (mStatusListener != null) {
                mStatusListener.error(ERROR_STOP);
            }
        }
        if (mCompleteListener != null) {
            // The recorded file serves as both the path and the pcm path.
            mCompleteListener.onComplete(saved ? new AudioBean(mPath, length, mPath) : null);
        }
    }
}
