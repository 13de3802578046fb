package com.app.util;

import com.app.YYApplication;
import com.app.model.MsgBox;
import com.app.model.response.GetConfigInfoResponse;

import java.util.ArrayList;

/**
 * Puts the letters of users the current user has hearted at the top of the mailbox.
 */
public class HeartMsgTop {

    /** Whether the config turns heart-first ordering on (msgListHeartTopFlag 1). */
    public static boolean heartMsgTop() {
        GetConfigInfoResponse config = YYApplication.getInstance().getConfigInfo();
        return config != null && config.getOtherCfg() != null && config.getOtherCfg().getMsgListHeartTopFlag() == 1;
    }

    /** Appends the new boxes to the shown ones, hearted ones first, each group in its given order. */
    public void sort(ArrayList<MsgBox> adapterDatas, ArrayList<MsgBox> queryDatas) {
        ArrayList<MsgBox> others = new ArrayList<MsgBox>();
        for (MsgBox msgBox : queryDatas) {
            if (msgBox != null && msgBox.getMyHeartBeat() == 1) {
                adapterDatas.add(msgBox);
            } else {
                others.add(msgBox);
            }
        }
        adapterDatas.addAll(others);
    }
}
