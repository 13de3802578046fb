package com.app.model.response;

import java.util.List;

/**
 * The "true words" a user can send, and whether one was sent.
 */
public class GetTrueWordInfoResponse {

    private int hasSend; // 1: already sent
    private List<String> listTrueWords;

    public int getHasSend() {
        return hasSend;
    }

    public List<String> getListTrueWords() {
        return listTrueWords;
    }
}
