package com.youyuan.engine.core.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The one image-loading facade, over Glide. A placeholder or error id of 0 means none. A load for
 * a destroyed activity (a view whose animation ends after its screen is gone) is skipped.
 */
public class ImageLoadManager {

    private static volatile ImageLoadManager sInstance;

    public static ImageLoadManager getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoadManager.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoadManager();
                }
            }
        }
        return sInstance;
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        load(context, url, new RequestOptions(), imageView);
    }

    /** Center-cropped with rounded corners of radius pixels. */
    public void displayImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        load(context, url, new RequestOptions().placeholder(placeholder).error(error)
                .transforms(new CenterCrop(), new RoundedCorners(radius)), imageView);
    }

    public void displayImageWithDefault(Context context, String url, ImageView imageView, int placeholder, int error) {
        load(context, url, new RequestOptions().placeholder(placeholder).error(error), imageView);
    }

    /** Shows the picture at once, without the cross-fade (used for video covers). */
    public void displayImageDontAnimate(Context context, String url, ImageView imageView) {
        load(context, url, new RequestOptions().dontAnimate(), imageView);
    }

    private static void load(Context context, String url, RequestOptions options, ImageView imageView) {
        if (destroyed(context)) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private static boolean destroyed(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
