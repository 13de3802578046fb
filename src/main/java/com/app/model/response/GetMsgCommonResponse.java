/*
 * Two independent lists from one answer. Either may be null when the server sends none, so check
 * each before use.
 */
package com.app.model.response;

import com.app.model.Advert;
import com.app.model.Search;

import java.util.ArrayList;

/**
 * Recommended users and adverts of the mailbox.
 */
public class GetMsgCommonResponse {

    private ArrayList<Search> listUser;
    private ArrayList<Advert> listAdvert;

    public ArrayList<Search> getListUser() {
        return listUser;
    }

    public ArrayList<Advert> getListAdvert() {
        return listAdvert;
    }
}
