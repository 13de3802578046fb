/*
 * Combines the user's plan with the content of its dialog: ticker lines, text lines, button text,
 * and where the button leads. The button opens either className or webUrl, chosen by type.
 */
package com.app.model.response;

import java.util.List;

/**
 * The privilege plan of the user and the texts of its dialog.
 */
public class GetPrivilegeInfoResponse {

    private int planType;
    private int isSMSMonthly;
    /**
     * Each entry is one ticker line of two name-and-text pairs.
     */
    private List<PrivilegeText> privilegeTextList;
    private List<String> dialogText;
    private String dialogBtnText;
    private int type; // 0: open className, 1: open webUrl
    private String className;
    private String webUrl;

    public int getPlanType() {
        return planType;
    }

    public int getIsSMSMonthly() {
        return isSMSMonthly;
    }

    /**
     * The list getters return the stored lists themselves. They are null if the answer has none.
     */
    public List<PrivilegeText> getPrivilegeTextList() {
        return privilegeTextList;
    }

    public List<String> getDialogText() {
        return dialogText;
    }

    public String getDialogBtnText() {
        return dialogBtnText;
    }

    public int getType() {
        return type;
    }

    public String getClassName() {
        return className;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
