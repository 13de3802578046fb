/*
 * Response data for entering a group: an int result flag, an error message, a red-packet hint and
 * the real group id, each read and written through plain accessors.
 */
package com.app.model.response;

public class EntryGroupResponse {

    private String msg;//错误描述

    /**
     * Reads 0 if never set. This class does not define which values mean success.
     */
    private int isSucceed;//是否准入成功
    private String redPackagerHint;//红包提示语
    /**
     * 真实群id
     */
    private String realGroupId;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRedPackagerHint() {
        return redPackagerHint;
    }

    public void setRedPackagerHint(String redPackagerHint) {
        this.redPackagerHint = redPackagerHint;
    }

    public String getRealGroupId() {
        return realGroupId;
    }

    public void setRealGroupId(String realGroupId) {
        this.realGroupId = realGroupId;
    }
}
