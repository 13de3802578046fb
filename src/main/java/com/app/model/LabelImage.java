package com.app.model;

/**
 * A label offered at registration, with its picture.
 */
public class LabelImage {

    private String labelTitle;
    private String labelGirlImg;

    public String getLabelTitle() {
        return labelTitle;
    }

    public String getLabelGirlImg() {
        return labelGirlImg;
    }
}
