package com.yy.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Volley image listeners that put the loaded bitmap into an ImageView.
 */
public class VolleyUtil {

    public static ImageLoader.ImageListener getImageListener(ImageView view) {
        return getImageListener(view, null, null, true, null);
    }

    public static ImageLoader.ImageListener getImageListener(ImageView view, Bitmap defaultBitmap, Bitmap errorBitmap) {
        return getImageListener(view, defaultBitmap, errorBitmap, true, null);
    }

    public static ImageLoader.ImageListener getImageListener(ImageView view, Bitmap defaultBitmap, Bitmap errorBitmap,
            boolean showDefault) {
        return getImageListener(view, defaultBitmap, errorBitmap, showDefault, null);
    }

    /**
     * showDefault puts defaultBitmap in the view while the picture loads; errorBitmap replaces it on
     * failure. A loaded bitmap goes to the view, then to listener. A view whose tag is a text other
     * than the requested URL has been reused for another picture and is left alone.
     */
    public static ImageLoader.ImageListener getImageListener(final ImageView view, final Bitmap defaultBitmap,
            final Bitmap errorBitmap, final boolean showDefault, final Response.Listener<Bitmap> listener) {
        return new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Object tag = view.getTag();
                if (tag instanceof String && !tag.equals(response.getRequestUrl())) {
                    return;
                }
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    if (listener != null) {
                        listener.onResponse(bitmap);
                    }
                } else if (showDefault && defaultBitmap != null) {
                    view.setImageBitmap(defaultBitmap);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorBitmap != null) {
                    view.setImageBitmap(errorBitmap);
                }
            }
        };
    }
}
