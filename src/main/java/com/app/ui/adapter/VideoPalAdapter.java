/*
 * Lists RedPacket entries in a RecyclerView, one row per entry, showing the sender's avatar,
 * nickname, a time text and a count. The adapter keeps the very list passed to its constructor and
 * exposes it through getDatas. Callers therefore change the rows by editing that list and then
 * notifying the adapter. Binding checks nested values and views for null before writing text.
 */
package com.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.model.RedPacket;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.yy.util.image.ImageViewHelper;

import java.util.List;

public final class VideoPalAdapter extends BaseRecyclerAdapter {
    /**
     * This is the caller's list itself, not a copy. It may be null, in which case the adapter
     * reports zero rows.
     */
    private final List<RedPacket> datas;

    public final List<RedPacket> getDatas() {
        return datas;
    }

    public VideoPalAdapter(List<? extends RedPacket> datas) {
        super();
        // Unchecked cast so that a list of any RedPacket subtype can be stored. The same list
        // object is kept.
        this.datas = (List<RedPacket>) datas;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is read before the holder type check, so position must be a valid index into
        // datas.
        RedPacket data = datas.get(position);
        if (holder instanceof VideoPalViewHolder) {

            // Null-safe chain: the URL is null when the user or its image is missing, so such a
            // row skips loading.
            String headPortraitUrl = (data.getUserBase() != null && data.getUserBase().getImage() != null) ? data.getUserBase().getImage().getImageUrl() : null;
            if (!TextUtils.isEmpty(headPortraitUrl)) {
                YYApplication.getInstance().getImageLoader().get(datas.get(position).getUserBase().getImage().getImageUrl(), ImageViewHelper.getImageTarget(((VideoPalViewHolder) holder).getHeadPortrait()),
                        ((VideoPalViewHolder) holder).getHeadPortrait().getMeasuredWidth(),
                        ((VideoPalViewHolder) holder).getHeadPortrait().getMeasuredWidth(), true);
            }
            // Name and time are set only when both the value and the view exist. When the value is
            // empty, the view keeps whatever a recycled row last showed, for example the previous
            // sender's name.
            if (data.getUserBase() != null && !TextUtils.isEmpty(data.getUserBase().getNickName())) {
                if (((VideoPalViewHolder) holder).getName() != null) {
                    ((VideoPalViewHolder) holder).getName().setText(data.getUserBase().getNickName());
                }
            }
            if (!TextUtils.isEmpty(data.getTime())) {
                if (((VideoPalViewHolder) holder).getDuration() != null) {
                    ((VideoPalViewHolder) holder).getDuration().setText(data.getTime());
                }
            }

            // Unlike the fields above, only the view is checked here, not the count value.
            if (((VideoPalViewHolder) holder).getRoseDes() != null) {
                ((VideoPalViewHolder) holder).getRoseDes().setText(data.getCount());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the application context for inflation. attachToRoot is false because RecyclerView
        // attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(YYApplication.getInstance());
        return new VideoPalViewHolder(inflater.inflate(AppResources.layout.video_pal_item, parent, false));
    }

    /**
     * Static holder that caches the four row views. The setters let a caller swap in other views,
     * and onBindViewHolder then writes to those instead.
     */
    public static final class VideoPalViewHolder extends BaseViewHolder {

        private ImageView headPortrait;
        private TextView name;
        private TextView duration;
        private TextView roseDes;

        public VideoPalViewHolder(View View) {
            super(View);
            // A null item view leaves every field null, and the binder's checks on name, duration
            // and count then skip those views.
            this.headPortrait = (ImageView) (View != null ? View.findViewById(AppResources.id.id_head_portrait) : null);
            this.name = (TextView) (View != null ? View.findViewById(AppResources.id.id_user_name) : null);
            this.duration = (TextView) (View != null ? View.findViewById(AppResources.id.id_duration) : null);
            this.roseDes = (TextView) (View != null ? View.findViewById(AppResources.id.id_rose_des) : null);
        }

        /**
         * Getter
         **/
        public final ImageView getHeadPortrait() {
            return this.headPortrait;
        }

        /**
         * Setter
         **/
        public final void setHeadPortrait(ImageView headPortrait) {
            this.headPortrait = headPortrait;
        }


        /**
         * Getter
         **/
        public final TextView getName() {
            return this.name;
        }

        /**
         * Setter
         **/
        public final void setName(TextView name) {
            this.name = name;
        }


        /**
         * Getter
         **/
        public final TextView getDuration() {
            return this.duration;
        }

        /**
         * Setter
         **/
        public final void setDuration(TextView duration) {
            this.duration = duration;
        }


        /**
         * Getter
         **/
        public final TextView getRoseDes() {
            return this.roseDes;
        }

        /**
         * Setter
         **/
        public final void setRoseDes(TextView roseDes) {
            this.roseDes = roseDes;
        }
    }
}
