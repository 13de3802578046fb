package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * New-user pay welfare: shown when isShow is 1; countDown is the time left in ms.
 */
public class PayWelfareResponse extends BaseResponse {

    private int isShow;
    private long countDown;

    public int getIsShow() {
        return isShow;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }
}
