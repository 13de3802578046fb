/*
 * Holds two address strings for the about pages; both are read through getters and nothing in the
 * class assigns them.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Addresses of the about pages.
 */
public class AboutCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String securityCenter;
    private String helpAnswer;

    public String getSecurityCenter() {
        return securityCenter;
    }

    public String getHelpAnswer() {
        return helpAnswer;
    }
}
