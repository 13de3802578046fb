/*
 * Response for the follow-guide step, holding a tip string and two user lists. The getters never
 * return null: a missing tip reads as an empty string, and a missing list gives a new empty list.
 * That new list is not stored, so adding to it leaves the response unchanged.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 $引导加关注$
 */
public class GuideFollowResponse extends BaseResponse implements Serializable{

    private String tips;//提示语
    private List<SimpleUserInfo> list1;//用户的形象照
    private List<SimpleUserInfo> list2;//美女的形象照

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<SimpleUserInfo> getList1() {
        return list1 == null ? new ArrayList<>() : list1;
    }

    public void setList1(List<SimpleUserInfo> list1) {
        this.list1 = list1;
    }

    public List<SimpleUserInfo> getList2() {
        return list2 == null ? new ArrayList<>() : list2;
    }

    public void setList2(List<SimpleUserInfo> list2) {
        this.list2 = list2;
    }
}
