/*
 * Wraps the uploaded picture. getImage is null if the answer lacked it.
 */
package com.app.model.response;

import com.app.model.Image;

/**
 * The uploaded picture.
 */
public class UploadImgResponse {

    private Image image;

    public Image getImage() {
        return image;
    }
}
