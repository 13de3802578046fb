package com.app.model;

import java.io.Serializable;

/**
 * A private message returned after sending to a group (a red packet or gift reply).
 */
public class PrivateChat implements Serializable {

    private static final long serialVersionUID = 1L;

    private UserBase userBase; // sender
    private String msg;

    public UserBase getUserBase() {
        return userBase;
    }

    public String getMsg() {
        return msg;
    }
}
