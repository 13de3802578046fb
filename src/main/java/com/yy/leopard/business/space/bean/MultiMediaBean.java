/*
 * Read-only media entry. A video shows firstImagePath as its still while fileUrl stays the address
 * to play, and a picture shows fileUrl itself, as the show-time holder does.
 */
package com.yy.leopard.business.space.bean;

import java.io.Serializable;
import com.youyuan.engine.core.adapter.MultiItemEntity;

/**
 * A media file. itemType 1: image, 2: audio, 3: video.
 */
public class MultiMediaBean implements Serializable, MultiItemEntity {

    private int itemType;
    private String fileUrl;
    private String firstImagePath;

    public int getItemType() {
        return itemType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }
}
