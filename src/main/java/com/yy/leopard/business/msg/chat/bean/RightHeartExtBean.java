/*
 * Carries the one heart image URL of a sent heart message's ext, with a plain getter and setter.
 */
package com.yy.leopard.business.msg.chat.bean;

/**
 * Ext of a sent heart message.
 */
public class RightHeartExtBean {

    private String femlHeartUrl;

    public String getFemlHeartUrl() {
        return femlHeartUrl;
    }

    public void setFemlHeartUrl(String femlHeartUrl) {
        this.femlHeartUrl = femlHeartUrl;
    }
}
