/*
 * Lets the user pick one person from the users behind a list of group messages passed in the
 * "user" extra. initData turns each message into its UserBase, keeping order, nulls and repeats,
 * so a user with several messages appears several times. initView then hands that list to the
 * adapter, so initData must run first. A tap on a row with a non-null user returns that user's
 * nickname under "user" with result code 1 and closes the page.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.model.GroupMessage;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.yy.util.string.StringUtils;
import com.yy.util.image.ImageViewHelper;

import java.util.ArrayList;

public class SelectPersonActivity extends YYBaseActivity {

    private RecyclerView listView;
    /**
     * Stays null when the extra is missing or empty; the adapter then shows zero rows.
     */
    private ArrayList<UserBase> userBases;
    private SelectPersonAdapter selectPersonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.select_person_layout);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<GroupMessage> list = (ArrayList<GroupMessage>) intent.getSerializableExtra("user");
            if (list != null && list.size() > 0) {
                userBases = new ArrayList<UserBase>();
                for (int i = 0; i < list.size(); i++) {
                    GroupMessage groupMessage = list.get(i);
                    // A null UserBase is added as well, keeping positions aligned with the
                    // messages; such a row shows the default photo and no name.
                    UserBase userBase = groupMessage.getUserBase();
                    userBases.add(userBase);
                }
            }
        }
    }

    private void initView() {
        // Closing this way sets no result, so the caller gets no nickname.
        findViewById(AppResources.id.tv_group_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView = (RecyclerView) findViewById(AppResources.id.id_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(YYApplication.getInstance(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        selectPersonAdapter = new SelectPersonAdapter();
        listView.setAdapter(selectPersonAdapter);
        // setData also notifies the adapter, so rows appear even though the adapter was attached
        // before the data.
        selectPersonAdapter.setData(userBases);

        selectPersonAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds and null checks make taps on null entries do nothing.
                if (position < userBases.size() && userBases.get(position) != null) {
                    UserBase item = userBases.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("user", item.getNickName());
                    // The nickname can be empty or null; the caller reads it from the "user"
                    // extra.
                    setResult(1, intent);
                    finish();
                }

            }
        });
    }

    class SelectPersonHolder extends BaseViewHolder {
        public final ImageView photoView;
        public final TextView nameView;

        public SelectPersonHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(AppResources.id.id_photo);
            nameView = (TextView) itemView.findViewById(AppResources.id.id_name);
        }
    }

    class SelectPersonAdapter extends BaseRecyclerAdapter {
        /**
         * Decoded once per adapter and shared by every row, both as the reset image and as both
         * default images for the loader.
         */
        private Bitmap defaultBitmap;
        private ArrayList<UserBase> data;

        SelectPersonAdapter() {
            defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), AppResources.drawable.user_icon_default);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(YYApplication.getInstance());
            return new SelectPersonHolder(inflater.inflate(AppResources.layout.select_person_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof SelectPersonHolder) {
                SelectPersonHolder selectPersonHolder = (SelectPersonHolder) holder;
                UserBase userBase = data.get(position);
                // The name and photo are reset first, so a recycled row never keeps the previous
                // user's values when this user lacks an image or nickname.
                selectPersonHolder.nameView.setText("");
                selectPersonHolder.photoView.setImageBitmap(defaultBitmap);
                if (userBase != null) {
                    Image image = userBase.getImage();
                    if (image != null) {
                        // Requested at the view's measured size, with the default bitmap passed
                        // for both default slots.
                        YYApplication.getInstance().getImageLoader().get(image.getImageUrl(), ImageViewHelper.getImageListenerWithDefaults(selectPersonHolder.photoView, defaultBitmap, defaultBitmap), selectPersonHolder.photoView.getMeasuredWidth(), selectPersonHolder.photoView.getMeasuredHeight(), true);
                    }
                    String nickname = userBase.getNickName();
                    // An empty nickname keeps the cleared text set above.
                    if (!StringUtils.isEmpty(nickname)) {
                        selectPersonHolder.nameView.setText(nickname);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return data != null ? data.size() : 0;
        }

        public void setData(ArrayList<UserBase> data) {
            this.data = data;
            notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
