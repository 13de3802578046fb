package com.yy.leopard.event;

/**
 * A gift reward was received.
 */
public class ReceiveGiftEvent {

    private int type;

    public ReceiveGiftEvent() {
    }

    public ReceiveGiftEvent(int type) {
        this.type = type;
    }
}
