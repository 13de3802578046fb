package com.app.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Questions of the greeting popup. Each question is a JSON object with "id", "question" and the
 * texts "btn1" to "btn3"; the texts may hold %s for the pronoun (or the name).
 */
public class UserInfoQuestions {

    private static JSONArray questions = new JSONArray();

    /**
     * Loads the questions from JSON: an array of questions, or an object holding that array under
     * "listQuestion". Text that is empty or not such JSON leaves no questions.
     */
    public static void initQuestions(String json) {
        JSONArray list = null;
        if (json != null && json.trim().length() > 0) {
            try {
                Object value = new JSONTokener(json).nextValue();
                if (value instanceof JSONArray) {
                    list = (JSONArray) value;
                } else if (value instanceof JSONObject) {
                    list = ((JSONObject) value).optJSONArray("listQuestion");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        questions = list != null ? list : new JSONArray();
    }

    /**
     * The question at index, or null when there is none.
     */
    public static JSONObject getQuestion(int index) {
        return questions.optJSONObject(index);
    }

    /**
     * A question index for each of count users: all questions in random order, then again in a
     * new order, so no question repeats before all were used. All 0 when there are no questions.
     */
    public static int[] randomNoRepeatArray(int count) {
        int[] result = new int[Math.max(count, 0)];
        int size = questions.length();
        List<Integer> round = new ArrayList<Integer>();
        for (int i = 0; i < result.length && size > 0; i++) {
            if (round.isEmpty()) {
                for (int q = 0; q < size; q++) {
                    round.add(q);
                }
                Collections.shuffle(round);
            }
            result[i] = round.remove(round.size() - 1);
        }
        return result;
    }
}
