package com.app.model.response;

import com.app.model.Theme;

import java.util.ArrayList;

/**
 * The group themes a user can join.
 */
public class GetChatThemeResponse {

    private ArrayList<Theme> themes;

    public ArrayList<Theme> getThemes() {
        return themes;
    }
}
