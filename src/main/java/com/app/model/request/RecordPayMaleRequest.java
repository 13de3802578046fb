package com.app.model.request;

/**
 * Records that a pay prompt was shown to a male user.
 */
public class RecordPayMaleRequest {

    private String uid;
    private int type;

    public RecordPayMaleRequest(String uid, int type) {
        this.uid = uid;
        this.type = type;
    }
}
