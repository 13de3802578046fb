package com.app.model;

import java.io.Serializable;

/**
 * Polling settings of the user content.
 */
public class UGCCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ugcLoopTime; // seconds

    public int getUgcLoopTime() {
        return ugcLoopTime;
    }
}
