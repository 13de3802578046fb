/*
 * Builds one row per about-me item in a vertical LinearLayout and rebuilds them all on each
 * refresh from the holder's AboutMeResponse. Comparing the profile's user id with the signed-in
 * one tells whether the viewer is the owner, which decides the button's text and when it shows.
 * Voice clips go to the AudioPlayer handed in. Button clicks go to the listener, which is read at
 * click time.
 */
package com.yy.leopard.business.space.holder;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.bean.AboutMeView;
import com.yy.leopard.business.space.response.AboutMeResponse;

/**
 * The profile's about-me items: title, text and voice clip (played with the shared player). The
 * owner gets an upload button on each item; other viewers an invite button on the items they can
 * invite the owner to fill (status 1). Both buttons go to the {@link OnClickGoListener}.
 */
public class SpaceAboutMeHolder extends BaseHolder<AboutMeResponse> {

    private final FragmentActivity mActivity;
    private final AudioPlayer mAudioPlayer;
    private final long mUserId;
    private LinearLayout mLayout;
    private OnClickGoListener mClickGoListener;

    public SpaceAboutMeHolder(FragmentActivity activity, AudioPlayer audioPlayer, long userId) {
        mActivity = activity;
        mAudioPlayer = audioPlayer;
        mUserId = userId;
    }

    @Override
    protected View initView() {
        mLayout = new LinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        return mLayout;
    }

    @Override
    public void refreshView() {
        // Old rows are dropped first, so calling refresh again never doubles them; with no data or
        // no list the block stays empty.
        mLayout.removeAllViews();
        if (getData() == null || getData().getAboutMeList() == null) {
            return;
        }
        boolean own = mUserId == UserUtil.getUid();
        for (final AboutMeView item : getData().getAboutMeList()) {
            View row = LayoutInflater.from(mActivity).inflate(R.layout.item_space_about_me, mLayout, false);
            ((TextView) row.findViewById(R.id.tv_about_title)).setText(item.getTitle());
            TextView content = row.findViewById(R.id.tv_about_content);
            content.setText(item.getContent());
            content.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
            View play = row.findViewById(R.id.tv_about_play);
            play.setVisibility(TextUtils.isEmpty(item.getVoiceUrl()) ? View.GONE : View.VISIBLE);
            // The lambda captures this row's item, so each button plays its own clip; the item's
            // type number goes in as the second AudioBean value.
            play.setOnClickListener(v -> mAudioPlayer.start(new AudioBean(item.getVoiceUrl(), String.valueOf(item.getType()))));
            TextView go = row.findViewById(R.id.tv_about_go);
            go.setText(own ? R.string.space_about_me_upload : R.string.space_about_me_invite);
            // Example: a viewer who is not the owner sees the invite button only on status 1
            // items, while the owner sees upload on every item.
            go.setVisibility(own || item.getStatus() == 1 ? View.VISIBLE : View.GONE);
            go.setOnClickListener(v -> {
                // The listener is null until setClickGoListener runs; clicks before then do
                // nothing.
                if (mClickGoListener != null) {
                    mClickGoListener.onClick(item);
                }
            });
            mLayout.addView(row);
        }
    }

    public void setClickGoListener(OnClickGoListener listener) {
        mClickGoListener = listener;
    }

    public interface OnClickGoListener {
        void onClick(AboutMeView data);
    }
}
