package com.app.model;

import com.app.YYApplication;
import com.app.model.response.GetConfigInfoResponse;

/**
 * Whether to ask the user again to verify the mobile number, and the text of that dialog.
 * Both values come from the {@link OtherCfg} of the server config.
 */
public class PhoneVerificationCfg {

    private int isVerificationMobileBoot; // 1: ask
    private String verificationMobileBootContent; // comma-separated parts of the dialog

    /**
     * The values of the config the server sent last; 0 and null before any came.
     */
    public static PhoneVerificationCfg getInstance() {
        PhoneVerificationCfg cfg = new PhoneVerificationCfg();
        GetConfigInfoResponse config = YYApplication.getInstance().getConfigInfo();
        OtherCfg other = config != null ? config.getOtherCfg() : null;
        if (other != null) {
            cfg.isVerificationMobileBoot = other.getIsVerificationMobileBoot();
            cfg.verificationMobileBootContent = other.getVerificationMobileBootContent();
        }
        return cfg;
    }

    public int getIsVerificationMobileBoot() {
        return isVerificationMobileBoot;
    }

    public String getVerificationMobileBootContent() {
        return verificationMobileBootContent;
    }
}
