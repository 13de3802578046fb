package com.example.audiorecorder.record.options;

/**
 * How {@link com.example.audiorecorder.record.RecorderHelper} records; the defaults are AMR-NB
 * with no length limit.
 */
public class AudioRecorderOptions {

    private int maxLength;
    private AudioEncoder encoder = AudioEncoder.AMR_NB;
    private AudioOutputFormat outputFormat = AudioOutputFormat.AMR_NB;

    /** Longest recording in milliseconds; 0 means no limit. */
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public AudioEncoder getEncoder() {
        return encoder;
    }

    public void setEncoder(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    public AudioOutputFormat getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(AudioOutputFormat outputFormat) {
        this.outputFormat = outputFormat;
    }
}
