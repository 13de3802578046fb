/*
 * Response model carrying a list of user summaries. getUserInfoList substitutes a new empty list
 * when none was set, so callers can iterate the result without a null check.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetFixNumUserInfosResponse extends BaseResponse {

    private List<SimpleUserInfo> userInfoList;

    public List<SimpleUserInfo> getUserInfoList() {
        if (userInfoList == null) {
            return new ArrayList<>();
        }
        return userInfoList;
    }


    public void setUserInfoList(List<SimpleUserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
