/*
 * Holds a voice reply address, which can be set and read, and an int type that can only be read,
 * since no setter changes it.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Voice reply settings.
 */
public class ReplyCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String voiceUrl;
    private int type;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getType() {
        return type;
    }
}
