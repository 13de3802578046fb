/*
 * Builds a full-screen pager on a black background whose adapter makes one ImageView per page on
 * demand. Each view loads its picture's URL through the application's image loader and is removed
 * when the pager drops the page. The view is both the page and the pager's key object for it. The
 * open animation is set in onCreate, and the close animation in finish, so it also runs when a tap
 * on a picture closes the screen.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.YYApplication;
import com.app.model.Image;
import com.app.ui.YYBaseActivity;
import com.yy.util.image.ImageViewHelper;

import java.util.ArrayList;

/**
 * Shows the pictures of "listImage" full screen, one a page; a tap closes it. The animations of
 * "extra_open_anim_in" and "extra_close_anim_out" run on opening and closing.
 */
public class ImagePreviewActivity extends YYBaseActivity {

    private ArrayList<Image> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra the value is 0, which means no enter animation; the leaving screen gets
        // none either.
        overridePendingTransition(getIntent().getIntExtra("extra_open_anim_in", 0), 0);
        // Without the extra this is null, and getCount then reports 0 pages.
        images = (ArrayList<Image>) getIntent().getSerializableExtra("listImage");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so the page's object and its view are
                // the same reference.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Every page view closes the whole screen on a tap.
                ImageView view = new ImageView(ImagePreviewActivity.this);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                YYApplication.getInstance().getImageLoader().get(images.get(position).getImageUrl(),
                        ImageViewHelper.create(view), 0, 0, false);
                // The view is added to the container and returned, so destroyItem later receives
                // this same view.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish: no enter animation for the screen below, and the extra's exit
        // animation for this one.
        overridePendingTransition(0, getIntent().getIntExtra("extra_close_anim_out", 0));
    }
}
