/*
 * Shows a gift list passed inside the launching intent in a four-column grid built in code,
 * without a layout file. Each cell shows the gift picture and its count.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.youyuan.engine.core.adapter.BaseViewHolder;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.square.bean.GiftInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All the gifts a user received, four a row.
 */
public class OtherGiftShowActivity extends AppCompatActivity {

    private static final String GIFTS = "gifts";

    public static void openActivity(Activity activity, List<GiftInfoBean> gifts) {
        // The list is copied into an ArrayList so it can travel as a Serializable extra. Every
        // GiftInfoBean in it must also be serializable for the intent to carry it.
        activity.startActivity(new Intent(activity, OtherGiftShowActivity.class).putExtra(GIFTS, new ArrayList<>(gifts)));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        // The unchecked cast reads back the ArrayList that openActivity wrote. A launch by any
        // other route leaves this extra null.
        list.setAdapter(new BaseQuickAdapter<GiftInfoBean, BaseViewHolder>(R.layout.item_space_gift,
                (List<GiftInfoBean>) getIntent().getSerializableExtra(GIFTS)) {
            @Override
            protected void convert(BaseViewHolder helper, GiftInfoBean item) {
                // Example: a gift count of 3 shows as x3.
                helper.setText(R.id.tv_gift_count, "x" + item.getGiftCount());
                ImageLoadManager.getInstance().displayImage(mContext, item.getGiftImg(), (ImageView) helper.getView(R.id.iv_gift_icon));
            }
        });
        setContentView(list);
    }
}
