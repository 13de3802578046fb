/*
 * Holds two integer codes, an online state and a status, whose meanings are listed in the field
 * comment; the accessors only read and write them.
 */
package com.yy.leopard.business.msg.chat.bean;

public class ExtraObj {

    /**
     * onLineStatus : 状态（1在线2忙碌3离线）
     * status : 状态（0正常，1释放中，2到期）
     */

    private int onLineStatus;
    private int status;

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
