package com.yy.leopard.business.msg;

import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * The official notices of the current user.
 */
public class NoticeListResponse extends BaseResponse {

    private List<NoticeBean> list;

    public List<NoticeBean> getList() {
        return list;
    }
}
