/*
 * Holds the addresses of two pay pages, a simple info page and a VIP purchase page, readable but
 * not settable here.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Addresses of the pay pages.
 */
public class PayUrlCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String simpleInfoUrl;
    private String buyVipUrl;

    public String getSimpleInfoUrl() {
        return simpleInfoUrl;
    }

    public String getBuyVipUrl() {
        return buyVipUrl;
    }
}
