package com.yy.leopard.http.model;

import java.io.Serializable;

/**
 * Common part of every leopard reply: a status code (0 = success) and a message to show.
 */
public class BaseResponse implements Serializable {

    private int status;
    private String toastMsg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToastMsg() {
        return toastMsg;
    }
}
