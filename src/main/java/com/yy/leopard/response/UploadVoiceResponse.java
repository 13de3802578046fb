package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * An uploaded voice clip; time is its length in seconds.
 */
public class UploadVoiceResponse extends BaseResponse {

    private String id;
    private String audioPath;
    private long time;

    public String getId() {
        return id;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public long getTime() {
        return time;
    }
}
