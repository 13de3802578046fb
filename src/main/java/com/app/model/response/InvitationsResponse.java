/*
 * A Serializable group invitation. It keeps its theme id, texts, one image URL and a list of image
 * URLs.
 */
package com.app.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An invitation to join a group.
 */
public class InvitationsResponse implements Serializable {

    /**
     * Changing this id stops copies serialized earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

    private String id; // theme id
    private String title;
    private String text;
    private String cText;
    private String imgUrl;
    /**
     * Declared as ArrayList, which is Serializable, so the whole object can be serialized.
     */
    private ArrayList<String> listImg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getcText() {
        return cText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ArrayList<String> getListImg() {
        return listImg;
    }
}
