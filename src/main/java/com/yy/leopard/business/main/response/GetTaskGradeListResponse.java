package com.yy.leopard.business.main.response;

import com.yy.leopard.business.fastqa.girl.response.TaskInfoBean;
import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * A girl's like tasks and the URL of their rules page.
 */
public class GetTaskGradeListResponse extends BaseResponse {

    private List<TaskInfoBean> list;
    private String ruleUrl;

    public List<TaskInfoBean> getList() {
        return list;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }
}
