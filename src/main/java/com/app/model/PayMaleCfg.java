package com.app.model;

import java.io.Serializable;

/**
 * Pay settings for male users.
 */
public class PayMaleCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String customSayHiSample; // sample text of a custom greeting

    public String getCustomSayHiSample() {
        return customSayHiSample;
    }
}
