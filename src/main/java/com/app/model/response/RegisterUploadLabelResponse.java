package com.app.model.response;

import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * Users recommended for the label picked at registration.
 */
public class RegisterUploadLabelResponse {

    private ArrayList<UserBase> regUserList;

    public ArrayList<UserBase> getRegUserList() {
        return regUserList;
    }
}
