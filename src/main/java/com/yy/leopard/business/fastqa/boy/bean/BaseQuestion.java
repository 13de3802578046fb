package com.yy.leopard.business.fastqa.boy.bean;

import java.util.List;

/**
 * Question of a drama round with its answer groups.
 */
public class BaseQuestion {

    private String questionId;
    private String questionContent;
    private List<AnswerGroup> answerGroups;
    private int delayTime;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public List<AnswerGroup> getAnswerGroups() {
        return answerGroups;
    }

    /** Seconds the partner "types" before her question shows. */
    public int getDelayTime() {
        return delayTime;
    }
}
