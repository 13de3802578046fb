package com.app.model.response;

import com.app.model.MsgBox;

import java.util.ArrayList;

/**
 * A list of mailbox rows (letters, notices or recent contacts) and, for the letters, how many
 * greetings are unread.
 */
public class GetMsgBoxListResponse {

    private ArrayList<MsgBox> listMsgBox;
    private int sayHelloMsgCount;

    public ArrayList<MsgBox> getListMsgBox() {
        return listMsgBox;
    }

    public int getSayHelloMsgCount() {
        return sayHelloMsgCount;
    }
}
