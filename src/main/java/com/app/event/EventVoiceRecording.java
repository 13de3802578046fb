package com.app.event;

/**
 * Tells whether the user has a voice reply recorded.
 */
public class EventVoiceRecording {

    private boolean recording;

    public EventVoiceRecording(boolean recording) {
        this.recording = recording;
    }
}
