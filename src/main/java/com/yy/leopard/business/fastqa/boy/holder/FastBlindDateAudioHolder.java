/*
 * Shows a voice answer with the sender's avatar and a play button whose frame animation follows
 * the shared AudioPlayer's status. Tapping the voice area stops or starts playback depending on
 * the last status reported to audioPlayStatus. A bean flagged isPlay starts playing once on
 * refresh, after which the flag is cleared. Each AudioBean uses the adapter position as its id
 * string, and error callbacks reset the animation and show a toast.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderFastBlindDateAudioBinding;

/**
 * 语音
 */
public class FastBlindDateAudioHolder extends AnswerBaseHolder<HolderFastBlindDateAudioBinding, BlindDateBean> implements AudioPlayStatusListener {

    private AudioPlayer mAudioPlayer;
    /**
     * Last status from audioPlayStatus; it is null until the first callback, so the first tap
     * always starts playback.
     */
    private AudioPlayStatus mStatus;
    private AnimationDrawable anim;

    public FastBlindDateAudioHolder(AudioPlayer audioPlayer) {
        super(R.layout.holder_fast_blind_date_audio);
        mAudioPlayer = audioPlayer;
    }

    @Override
    public void refreshView() {
        ImageLoadManager.getInstance().displayImageWithDefault(getActivity(), getData().getAvatar(), mBinding.ivFastqaPortrait, R.mipmap.icon_woman_default, R
                .mipmap
                .icon_woman_default);
        mBinding.flFastqaVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start();
            }
        });
        // The drawable is fetched on every refresh because audioPlayStatus and onError drive it
        // directly.
        anim = (AnimationDrawable) mBinding.ivFastqaVoiceAnim.getDrawable();

        if (getData().isPlay()) {
            if (mAudioPlayer != null) {
                mAudioPlayer.start(new AudioBean(getData().getAnsFile().getFileUrl(), getAdapterPosition() + ""));
                // Clearing the flag keeps later rebinds of the same item from playing it again.
                getData().setPlay(false);
            }
        }
    }

    public void start() {
        // Stopping goes through the player; the resulting status callback is what resets the
        // animation.
        if (mStatus == AudioPlayStatus.PLAYING) {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
            }
        } else {
            if (mAudioPlayer != null) {
                mAudioPlayer.start(new AudioBean(getData().getAnsFile().getFileUrl(), getAdapterPosition
                        () + ""));
            }
        }
    }


    @Override
    public View getPortraitView() {
        return mBinding.ivFastqaPortrait;
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus status, String id) {
        this.mStatus = status;
        switch (status) {
            case PLAYING:
                anim.start();
                break;
            case STOPED:
            case PAUSE:
                // Frame 0 is selected before stopping so the icon returns to its resting frame
                // instead of freezing mid-animation.
                anim.selectDrawable(0);
                anim.stop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(AudioPlayError error, String message) {
        anim.selectDrawable(0);
        anim.stop();
        ToolsUtil.showToast("播放错误");
    }

    public void stop() {
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }
}
