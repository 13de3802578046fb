package com.yy.leopard.business.msg.favor;

/**
 * Like-you red dot: state 0 shows it, other values hide it.
 */
public class ShowCoseRedEvent {

    private int state;

    public ShowCoseRedEvent() {
    }

    public ShowCoseRedEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
