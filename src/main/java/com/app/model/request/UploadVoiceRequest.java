package com.app.model.request;

import java.io.InputStream;

/**
 * Uploads a voice recording. The stream is not part of the JSON: the client sends it as the file.
 */
public class UploadVoiceRequest {

    private int timeLength; // seconds
    private String fileType; // e.g. "amr"
    private long fileSize;
    private transient InputStream inputStream;

    public UploadVoiceRequest(int timeLength, InputStream inputStream, String fileType, long fileSize) {
        this.timeLength = timeLength;
        this.inputStream = inputStream;
        this.fileType = fileType;
        this.fileSize = fileSize;
    }
}
