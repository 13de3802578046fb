package com.app.event;

/**
 * A user was greeted (or the greeting was undone).
 */
public class SayHelloEvent {

    private String userId;
    private boolean sayHello;

    public SayHelloEvent(String userId, boolean sayHello) {
        this.userId = userId;
        this.sayHello = sayHello;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSayHello() {
        return sayHello;
    }
}
