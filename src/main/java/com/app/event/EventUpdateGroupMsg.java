/*
 * Wraps one list of ThemeMsg entries. The list reference is stored and returned as is, so edits to
 * it by either side are shared.
 */
package com.app.event;

import com.app.model.ThemeMsg;

import java.util.List;

public class EventUpdateGroupMsg {
    private List<ThemeMsg> listTheme;

    public EventUpdateGroupMsg(List<ThemeMsg> listTheme) {
        this.listTheme = listTheme;
    }

    public List<ThemeMsg> getListTheme() {
        return listTheme;
    }

    public void setListTheme(List<ThemeMsg> listTheme) {
        this.listTheme = listTheme;
    }
}
