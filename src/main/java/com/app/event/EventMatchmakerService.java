package com.app.event;

/**
 * Tells whether the current user now offers the matchmaker service.
 */
public class EventMatchmakerService {

    public boolean isMatchmakerUser;

    public EventMatchmakerService(boolean isMatchmakerUser) {
        this.isMatchmakerUser = isMatchmakerUser;
    }
}
