package com.app.model.request;

/**
 * Sends the label picked at registration.
 */
public class RegisterUploadLabelRequest {

    private String label;

    public RegisterUploadLabelRequest(String label) {
        this.label = label;
    }
}
