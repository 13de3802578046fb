package com.app.model;

import com.app.YYApplication;
import com.app.model.response.GetConfigInfoResponse;

import java.io.Serializable;

/**
 * Settings of the pay dialogs, part of the server config.
 */
public class PayDialogCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private GeneralInfo generalInfo1;

    /**
     * The settings of the config the server sent last; an empty one (no dialog) before any came.
     */
    public static PayDialogCfg getInstance() {
        GetConfigInfoResponse config = YYApplication.getInstance().getConfigInfo();
        PayDialogCfg cfg = config != null ? config.getPayDialogCfg() : null;
        return cfg != null ? cfg : new PayDialogCfg();
    }

    public GeneralInfo getGeneralInfo1() {
        return generalInfo1;
    }
}
