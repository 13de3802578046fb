/*
 * Response data for group creation: the new group id and an int result flag.
 */
package com.app.model.response;

public class GroupCreateResponse {

    private String groupId;//新的群id [必选]
    /**
     * An int field starts at 0, so an unset flag reads the same as the success value.
     */
    private int isSuccessed;//创建是否成功标示，0：成功

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getIsSuccessed() {
        return isSuccessed;
    }

    public void setIsSuccessed(int isSuccessed) {
        this.isSuccessed = isSuccessed;
    }
}
