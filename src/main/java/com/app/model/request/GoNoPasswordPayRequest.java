package com.app.model.request;

/**
 * Pays a service without password.
 */
public class GoNoPasswordPayRequest {

    private String serviceId;

    public GoNoPasswordPayRequest(String serviceId) {
        this.serviceId = serviceId;
    }
}
