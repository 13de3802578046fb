package com.app.event;

/**
 * A voice recording is finished and saved.
 */
public class EventRecordComplete {

    public String filePath;
    public int timeLength; // seconds
    public boolean auto; // true when the recording stopped by itself

    public EventRecordComplete(String filePath, int timeLength, boolean auto) {
        this.filePath = filePath;
        this.timeLength = timeLength;
        this.auto = auto;
    }
}
