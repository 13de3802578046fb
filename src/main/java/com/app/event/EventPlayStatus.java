package com.app.event;

/**
 * Playback of a voice file has finished.
 */
public class EventPlayStatus {

    public String fileId;

    public EventPlayStatus(String fileId) {
        this.fileId = fileId;
    }
}
