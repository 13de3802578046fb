package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * The user's VIP level; 0 is not VIP.
 */
public class UserVipLevelResponse extends BaseResponse {

    private int vipLevel;

    public int getVipLevel() {
        return vipLevel;
    }
}
