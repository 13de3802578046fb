package com.app.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.ui.activity.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youyuan.engine.core.imageloader.ImageLoadManager;

import java.util.List;

/**
 * An advert: its picture, its text ("[title,description]") and the page it opens.
 */
public class Advert {

    private String content;
    private String imgUrl;
    private String url; // page opened on click
    private String onLoadUrl; // called each time the advert is shown
    private int autoOpen; // 1: open the page at once instead of showing the advert

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getOnLoadUrl() {
        return onLoadUrl;
    }

    public int getAutoOpen() {
        return autoOpen;
    }

    /**
     * Shows adverts in views and opens their pages.
     */
    public static class Tool {

        /**
         * Shows the first advert of the list in view (when there is a view) and opens the page of
         * the first advert marked autoOpen. Returns the advert shown, or null for an empty list.
         */
        public static Advert bindAdView(List<Advert> ads, ImageView view, int height, HomeActivity activity) {
            if (ads == null || ads.isEmpty()) {
                return null;
            }
            for (Advert advert : ads) {
                if (advert != null && advert.getAutoOpen() == 1) {
                    execAdvert(advert, view, activity);
                    break;
                }
            }
            Advert shown = ads.get(0);
            bindAdView(shown, view, height);
            return shown;
        }

        /**
         * Loads the picture of the advert into view, whose height is set to height (when above 0):
         * as the image of an ImageView, as the background of any other view.
         */
        public static void bindAdView(Advert advert, View view, int height) {
            if (advert == null || view == null) {
                return;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && height > 0) {
                params.height = height;
                view.setLayoutParams(params);
            }
            view.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(advert.getImgUrl())) {
                return;
            }
            if (view instanceof ImageView) {
                ImageLoadManager.getInstance().displayImage(view.getContext(), advert.getImgUrl(), (ImageView) view);
            } else {
                Glide.with(view).load(advert.getImgUrl()).into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        getView().setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        getView().setBackground(placeholder);
                    }
                });
            }
        }

        /**
         * Opens the page of the advert in the web view screen; nothing when it has none.
         */
        public static void execAdvert(Advert advert, View view, HomeActivity activity) {
            if (advert == null || activity == null || TextUtils.isEmpty(advert.getUrl())) {
                return;
            }
            activity.showWebViewActivity(advert.getUrl(), "");
        }
    }
}
