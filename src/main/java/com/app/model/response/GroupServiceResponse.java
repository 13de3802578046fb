package com.app.model.response;

/**
 * Whether the group chat service is paid for, and how to pay it.
 */
public class GroupServiceResponse {

    private String payType; // "1": paid
    private int isFree; // 1: can pay without password
    private String serviceId;
    private String url; // pay page

    public String getPayType() {
        return payType;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }
}
