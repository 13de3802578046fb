/*
 * Holds eight string values for a pay dialog: two texts, an address, and several flag and number
 * fields, all read through getters.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Texts and thresholds of a pay dialog. All values are numbers or texts sent as strings.
 */
public class GeneralInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No field is assigned inside the class, and the getters return the raw string, so callers
     * must null-check and parse any field used as a number.
     */
    private String secondFlag;
    private String txt1;
    private String txt2;
    private String url;
    private String signingFlag;
    private String signingNum;
    private String noSigningFlag;
    private String noSigningNum;

    public String getSecondFlag() {
        return secondFlag;
    }

    public String getTxt1() {
        return txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public String getUrl() {
        return url;
    }

    public String getSigningFlag() {
        return signingFlag;
    }

    public String getSigningNum() {
        return signingNum;
    }

    public String getNoSigningFlag() {
        return noSigningFlag;
    }

    public String getNoSigningNum() {
        return noSigningNum;
    }
}
