package com.yy.leopard.business.msg.chat.event;

/**
 * The love-signal card at position was sent.
 */
public class SendSignalEvent {

    private int position;

    public SendSignalEvent() {
    }

    public SendSignalEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
