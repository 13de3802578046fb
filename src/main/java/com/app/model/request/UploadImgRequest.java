package com.app.model.request;

import java.io.InputStream;

/**
 * Uploads a picture. The stream is not part of the JSON: the client sends it as the file.
 */
public class UploadImgRequest {

    private int type; // 1: portrait
    private String fileName;
    private transient InputStream inputStream;

    public UploadImgRequest(int type, InputStream inputStream, String fileName) {
        this.type = type;
        this.inputStream = inputStream;
        this.fileName = fileName;
    }
}
