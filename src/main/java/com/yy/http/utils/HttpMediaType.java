package com.yy.http.utils;

/**
 * Content type of a file sent in a multipart upload.
 */
public enum HttpMediaType {
    AUDIO("audio/*"),
    IMAGE("image/*");

    private final String contentType;

    HttpMediaType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
