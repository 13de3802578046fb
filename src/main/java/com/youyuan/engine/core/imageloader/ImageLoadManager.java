package com.youyuan.engine.core.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The one image-loading facade, over Glide. A placeholder or error id of 0 means none.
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
        Glide.with(context).load(url).into(imageView);
    }

    /** Center-cropped with rounded corners of radius pixels. */
    public void displayImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error)
                .transforms(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public void displayImageWithDefault(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    /** Shows the picture at once, without the cross-fade (used for video covers). */
    public void b(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().dontAnimate()).into(imageView);
    }
}
