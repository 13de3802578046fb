package com.yy.leopard.socketio.bean;

/**
 * Ext of a voice message: clip URL and length in seconds.
 */
public class MessageExt {

    private String url;
    private int time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
