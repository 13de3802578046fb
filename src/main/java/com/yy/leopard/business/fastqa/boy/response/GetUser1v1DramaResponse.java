package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * One drama round. queFor 0: the boy asks, 1: the girl asks; isLast 1 marks the last round;
 * operationTime is in seconds.
 */
public class GetUser1v1DramaResponse extends BaseResponse {

    private List<BaseQuestion> baseQuestionList;
    private int queFor;
    private int isLast;
    private int operationTime;

    public List<BaseQuestion> getBaseQuestionList() {
        return baseQuestionList;
    }

    public int getQueFor() {
        return queFor;
    }

    public int getIsLast() {
        return isLast;
    }

    public int getOperationTime() {
        return operationTime;
    }
}
