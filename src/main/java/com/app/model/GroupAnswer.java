package com.app.model;

/**
 * An answer the user picked in a group Q&A.
 */
public class GroupAnswer {

    private String answer;

    public String getAnswer() {
        return answer;
    }
}
