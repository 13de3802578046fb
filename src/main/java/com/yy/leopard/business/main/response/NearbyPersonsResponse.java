/*
 * Holds one list field beside the BaseResponse fields, and its getter returns that same list
 * object.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * Avatar URLs of nearby users.
 */
public class NearbyPersonsResponse extends BaseResponse {

    private List<String> persons;

    public List<String> getPersons() {
        return persons;
    }
}
