/*
 * Server answer carrying the about-me list; SpaceAboutMeHolder shows nothing when the list is
 * null.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.AboutMeView;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * A user's about-me items.
 */
public class AboutMeResponse extends BaseResponse {

    private List<AboutMeView> aboutMeList;

    public List<AboutMeView> getAboutMeList() {
        return aboutMeList;
    }
}
