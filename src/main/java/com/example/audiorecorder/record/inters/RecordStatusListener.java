package com.example.audiorecorder.record.inters;

public interface RecordStatusListener {

    /** {@link com.example.audiorecorder.record.RecorderHelper#STATUS_RECORDING} or STATUS_STOPPED. */
    void recordStatus(int status);

    /** ERROR_START or ERROR_STOP of RecorderHelper. */
    void error(int error);
}
