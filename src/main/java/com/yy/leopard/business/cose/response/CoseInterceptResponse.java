/*
 * Response model with two optional lists, window positions and barrage entries, whose getters
 * never return null. Each Barrages entry pairs a content string with a list of users.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoseInterceptResponse extends BaseResponse {

    private List<String> fiveMinuteWindowPosition;
    private List<Barrages> barrages;


    public List<Barrages> getBarrages() {
        // A missing list yields a fresh empty list on each call, so callers can iterate without
        // null checks. Items added to that returned list are not stored back into the field.
        if (barrages == null) {
            return new ArrayList<>();
        }
        return barrages;
    }

    public List<String> getFiveMinuteWindowPosition() {
        if (fiveMinuteWindowPosition == null) {
            return new ArrayList<>();
        }
        return fiveMinuteWindowPosition;
    }

    public void setBarrages(List<Barrages> barrages) {
        this.barrages = barrages;
    }

    public void setFiveMinuteWindowPosition(List<String> fiveMinuteWindowPosition) {
        this.fiveMinuteWindowPosition = fiveMinuteWindowPosition;
    }

    public class Barrages implements Serializable {
        private List<SimpleUserInfo> users;
        private String content;

        public List<SimpleUserInfo> getUsers() {
            if (users == null) {
                return new ArrayList<>();
            }
            return users;
        }

        public String getContent() {
            // Null content reads as an empty string, matching the empty-list fallback of the other
            // getters.
            if (content == null) {
                return "";
            }
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUsers(List<SimpleUserInfo> users) {
            this.users = users;
        }
    }
}
