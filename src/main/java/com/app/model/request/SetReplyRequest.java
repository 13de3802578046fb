package com.app.model.request;

import java.io.InputStream;

/**
 * Sets the voice reply. The stream is not part of the JSON: the client sends it as the file.
 */
public class SetReplyRequest {

    private int type;
    private int timeLength; // seconds
    private String fileType; // e.g. "amr"
    private long fileSize;
    private transient InputStream inputStream;

    public SetReplyRequest(int type, int timeLength, InputStream inputStream, String fileType, long fileSize) {
        this.type = type;
        this.timeLength = timeLength;
        this.inputStream = inputStream;
        this.fileType = fileType;
        this.fileSize = fileSize;
    }
}
