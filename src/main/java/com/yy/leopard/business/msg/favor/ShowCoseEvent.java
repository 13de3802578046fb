package com.yy.leopard.business.msg.favor;

/**
 * Shows the main page at index state.
 */
public class ShowCoseEvent {

    private int state;

    public ShowCoseEvent() {
    }

    public ShowCoseEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
