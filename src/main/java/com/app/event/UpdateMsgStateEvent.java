package com.app.event;

/**
 * The unread message state has changed.
 */
public class UpdateMsgStateEvent {

    private boolean changed;

    public UpdateMsgStateEvent(boolean changed) {
        this.changed = changed;
    }
}
