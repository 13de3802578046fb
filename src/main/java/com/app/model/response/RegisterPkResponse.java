/*
 * Copies the label list and success-dialog title out of a registration response and caches them on
 * the application singleton. setResponse builds a new instance and stores it, and getResponse
 * reads back whatever the application currently holds.
 */
package com.app.model.response;

import com.app.YYApplication;
import com.app.model.LabelImage;

import java.util.List;

public class RegisterPkResponse {

    /**
     * 标签集合
     **/
    private List<LabelImage> labelList;
    /**
     * 注册成功后弹框提示的标题
     **/
    private String regSucTitle;

    /**
     * A null list and an empty list both count as empty. The title is ignored, so an instance with
     * a title but no labels is still empty.
     */
    public boolean isEmpty() {
        List<LabelImage> labelImages = getLabelList();
        return null == labelImages || labelImages.isEmpty();
    }

    public List<LabelImage> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelImage> labelList) {
        this.labelList = labelList;
    }

    public String getRegSucTitle() {
        return regSucTitle;
    }

    public void setRegSucTitle(String regSucTitle) {
        this.regSucTitle = regSucTitle;
    }

    /**
     * 设置缓存
     *
     * @param response response
     */
    public static void setResponse(RegisterResponse response) {
        // A null response leaves the previously cached instance unchanged; it does not clear it.
        if (null != response) {
            RegisterPkResponse pkResponse = new RegisterPkResponse();
            // The same list reference is passed on, not a copy, so the cache and the response
            // share one list.
            pkResponse.setLabelList(response.getLabelList());
            pkResponse.setRegSucTitle(response.getRegSucTitle());
            YYApplication.getInstance().setRegisterPkResponse(pkResponse);
        }
    }

    /**
     * 获取缓存
     *
     * @return RegisterPkResponse
     */
    public static RegisterPkResponse getResponse() {
        return YYApplication.getInstance().getRegisterPkResponse();
    }
}
