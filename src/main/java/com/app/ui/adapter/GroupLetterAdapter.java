/*
 * Shows one row per group conversation from a list of MsgBox records in a RecyclerView. setData
 * and clear refill the adapter's own list in place and trigger a full refresh, so the adapter
 * never holds the caller's list object. For each row, binding shows either a single group icon or
 * a grid of four member heads. It then fills in the title, the unread badge, a message preview
 * prefixed with the sender's nickname, and a formatted time. Images load through the application's
 * image loader after a placeholder has been set.
 */
package com.app.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.util.config.AppSettings;
import com.yy.util.DebugLog;
import com.yy.util.date.DateUtils;
import com.yy.util.string.StringUtils;
import com.yy.util.image.ImageViewHelper;

import java.util.ArrayList;

public class GroupLetterAdapter extends BaseRecyclerAdapter {
    /**
     * This list is never reassigned, so it is never null. setData and clear change its contents
     * rather than replacing it.
     */
    private ArrayList<MsgBox> data = new ArrayList<MsgBox>();
    /**
     * Decoded once per adapter from the user's sex setting: 0 picks the woman default icon, and
     * any other value picks the man icon.
     */
    private Bitmap defaultBitmap = null;

    public GroupLetterAdapter() {
        Resources r = YYApplication.getInstance().getResources();
        if (AppSettings.getInstance().getSex() == 0) {
            defaultBitmap = BitmapFactory.decodeResource(r, AppResources.drawable.woman_user_icon_default);
        } else {
            defaultBitmap = BitmapFactory.decodeResource(r, AppResources.drawable.man_user_icon_default);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's context. attachToRoot is
        // false because RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(YYApplication.getInstance());
        return new GroupLetterViewHolder(inflater.inflate(AppResources.layout.group_letter_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof GroupLetterViewHolder) {
            GroupLetterViewHolder groupLetterViewHolder = (GroupLetterViewHolder) holder;

            MsgBox msgBox = data.get(position);
            // The size is set to 13 dip on every bind, so a recycled row never keeps a size set
            // elsewhere.
            groupLetterViewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            String groupIconUrl = msgBox.getGroupIconUrl();
            if (DebugLog.ENABLED) {
                DebugLog.d("groupIconUrl " + groupIconUrl + ", title " + msgBox.getTitle());
            }

            // The placeholder is set before either branch, so a recycled row does not keep showing
            // the previous group's icon while the new one loads.
            groupLetterViewHolder.photo.setImageResource(AppResources.drawable.group_chat_head_bg);
            // A non-empty group icon URL wins: the single photo is shown and the four-head layout
            // is hidden. Otherwise the reverse happens, and each head is filled from img1 to img4.
            if (!StringUtils.isEmpty(groupIconUrl)) {
                groupLetterViewHolder.photo.setVisibility(View.VISIBLE);
                groupLetterViewHolder.iconLayout.setVisibility(View.GONE);
                // Measured sizes can still be 0 if the row has not been laid out yet. They are
                // passed to the loader as the target size.
                YYApplication.getInstance().getImageLoader().get(
                        groupIconUrl, ImageViewHelper.getImageTarget(groupLetterViewHolder.photo),
                        groupLetterViewHolder.photo.getMeasuredWidth(),
                        groupLetterViewHolder.photo.getMeasuredHeight(), true, 10);
            } else {

                groupLetterViewHolder.photo.setVisibility(View.GONE);
                groupLetterViewHolder.iconLayout.setVisibility(View.VISIBLE);
                bindGroupChatImg(msgBox.getImg1(), groupLetterViewHolder.headOne);
                bindGroupChatImg(msgBox.getImg2(), groupLetterViewHolder.headTwo);
                bindGroupChatImg(msgBox.getImg3(), groupLetterViewHolder.headThree);
                bindGroupChatImg(msgBox.getImg4(), groupLetterViewHolder.headFour);
            }

            // Only a lively value of exactly 1 shows the indicator; 0 or any other value hides it.
            groupLetterViewHolder.lively.setVisibility(msgBox.getLively() == 1 ? View.VISIBLE : View.GONE);

            String title = msgBox.getTitle();
            groupLetterViewHolder.title.setText(title);

            // The preview is built as HTML so the prefix added for a positive atCount can carry a
            // font colour. Html.fromHtml turns the tags into styled spans.
            StringBuffer buffer = new StringBuffer();
            int atCount = msgBox.getAtCount();
            int newMsg = msgBox.getNewMsgCount();
            if (atCount > 0) {
                buffer.append("<font color='#f45e7b'>[").append("");
            }
            // A positive newMsgCount shows its exact number, so 5 shows "5". Zero or a negative
            // value hides the badge.
            if (newMsg > 0) {
                groupLetterViewHolder.msgCountView.setText(String.valueOf(newMsg));
                groupLetterViewHolder.msgCountView.setVisibility(View.VISIBLE);
            } else {
                groupLetterViewHolder.msgCountView.setVisibility(View.GONE);
            }

            UserBase userBase = msgBox.getUserBase();
            String msg = msgBox.getMsg();
            // An empty message leaves only the optional prefix. With a message, the sender's
            // nickname and a colon come first when a UserBase exists, giving "nick:hello".
            if (!StringUtils.isEmpty(msg)) {
                if (userBase != null) {
                    buffer.append(userBase.getNickName()).append(":");
                }
                buffer.append(msg);
            }
            groupLetterViewHolder.text.setText(Html.fromHtml(buffer.toString()));
            String time = msgBox.getTime();
            groupLetterViewHolder.showTimeView.setVisibility(View.VISIBLE);
            // The view is made visible on every bind because rows are recycled. The raw time
            // string is formatted by DateUtils.
            groupLetterViewHolder.showTimeView.setText(DateUtils.formatTime(time, ""));
        }
    }

    /**
     * Copies the given list's elements into the adapter's own list, so later edits to the caller's
     * list are not seen until setData is called again. A null argument throws in addAll.
     */
    public void setData(ArrayList<MsgBox> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged also fires onChanged on any registered AdapterDataObserver, which
     * GroupLetterFragment uses for its one-time hint.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows the default head first, then loads the URL only when it is non-empty. A null ImageView
     * is skipped entirely.
     */
    private void bindGroupChatImg(String img, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(AppResources.drawable.group_chat_head_default);
            if (!StringUtils.isEmpty(img)) {
                YYApplication.getInstance().getImageLoader().get(
                        img, ImageViewHelper.getImageTarget(imageView),
                        imageView.getMeasuredWidth(),
                        imageView.getMeasuredHeight(), true, 10);
            }
        }
    }


    /**
     * Holds the row's views, each looked up once by id when the row is created, so binding does no
     * repeated findViewById calls.
     */
    class GroupLetterViewHolder extends BaseViewHolder {
        public final TextView title;
        public final TextView text;
        public final TextView msgCountView;
        public final TextView showTimeView;
        public final ImageView photo;
        private final ImageView lively;
        private final RelativeLayout iconLayout;
        private final ImageView headOne;
        private final ImageView headTwo;
        private final ImageView headThree;
        private final ImageView headFour;

        public GroupLetterViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(AppResources.id.id_title);
            text = (TextView) itemView.findViewById(AppResources.id.id_text);
            showTimeView = (TextView) itemView.findViewById(AppResources.id.show_time);
            msgCountView = (TextView) itemView.findViewById(AppResources.id.msg_count_view);
            photo = (ImageView) itemView.findViewById(AppResources.id.id_photo);
            lively = (ImageView) itemView.findViewById(AppResources.id.id_lively);
            iconLayout = (RelativeLayout) itemView.findViewById(AppResources.id.icon_layout);
            headOne = (ImageView) itemView.findViewById(AppResources.id.id_head_one);
            headTwo = (ImageView) itemView.findViewById(AppResources.id.id_head_two);
            headThree = (ImageView) itemView.findViewById(AppResources.id.id_head_three);
            headFour = (ImageView) itemView.findViewById(AppResources.id.id_head_four);
        }
    }
}
