/*
 * Builds its view in code: a black FrameLayout holding a ViewPager and a counter label on top. The
 * adapter makes one ImageView per URL in the "pics" extra, and the image loader fills it. A page
 * change rewrites the label from the page position and the list size.
 */
package com.yy.leopard.business.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youyuan.engine.core.imageloader.ImageLoadManager;

import java.util.ArrayList;

/**
 * Pictures full size, one a page, starting at the given index, with "n/total" over them; a tap
 * closes the screen. The extra "userId" names whose pictures they are.
 */
public class BigPhotoShowActivity extends AppCompatActivity {

    /**
     * The list, the start index and the user id travel as Intent extras, and onCreate reads back
     * the first two.
     */
    public static void openActivity(Activity activity, ArrayList<String> pics, int index, String userId) {
        activity.startActivity(new Intent(activity, BigPhotoShowActivity.class).putExtra("pics", pics)
                .putExtra("index", index).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> pics = getIntent().getStringArrayListExtra("pics");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView count = new TextView(this);
        count.setTextColor(Color.WHITE);
        root.addView(pager);
        // -2 is WRAP_CONTENT, so the label is only as big as its text and sits at the top centre.
        root.addView(count, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages, so instantiateItem and onPageSelected never
                // run on a null list.
                return pics == null ? 0 : pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing the
                // view with the key by identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(BigPhotoShowActivity.this);
                // Each page closes the screen when tapped.
                image.setOnClickListener(v -> finish());
                ImageLoadManager.getInstance().displayImage(BigPhotoShowActivity.this, pics.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager drops pages far from the current one, so their ImageViews are removed
                // here and made again when the user swipes back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + pics.size());
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        // The current item is already 0, so a start index of 0 is no change and triggers no
        // onPageSelected. That is why the label for the first page shown is set directly on the
        // next line.
        pager.setCurrentItem(index);
        // The label is 1-based: index 2 with five pictures shows "3/5". With no pictures it is
        // blank.
        count.setText(pics == null || pics.isEmpty() ? "" : (index + 1) + "/" + pics.size());
        setContentView(root);
    }
}
