/*
 * RecyclerView adapter for a chat-like message list. getItemViewType turns each BlindDateBean's
 * item type into a view type, onCreateViewHolder builds the matching holder, and the two-argument
 * onBindViewHolder hands the bean to it. The shared AudioPlayer and VideoPlayerManager passed to
 * the constructor go to the audio and video holders, so playback state lives outside the adapter.
 * The payload-aware onBindViewHolder handles partial updates: it forwards audio status and errors,
 * or stops video or wait animations, without a full rebind.
 */
package com.yy.leopard.business.fastqa.boy.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.dalmerel.common.utils.CollectionUtils;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.fastqa.boy.holder.AnswerBaseHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateAudioHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateImageHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateTextLeftHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateTextRightHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateUrgeHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateVideoHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateWaitHolder;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;

import java.util.List;

/**
 * 急速速配
 */
public class FastBlindDateAdapter extends RecyclerView.Adapter {

    private AudioPlayer mAudioPlayer;
    private List<BlindDateBean> mData;
    private FragmentActivity mActivity;
    private VideoPlayerManager mVideoPlayerManager;
    /**
     * Read only when a video holder is created, so setVideoListener must be called before the list
     * builds video rows. Holders made earlier keep whatever the field held then, which is null if
     * it was never set.
     */
    private VideoListener mVideoListener;
    private GetActivityListener getActivityListener;

    public FastBlindDateAdapter(FragmentActivity activity, List<BlindDateBean> dataList,
                                AudioPlayer audioPlayer, VideoPlayerManager videoPlayerManager) {
        mData = dataList;
        mAudioPlayer = audioPlayer;
        mActivity = activity;
        mVideoPlayerManager = videoPlayerManager;
        // Lets holders reach the activity through a listener; the same instance is given to every
        // bound holder.
        getActivityListener = new GetActivityListener() {
            @Override
            public FragmentActivity getActivity() {
                return mActivity;
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // These cases match every value getItemViewType can return (1, 2, 3, 4, 5, 7, 8), so the
        // null fallback is not reached for items from this adapter's data.
        switch (viewType) {
            case 1:
                return new FastBlindDateTextLeftHolder();
            case 2:
                return new FastBlindDateTextRightHolder();
            case 3:
                return new FastBlindDateImageHolder();
            case 4:
                return new FastBlindDateAudioHolder(mAudioPlayer);
            case 5:
                return new FastBlindDateUrgeHolder();
            case 7:
                return new FastBlindDateVideoHolder(mVideoListener, mVideoPlayerManager);
            case 8:
                return new FastBlindDateWaitHolder();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only AnswerBaseHolder subclasses take data. The activity listener is set before setData
        // so it is already in place while the holder binds.
        if (viewHolder instanceof AnswerBaseHolder) {
            ((AnswerBaseHolder) viewHolder).setGetActivityListener(getActivityListener);
            ((AnswerBaseHolder) viewHolder).setData(mData.get(i));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is examined. For example, a STOP_VIDEO payload on a video row
        // calls stop() without rebinding the bean. An Integer that matches neither stop code, such
        // as PLAY_AUDIO, does nothing.
        if (!CollectionUtils.isEmpty(payloads)) {
            Object itemPayload = payloads.get(0);
            if (itemPayload instanceof AudioPlayStatus) {
                if (holder instanceof AudioPlayStatusListener) {
                    ((AudioPlayStatusListener) holder).audioPlayStatus((AudioPlayStatus) itemPayload, "");
                }
            } else if (itemPayload instanceof AudioPlayError) {
                if (holder instanceof AudioPlayStatusListener) {
                    ((AudioPlayStatusListener) holder).onError((AudioPlayError) itemPayload, "");
                }
            } else if (itemPayload instanceof Integer) {
                int pos = (int) itemPayload;
                if (pos == FastBlindDateAdapter.ItemChangePayloads.STOP_VIDEO) {
                    if (holder instanceof FastBlindDateVideoHolder) {
                        ((FastBlindDateVideoHolder) holder).stop();
                    }
                } else if (pos == FastBlindDateAdapter.ItemChangePayloads.STOP_WAIT_ANIM) {
                    if (holder instanceof FastBlindDateWaitHolder) {
                        ((FastBlindDateWaitHolder) holder).stop();
                    }
                }
            } else {
                // Unrecognised payload types fall back to the superclass, which performs a full
                // bind through the two-argument onBindViewHolder.
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    // 按消息类型映射到对应的holder类型，文本消息按发送方区分左右
    @Override
    public int getItemViewType(int position) {
        // Example: item type 3 becomes view type 7 and a video holder. Item type 0, or any
        // unlisted type, becomes a text row: 2 for messages sent by the user and 1 otherwise.
        switch (mData.get(position).getItemType()) {
            case 0:
                return mData.get(position).isSendBySelf() ? 2 : 1;
            case 1:
                return 3;
            case 2:
                return 4;
            case 5:
                return 5;
            case 3:
                return 7;
            case 7:
                return 8;
        }
        return mData.get(position).isSendBySelf() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    /**
     * Integer payload codes compared by the payload-aware onBindViewHolder. They are matched by
     * value, so each must stay distinct.
     */
    public interface ItemChangePayloads {
        int PLAY_AUDIO = 0X3E9;
        int STOP_WAIT_ANIM = 0X3EA;
        int STOP_VIDEO = 0X3EB;
    }

    public interface VideoListener {
        void onPause(int pos);

        void onStart(int pos);

        void onStop(int pos);
    }
}
