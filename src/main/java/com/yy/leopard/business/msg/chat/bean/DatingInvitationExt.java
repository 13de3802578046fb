/*
 * Plain data holder for a dating invitation's ext. Getters and setters store values as given and
 * check nothing.
 */
package com.yy.leopard.business.msg.chat.bean;

/**
 * Ext of a dating invitation message. operate 0: open, 1: accepted, 2: refused.
 */
public class DatingInvitationExt {

    private String time;
    private String type;
    private String place;
    private String please;
    /**
     * The setter accepts any int, so a value outside 0 to 2 is kept unchanged.
     */
    private int operate;
    /**
     * Kept as an int flag straight from the data. Nothing here limits it to 0 or 1.
     */
    private int is1v1;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlease() {
        return please;
    }

    public void setPlease(String please) {
        this.please = please;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getIs1v1() {
        return is1v1;
    }

    public void setIs1v1(int is1v1) {
        this.is1v1 = is1v1;
    }
}
