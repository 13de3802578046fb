/*
 * Describes one group chat theme: id, title, description, the id of the real group, member
 * portraits, icon, member count, joined state and a pick flag. Id, title, real group id, state and
 * check can be changed after loading, and the rest are read-only.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group chat theme (one group).
 */
public class Theme implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String text; // title
    private String cText; // description
    private String realGroupId;
    private ArrayList<String> listImg; // member portraits
    private String icon;
    private int userCount;
    private int state; // 1: already joined
    private boolean check; // picked in a list

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The getter keeps the field's lower-case c, as getcText, so callers must use that exact name.
     */
    public String getcText() {
        return cText;
    }

    public String getRealGroupId() {
        return realGroupId;
    }

    public void setRealGroupId(String realGroupId) {
        this.realGroupId = realGroupId;
    }

    public ArrayList<String> getListImg() {
        return listImg;
    }

    public String getIcon() {
        return icon;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getState() {
        return state;
    }

    /**
     * Lets state change in place, for example to 1 to mark the theme as joined, without reloading
     * it.
     */
    public void setState(int state) {
        this.state = state;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only this setter changes check, so a list's pick state lives on each Theme object itself.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
