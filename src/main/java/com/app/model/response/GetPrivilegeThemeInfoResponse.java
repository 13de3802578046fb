package com.app.model.response;

import java.util.List;

/**
 * The privilege page: its rules and how to buy it.
 */
public class GetPrivilegeThemeInfoResponse {

    private List<List<String>> listRule;
    private int planType; // 0: free
    private int isCrownVip;
    private int isFreePay; // 1: can pay without password
    private String webUrl;
    private int type; // 0: open className, 1: open webUrl
    private String className;
    private List<String> listMsg;

    public List<List<String>> getListRule() {
        return listRule;
    }

    public int getPlanType() {
        return planType;
    }

    public int getIsCrownVip() {
        return isCrownVip;
    }

    public int getIsFreePay() {
        return isFreePay;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getType() {
        return type;
    }

    public String getClassName() {
        return className;
    }

    public List<String> getListMsg() {
        return listMsg;
    }
}
