package com.app.event;

/**
 * A message from the recorder to show to the user.
 */
public class EventRecordStatus {

    public String msg;

    public EventRecordStatus(String msg) {
        this.msg = msg;
    }
}
