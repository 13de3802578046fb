package com.app.event;

/**
 * The head menu of the nearby page was opened or closed.
 */
public class NearbyMenuClose {

    private boolean close;

    public NearbyMenuClose(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
