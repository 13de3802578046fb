package com.app.event;

/**
 * Tells whether the voice upload dialog for female users is to be shown.
 */
public class WomanVoiceUploadDialogEvent {

    private boolean show;

    public WomanVoiceUploadDialogEvent(boolean show) {
        this.show = show;
    }
}
