package com.app.event;

/**
 * Asks the list of a page to scroll to its top.
 */
public class EventScrollTop {

    private int type; // which page

    public EventScrollTop(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
