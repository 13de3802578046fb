package com.app.model;

/**
 * One entry of the red packet history.
 */
public class RedPacket {

    private UserBase userBase;
    private String time;
    private String count; // amount, shown as text

    public UserBase getUserBase() {
        return userBase;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }
}
