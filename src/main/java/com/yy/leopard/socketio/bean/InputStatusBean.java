/*
 * Plain typing notice that InputtingManager keeps as its last status; the no-argument constructor
 * leaves both ids 0 and type null.
 */
package com.yy.leopard.socketio.bean;

/**
 * "Typing" notice sent from userId to targetUserId.
 */
public class InputStatusBean {

    private long userId;
    private long targetUserId;
    private String type;

    public InputStatusBean() {
    }

    public InputStatusBean(long userId, long targetUserId, String type) {
        this.userId = userId;
        this.targetUserId = targetUserId;
        this.type = type;
    }
}
