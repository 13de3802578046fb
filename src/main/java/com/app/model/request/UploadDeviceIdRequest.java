/*
 * Carries one device id to the server; the constructor stores it unchanged.
 */
package com.app.model.request;

/**
 * Sends the device id.
 */
public class UploadDeviceIdRequest {

    private String deviceId;

    public UploadDeviceIdRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
