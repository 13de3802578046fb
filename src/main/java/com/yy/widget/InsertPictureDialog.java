package com.yy.widget;

import android.graphics.Bitmap;

/**
 * Listeners of the dialog that asks the user for a picture (the host screen shows it).
 */
public class InsertPictureDialog {

    /** Gets the path of the chosen picture and its bitmap. */
    public interface ImageFinishListener {
        void onAddImageFinish(String path, Bitmap bitmap);
    }

    /** Told when the user closes the dialog without a picture. */
    public interface CancelListener {
        void onCancel();
    }
}
