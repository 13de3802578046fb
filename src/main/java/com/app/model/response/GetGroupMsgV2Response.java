/*
 * Response data holding a list of ThemeMsg entries and a lastTime value.
 */
package com.app.model.response;

import com.app.model.ThemeMsg;

import java.util.List;

public class GetGroupMsgV2Response {
    private List<ThemeMsg> themeMsgs;

    /**
     * Kept as a String, and no parsing or format check happens here.
     */
    private String lastTime;

    public List<ThemeMsg> getThemeMsgs() {
        return themeMsgs;
    }

    public void setThemeMsgs(List<ThemeMsg> themeMsgs) {
        this.themeMsgs = themeMsgs;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
