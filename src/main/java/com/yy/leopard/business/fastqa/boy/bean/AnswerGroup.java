package com.yy.leopard.business.fastqa.boy.bean;

import java.util.List;

/**
 * Answers that lead to the same next drama round.
 */
public class AnswerGroup {

    private List<Answer> answerList;
    private String nextDramaId;

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public String getNextDramaId() {
        return nextDramaId;
    }
}
