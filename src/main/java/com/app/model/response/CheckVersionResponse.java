package com.app.model.response;

import java.io.Serializable;

/**
 * Whether a newer app version exists, and where to get it.
 */
public class CheckVersionResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private int isUpdate; // 1: there is a newer version
    private String updateInfo;
    private String url;

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUrl() {
        return url;
    }
}
