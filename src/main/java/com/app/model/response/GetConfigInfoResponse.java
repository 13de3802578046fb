/*
 * Gathers the start-up settings into one object per section, each read through its own getter. A
 * section the server's answer leaves out reads as null. Because the class is Serializable, every
 * section type must be Serializable too, or writing a non-null section throws
 * NotSerializableException.
 */
package com.app.model.response;

import com.app.model.AboutCfg;
import com.app.model.OtherCfg;
import com.app.model.PayDialogCfg;
import com.app.model.PayMaleCfg;
import com.app.model.PayUrlCfg;
import com.app.model.PushCfg;
import com.app.model.ReplyCfg;
import com.app.model.SayHelloCfg;
import com.app.model.UGCCfg;

import java.io.Serializable;

/**
 * Settings the server sends at start.
 */
public class GetConfigInfoResponse implements Serializable {

    /**
     * A fixed id. Changing it makes copies serialized earlier fail to read, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private OtherCfg otherCfg;
    private PayMaleCfg payMaleCfg;
    private PayUrlCfg payUrlCfg;
    private PayDialogCfg payDialogCfg;
    private SayHelloCfg sayHelloCfg;
    private ReplyCfg replyCfg;
    private AboutCfg aboutCfg;
    private UGCCfg ugcCfg;
    private PushCfg pushCfg;

    /**
     * Each getter returns the stored object itself, so a caller that changes it changes this
     * response as well.
     */
    public OtherCfg getOtherCfg() {
        return otherCfg;
    }

    public PayMaleCfg getPayMaleCfg() {
        return payMaleCfg;
    }

    public PayUrlCfg getPayUrlCfg() {
        return payUrlCfg;
    }

    public PayDialogCfg getPayDialogCfg() {
        return payDialogCfg;
    }

    public SayHelloCfg getSayHelloCfg() {
        return sayHelloCfg;
    }

    public ReplyCfg getReplyCfg() {
        return replyCfg;
    }

    public AboutCfg getAboutCfg() {
        return aboutCfg;
    }

    public UGCCfg getUgcCfg() {
        return ugcCfg;
    }

    public PushCfg getPushCfg() {
        return pushCfg;
    }
}
