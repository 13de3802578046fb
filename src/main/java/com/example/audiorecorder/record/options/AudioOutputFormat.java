/*
 * Container formats for RecorderHelper, each holding MediaRecorder's constant and the extension
 * appended to the recording's file name.
 */
package com.example.audiorecorder.record.options;

import android.media.MediaRecorder;

public enum AudioOutputFormat {
    AMR_NB(MediaRecorder.OutputFormat.AMR_NB, ".amr");

    /** The MediaRecorder.OutputFormat constant. */
    public final int value;
    public final String extension;

    AudioOutputFormat(int value, String extension) {
        this.value = value;
        this.extension = extension;
    }
}
