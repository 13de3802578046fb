package com.app.model.request;

/**
 * Asks whether the group chat service is paid for.
 */
public class GroupServiceRequest {

    private int type;
    private String groupId; // "0" for all groups

    public GroupServiceRequest(int type, String groupId) {
        this.type = type;
        this.groupId = groupId;
    }
}
