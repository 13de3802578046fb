package com.app.widget.dialog;

import android.support.v4.app.DialogFragment;

/**
 * The one prompt asking a man to upload a head picture; other dialogs close it before they show.
 */
public class ManUploadPortrait extends DialogFragment {

    private static ManUploadPortrait instance;

    public static ManUploadPortrait newInstance() {
        if (instance == null) {
            instance = new ManUploadPortrait();
        }
        return instance;
    }

    public boolean isShow() {
        return isAdded() && !isRemoving();
    }
}
