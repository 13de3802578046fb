package com.yy.leopard.business.main.event;

/**
 * The main pager switched; type tells which page.
 */
public class UnReadMsgEvent {

    private int type;

    public UnReadMsgEvent() {
    }

    public UnReadMsgEvent(int type) {
        this.type = type;
    }
}
