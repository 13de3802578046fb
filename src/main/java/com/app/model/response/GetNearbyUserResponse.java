package com.app.model.response;

import com.app.model.NearbyUser;

import java.util.ArrayList;

/**
 * Users near the current one.
 */
public class GetNearbyUserResponse {

    private ArrayList<NearbyUser> listUser;
    private String invitation; // dating invitation text, if any

    public ArrayList<NearbyUser> getListUser() {
        return listUser;
    }

    public String getInvitation() {
        return invitation;
    }
}
