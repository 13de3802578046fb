/*
 * Request data naming a group by two ids, both marked required by their field comments.
 */
package com.app.model.request;

public class EntryGroupRequest {

    private String groupId;//群id [必选]

    private String realGroupId;//真实群id [必选]

    /**
     * Assigns both ids exactly as passed, with no null or empty check.
     */
    public EntryGroupRequest(String groupId, String realGroupId) {
        this.groupId = groupId;
        this.realGroupId = realGroupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRealGroupId() {
        return realGroupId;
    }

    public void setRealGroupId(String realGroupId) {
        this.realGroupId = realGroupId;
    }
}
