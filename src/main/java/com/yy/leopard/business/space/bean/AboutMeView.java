package com.yy.leopard.business.space.bean;

/**
 * An about-me item. status 1: the owner can be invited to fill it.
 */
public class AboutMeView {

    private int type;
    private int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
