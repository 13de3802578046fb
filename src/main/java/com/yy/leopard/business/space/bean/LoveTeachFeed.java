/*
 * Plain holder of one love-class video: its id, its title and a source number. Each has a getter
 * and a setter, so either the page's data or app code can fill it.
 */
package com.yy.leopard.business.space.bean;

/**
 * Love-class feed item sent by the web page.
 */
public class LoveTeachFeed {

    private long videoId;
    private String videoTitle;
    private int source;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
