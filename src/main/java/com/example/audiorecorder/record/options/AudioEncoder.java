/*
 * Audio encoders RecorderHelper can use, each holding MediaRecorder's matching constant.
 */
package com.example.audiorecorder.record.options;

import android.media.MediaRecorder;

public enum AudioEncoder {
    AMR_NB(MediaRecorder.AudioEncoder.AMR_NB);

    /** The MediaRecorder.AudioEncoder constant. */
    public final int value;

    AudioEncoder(int value) {
        this.value = value;
    }
}
