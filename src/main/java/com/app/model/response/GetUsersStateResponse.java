package com.app.model.response;

import java.util.ArrayList;

/**
 * Friend state of each asked user, in the order asked.
 */
public class GetUsersStateResponse {

    private ArrayList<Integer> states;

    public ArrayList<Integer> getStates() {
        return states;
    }
}
