package com.yy.leopard.business.space.bean;

/**
 * An about-me item: its title, the owner's text and voice clip (either may be empty). status 1:
 * the owner has not filled it and the viewer can invite them to.
 */
public class AboutMeView {

    private int type;
    private int status;
    private String title;
    private String content;
    private String voiceUrl;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
