package com.yy.leopard.business.msg.chat.event;

/**
 * The love-signal card at position was cancelled.
 */
public class CancleSignalEvent {

    private int position;

    public CancleSignalEvent() {
    }

    public CancleSignalEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
