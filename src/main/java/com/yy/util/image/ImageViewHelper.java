/*
 * Hands screens a Volley image listener for an ImageView under several method names. Each
 * one-argument method ends in VolleyUtil's listener with no default or error bitmap, and each
 * three-argument method ends in the one that shows defaultBitmap while loading and errorBitmap on
 * failure.
 */
package com.yy.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * Image listeners for an ImageView under the names the screens use; see VolleyUtil.
 */
public class ImageViewHelper {

    public static ImageListener getImageListener(ImageView view) {
        return VolleyUtil.getImageListener(view);
    }

    public static ImageListener create(ImageView view) {
        return getImageListener(view);
    }

    public static ImageListener getImageTarget(ImageView view) {
        return getImageListener(view);
    }

    public static ImageListener listenerFor(ImageView view) {
        return getImageListener(view);
    }

    /**
     * showDefault stays on, and no extra listener is told of the loaded bitmap.
     */
    public static ImageListener getImageListenerWithDefaults(ImageView view, Bitmap defaultBitmap, Bitmap errorBitmap) {
        return VolleyUtil.getImageListener(view, defaultBitmap, errorBitmap);
    }

    public static ImageListener build(ImageView view, Bitmap defaultBitmap, Bitmap errorBitmap) {
        return getImageListenerWithDefaults(view, defaultBitmap, errorBitmap);
    }

    public static ImageListener createCallback(ImageView view, Bitmap defaultBitmap, Bitmap errorBitmap) {
        return getImageListenerWithDefaults(view, defaultBitmap, errorBitmap);
    }
}
