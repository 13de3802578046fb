/*
 * Holds one listed user: public profile, greeting flag, image count and labels. The profile and
 * greeting flag have setters, so a row can be updated in place, while the image count and labels
 * are read-only.
 */
package com.app.model;

import java.util.ArrayList;

/**
 * One user in a recommendation or follower list.
 */
public class Search {

    private UserBase userBase;
    private int isSayHello;
    private int imgCount;
    private ArrayList<String> listLabel;

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public int getImgCount() {
        return imgCount;
    }

    public ArrayList<String> getListLabel() {
        return listLabel;
    }
}
