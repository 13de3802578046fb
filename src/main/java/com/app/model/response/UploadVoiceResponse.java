package com.app.model.response;

/**
 * Answer to a voice upload.
 */
public class UploadVoiceResponse {

    private int isSucceed; // 1: success

    public int getIsSucceed() {
        return isSucceed;
    }
}
