/*
 * Holds the full-size and thumbnail addresses of a user's picture, both settable, plus an isMain
 * flag.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Picture of a user: full-size and thumbnail addresses.
 */
public class Image implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imageUrl;
    private String thumbnailUrl;
    /**
     * Read-only here: only a getter exposes it, with no setter in this class.
     */
    private int isMain; // 10: portrait still under review

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getIsMain() {
        return isMain;
    }
}
