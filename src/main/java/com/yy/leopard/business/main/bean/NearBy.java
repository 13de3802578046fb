package com.yy.leopard.business.main.bean;

import java.io.Serializable;

/**
 * A nearby user on the radar. drama1V1 1: open to a 1v1 quick date. position is where the avatar
 * was placed, kept so a redraw puts it in the same place.
 */
public class NearBy implements Serializable {

    private long userId;
    private String nickName;
    private String userIcon;
    private int age;
    private int drama1V1;
    private Position position;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getAge() {
        return age;
    }

    public int getDrama1V1() {
        return drama1V1;
    }

    public void setDrama1V1(int drama1V1) {
        this.drama1V1 = drama1V1;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /**
     * Right and top margins of the avatar, in px.
     */
    public static class Position implements Serializable {
        public int right;
        public int top;
    }
}
