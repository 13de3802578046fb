/*
 * Response data wrapping one list of GroupMessage items, which is stored and returned by
 * reference.
 */
package com.app.model.response;

import com.app.model.GroupMessage;

import java.util.List;

public class GroupMsgResponse {

    private List<GroupMessage> groupMsgs;

    public List<GroupMessage> getGroupMsgs() {
        return groupMsgs;
    }

    public void setGroupMsgs(List<GroupMessage> groupMsgs) {
        this.groupMsgs = groupMsgs;
    }
}
