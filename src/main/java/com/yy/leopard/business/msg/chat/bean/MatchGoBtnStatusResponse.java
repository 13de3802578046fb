/*
 * Reply carrying a button state code, a text held in topis and a delay value, beside the base
 * reply fields. It also comes nested inside MatchGoQAResponse. getTopis returns an empty string
 * when the field is null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class MatchGoBtnStatusResponse extends BaseResponse {

    /**
     * 1可点击
     * 2蒙层置灰
     * 3结束不可点击
     */
    private int btnStatus;
    private String topis;
    private int delayTime;

    public int getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
    }

    public String getTopis() {
        return topis == null ? "" : topis;
    }

    public void setTopis(String topis) {
        this.topis = topis;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
