package com.example.audiorecorder.record.inters;

public interface RecordTimeListener {

    /** Milliseconds recorded so far, reported about ten times a second. */
    void time(int timeMillis);
}
