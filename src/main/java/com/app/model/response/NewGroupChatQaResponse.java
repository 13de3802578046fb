/*
 * Response data wrapping one ArrayList of NewGroupAnswer items, which is stored and returned by
 * reference.
 */
package com.app.model.response;

import com.app.model.NewGroupAnswer;

import java.util.ArrayList;

public class NewGroupChatQaResponse {

    private ArrayList<NewGroupAnswer> answers;

    public ArrayList<NewGroupAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<NewGroupAnswer> answers) {
        this.answers = answers;
    }
}
