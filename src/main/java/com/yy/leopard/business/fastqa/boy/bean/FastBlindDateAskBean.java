/*
 * Plain holder of the choice texts offered in a round and two int counters, currentStep and
 * currentAsk, with getters and setters only and no logic.
 */
package com.yy.leopard.business.fastqa.boy.bean;

import java.util.List;

/**
 * Choices offered to the user in the current round.
 */
public class FastBlindDateAskBean {

    private List<String> questionList;
    private int currentStep;
    private int currentAsk;

    public List<String> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<String> questionList) {
        this.questionList = questionList;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentAsk() {
        return currentAsk;
    }

    public void setCurrentAsk(int currentAsk) {
        this.currentAsk = currentAsk;
    }
}
