/*
 * Builds the profile screen from one header request: the header LiveData of SpaceInfoModel feeds
 * showHeader, which fills the head and info holders and the info fragment, and fills the
 * horizontal gallery only once. Gallery playback is driven by START, PAUSE and DESTROY payloads
 * sent through notifyItemChanged. mPlaying remembers which row holds the active player across
 * scrolling, layout and lifecycle callbacks. Following reloads the header so the new relationship
 * shows. Subclasses share mUserId and mModel and may override showHeader.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.youyuan.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.space.adapter.SpaceMultimediaAdapter;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.holder.BaseMultimediaHolder;
import com.yy.leopard.business.space.holder.SpaceHeadHolder;
import com.yy.leopard.business.space.holder.SpaceInfoHolder;
import com.yy.leopard.business.space.model.SpaceInfoModel;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile ("space"): the header, the gallery of pictures and videos, and the info tab
 * ({@link SpaceInfoFragment}). This class shows the signed-in user's own profile;
 * {@link OtherSpaceActivity} shows someone else's. In the gallery the first video wholly in view
 * plays; it pauses when it leaves the middle of the list or the screen pauses, and its player is
 * released once it scrolls out.
 */
public class MySpaceActivity extends AppCompatActivity implements SpaceHeadHolder.FollowListener {

    public static final String USER_ID = "userId";
    public static final String SOURCE = "source";

    protected long mUserId;
    protected SpaceInfoModel mModel;
    private SpaceHeadHolder mHeadHolder;
    private SpaceInfoHolder mInfoHolder;
    private SpaceInfoFragment mInfoFragment;
    private RecyclerView mGallery;
    private SpaceMultimediaAdapter mAdapter;
    /**
     * This is the adapter position of the row told to play, or -1 for none. It stays set while the
     * screen is paused so that onResume restarts the same row.
     */
    private int mPlaying = -1;
    /** The gallery's files were just set: its first layout starts the video in view. */
    private boolean mFirstLayout;

    /**
     * This is shared with OtherSpaceActivity; onCreate reads back only the user id, which defaults
     * to 0.
     */
    static Intent intent(Activity activity, Class<?> screen, long userId, int source) {
        return new Intent(activity, screen).putExtra(USER_ID, userId).putExtra(SOURCE, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_space);
        mUserId = getIntent().getLongExtra(USER_ID, 0);
        mHeadHolder = new SpaceHeadHolder(this);
        mHeadHolder.setFollowListener(this);
        mInfoHolder = new SpaceInfoHolder();
        ViewGroup head = findViewById(R.id.space_head);
        head.addView(mHeadHolder.getRootView());
        head.addView(mInfoHolder.getRootView());

        mGallery = findViewById(R.id.space_gallery);
        // The first layout after new files is the earliest point at which visible positions are
        // known. Posting runs the play check after this layout pass has finished.
        mGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Clearing the flag stops later layouts from starting videos; after the first
                // layout, only the idle-scroll listener does.
                if (mFirstLayout && state.getItemCount() > 0) {
                    mFirstLayout = false;
                    mGallery.post(MySpaceActivity.this::playVisibleVideo);
                }
            }
        });
        mAdapter = new SpaceMultimediaAdapter(new ArrayList<MultiMediaBean>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> openFile(position));
        mGallery.setAdapter(mAdapter);
        mGallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo();
                }
            }
        });
        // Each recycled row calls its holder's recycle, which onDestroy relies on. The cast
        // assumes every row is a BaseMultimediaHolder.
        mGallery.setRecyclerListener(holder -> ((BaseMultimediaHolder) holder).recycle());

        mInfoFragment = new SpaceInfoFragment();
        // The fragment gets only the id here, and the rest arrives through setData in showHeader.
        mInfoFragment.setUser(mUserId, null, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.space_info, mInfoFragment).commit();

        mModel = ModelProvider.get(this, SpaceInfoModel.class);
        mModel.getHeaderLiveData().observe(this, this::showHeader);
        mModel.spaceHeader(mUserId);
    }

    protected void showHeader(MySpaceHeaderResponse header) {
        mHeadHolder.setData(header);
        mInfoHolder.setData(header);
        mInfoFragment.setData(header);
        // Files are set only while the gallery is empty, so the reload after a follow keeps the
        // rows and the playing video in place.
        if (mAdapter.getItemCount() == 0 && header.getFileList() != null) {
            mFirstLayout = true;
            mAdapter.setNewData(header.getFileList());
        }
    }

    /** Follows the user when the viewer does not yet, then shows the header again. */
    @Override
    public void onFollow() {
        MySpaceHeaderResponse header = mHeadHolder.getData();
        if (header == null || header.getRelationship() == 0 || header.getRelationship() == 3) {
            return;
        }
        // On status 0 the header is requested again, and the answer reaches showHeader through the
        // LiveData observed in onCreate.
        ModelProvider.get(this, FollowedModel.class).batchFollow(String.valueOf(mUserId)).observe(this, response -> {
            if (response != null && response.getStatus() == 0) {
                mModel.spaceHeader(mUserId);
            }
        });
    }

    /** Starts the first video wholly in view, pausing (or, out of view, releasing) the one before. */
    private void playVisibleVideo() {
        LinearLayoutManager manager = (LinearLayoutManager) mGallery.getLayoutManager();
        List<MultiMediaBean> files = mAdapter.getData();
        // Example: wholly visible positions 2 to 4 with types 1, 3, 3 give target 3. When nothing
        // is wholly visible, last is -1 and the loop never runs, so target stays -1.
        int target = -1;
        int last = manager.findLastCompletelyVisibleItemPosition();
        for (int i = Math.max(0, manager.findFirstCompletelyVisibleItemPosition()); i <= last; i++) {
            if (files.get(i).getItemType() == 3) {
                target = i;
                break;
            }
        }
        // The previous row pauses if it is still partly on screen, or drops its player if it has
        // scrolled off. The size check skips an index beyond the current list.
        if (mPlaying >= 0 && mPlaying != target && mPlaying < files.size()) {
            boolean inView = mPlaying >= manager.findFirstVisibleItemPosition()
                    && mPlaying <= manager.findLastVisibleItemPosition();
            mAdapter.notifyItemChanged(mPlaying, inView ? SpaceMultimediaAdapter.PAUSE_VIDEO
                    : SpaceMultimediaAdapter.DESTROY_VIDEO);
        }
        // A row that is already playing gets no second START, so an idle scroll that keeps the
        // same video leaves it running.
        if (target >= 0 && target != mPlaying) {
            mAdapter.notifyItemChanged(target, SpaceMultimediaAdapter.START_VIDEO);
        }
        // This is stored even when it is -1, so with no video wholly visible nothing restarts in
        // onResume.
        mPlaying = target;
    }

    private void openFile(int position) {
        MultiMediaBean file = mAdapter.getData().get(position);
        if (file.getItemType() == 3) {
            SpaceVideoActivity.openActivity(this, file.getFileUrl());
            return;
        }
        // Only type 1 rows go to the picture viewer, so index counts the pictures before the
        // tapped one. Example: types 1, 3, 1, 1 and a tap on position 2 collect positions 0, 2 and
        // 3 and give index 1.
        ArrayList<String> pictures = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getItemType() == 1) {
                if (i == position) {
                    index = pictures.size();
                }
                pictures.add(mAdapter.getData().get(i).getFileUrl());
            }
        }
        BigPhotoShowActivity.openActivity(this, pictures, index, String.valueOf(mUserId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPlaying is not changed here, so this pairs with the PAUSE sent by onPause.
        if (mPlaying >= 0) {
            mAdapter.notifyItemChanged(mPlaying, SpaceMultimediaAdapter.START_VIDEO);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlaying >= 0) {
            mAdapter.notifyItemChanged(mPlaying, SpaceMultimediaAdapter.PAUSE_VIDEO);
        }
    }

    /** Taking the adapter away recycles every row, which releases their players. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGallery.setAdapter(null);
    }
}
