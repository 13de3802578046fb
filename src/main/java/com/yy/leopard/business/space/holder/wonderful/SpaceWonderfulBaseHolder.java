/*
 * initView builds the grid once: a title, then one horizontal row per entry of the rows array,
 * with cells numbered across rows in order. refreshView fills the cells from the response's files
 * by index and registers each video's URL with the list player, keyed by that index. Clicking a
 * video cell or calling startVideoPlay moves the single player view into that cell and switches it
 * to that key. Clicking a picture opens all pictures full size at the clicked one, and recycle
 * releases the player.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabevo.hymvideoview.AliListVideoPlayerView;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.response.GetShowTimeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's show-time block: its files in rows of cells (the subclass gives the cells per
 * row). The videos are put in one list player, which preloads them and plays one at a time in its
 * cell; a picture opens full size.
 */
public abstract class SpaceWonderfulBaseHolder extends BaseHolder<GetShowTimeResponse> {

    private final FragmentActivity mActivity;
    /**
     * Cells per row: for example {2, 3} gives a row of 2 over a row of 3, 5 cells in all.
     */
    private final int[] mRows;
    private final List<FrameLayout> mCells = new ArrayList<>();
    private AliListVideoPlayerView mPlayer;
    private String mUid;
    /**
     * Index of the cell the player was last moved into; it stays -1 until the first play.
     */
    private int mPlaying = -1;

    protected SpaceWonderfulBaseHolder(FragmentActivity activity, int... rows) {
        mActivity = activity;
        mRows = rows;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    @Override
    protected View initView() {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = UIUtils.dpToPx(16);
        layout.setPadding(padding, padding, padding, 0);
        TextView title = new TextView(mActivity);
        title.setText(R.string.space_wonderful_title);
        layout.addView(title);
        for (int cells : mRows) {
            LinearLayout row = new LinearLayout(mActivity);
            for (int i = 0; i < cells; i++) {
                FrameLayout cell = new FrameLayout(mActivity);
                cell.setPadding(2, 2, 2, 2);
                ImageView image = new ImageView(mActivity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Child 0 must be the image and child 1 the play icon, because refreshView finds
                // them by position; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                ImageView play = new ImageView(mActivity);
                play.setImageResource(R.mipmap.hv_itv_player_play);
                cell.addView(play, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                // The cell's index is the count made so far, so it matches its file's index in the
                // response's list.
                final int index = mCells.size();
                cell.setOnClickListener(v -> onCellClick(index));
                mCells.add(cell);
                row.addView(cell, new LinearLayout.LayoutParams(0, UIUtils.dpToPx(110), 1));
            }
            layout.addView(row);
        }
        mPlayer = new AliListVideoPlayerView(mActivity);
        return layout;
    }

    @Override
    public void refreshView() {
        List<MultiMediaBean> files = getData().getShowFiles();
        for (int i = 0; i < mCells.size(); i++) {
            FrameLayout cell = mCells.get(i);
            boolean has = i < files.size();
            // Cells with no file become INVISIBLE, not GONE, so they keep their place and the row
            // keeps its widths.
            cell.setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            if (!has) {
                continue;
            }
            MultiMediaBean file = files.get(i);
            boolean video = file.getItemType() == 3;
            ImageLoadManager.getInstance().displayImage(mActivity, video ? file.getFirstImagePath() : file.getFileUrl(),
                    (ImageView) cell.getChildAt(0));
            cell.getChildAt(1).setVisibility(video ? View.VISIBLE : View.GONE);
            if (video) {
                // The key is the cell index, the same string play() later moves to.
                mPlayer.addUrl(String.valueOf(i), file.getFileUrl());
            }
        }
    }

    /** Plays the video last played, else the first one of the block. */
    public void startVideoPlay() {
        // After any play, this resumes the player in its current cell instead of choosing a video
        // again.
        if (mPlaying >= 0) {
            mPlayer.play();
            return;
        }
        List<MultiMediaBean> files = getData() == null ? null : getData().getShowFiles();
        for (int i = 0; files != null && i < files.size() && i < mCells.size(); i++) {
            if (files.get(i).getItemType() == 3) {
                play(i);
                return;
            }
        }
    }

    public void pauseVideoPaly() {
        mPlayer.pause();
    }

    @Override
    public void recycle() {
        mPlayer.release();
    }

    private void onCellClick(int index) {
        List<MultiMediaBean> files = getData().getShowFiles();
        // Audio files are neither video nor picture; clicking one opens the gallery at its first
        // picture.
        if (files.get(index).getItemType() == 3) {
            play(index);
            return;
        }
        ArrayList<String> pictures = new ArrayList<>();
        int position = 0;
        // Only pictures go into the gallery, so position counts the pictures before the clicked
        // one. With files video, picture, picture and a click at 2, the gallery gets two pictures
        // and position 1.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getItemType() == 1) {
                if (i == index) {
                    position = pictures.size();
                }
                pictures.add(files.get(i).getFileUrl());
            }
        }
        BigPhotoShowActivity.openActivity(mActivity, pictures, position, mUid);
    }

    /** Moves the player into the cell and plays that cell's video. */
    private void play(int index) {
        // A view may have only one parent, so the player leaves its old cell before it is added
        // here.
        if (mPlayer.getParent() != null) {
            ((ViewGroup) mPlayer.getParent()).removeView(mPlayer);
        }
        mCells.get(index).addView(mPlayer, new FrameLayout.LayoutParams(-1, -1));
        mPlaying = index;
        mPlayer.moveToSource(String.valueOf(index));
    }
}
