/*
 * Holds one nearby row: public profile, distance text, row type, labels and greeting state.
 * isSayHello alone has a setter, so it is the only field changeable after the row is built.
 */
package com.app.model;

import java.util.ArrayList;

/**
 * One row of the nearby list and map.
 */
public class NearbyUser {

    private UserBase userBase;
    private String distance;
    private int type; // row type, 0 to 2
    private ArrayList<String> listLabel;
    private int isSayHello;

    public UserBase getUserBase() {
        return userBase;
    }

    public String getDistance() {
        return distance;
    }

    public int getType() {
        return type;
    }

    public ArrayList<String> getListLabel() {
        return listLabel;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }
}
