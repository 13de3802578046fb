/*
 * Renders one user's profile space as a vertical stack of section views in containerLayout. Story,
 * about-me and gift holders are built on setup, and a media block chosen by file count is inserted
 * at index 1 when show-time data arrives. setUser must run before setup, because the holders and
 * the first requests read userid then. About-me data flows from SpaceInfoModel's LiveData into its
 * holder, ShowTimeModel's data picks and feeds the media block, and header data reaches the story
 * and gift holders only through setData. EventBus upload events trigger refetches, and lifecycle
 * callbacks drive video and audio playback.
 */
package com.yy.leopard.business.space;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.audiorecorder.play.AudioPlayer;
import com.youyuan.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.activity.AboutMeUploadActivity;
import com.yy.leopard.business.space.bean.AboutMeView;
import com.yy.leopard.business.space.event.UploadAboutMeEvent;
import com.yy.leopard.business.space.event.UploadWonderfulEvent;
import com.yy.leopard.business.space.holder.SpaceAboutMeHolder;
import com.yy.leopard.business.space.holder.SpaceGiftHolder;
import com.yy.leopard.business.space.holder.SpaceMyStoryHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulBaseHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulFiveHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulFourHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulOneHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulSixHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulThreeHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulTwoHolder;
import com.yy.leopard.business.space.model.ShowTimeModel;
import com.yy.leopard.business.space.model.SpaceInfoModel;
import com.yy.leopard.business.space.response.AboutMeResponse;
import com.yy.leopard.business.space.response.GetShowTimeResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.FragmentSpaceInfoBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpaceInfoFragment extends BaseFragment<FragmentSpaceInfoBinding> {

    /**
     * Shared with the about-me holder at its construction and stopped in onStop.
     */
    private AudioPlayer mAudioPlayer;
    private SpaceGiftHolder mGiftHolder;
    private SpaceMyStoryHolder mStoryHolder;
    private SpaceAboutMeHolder mAboutMeHolder;
    private long userid;
    private String userIcon;
    private String userName;
    private SpaceInfoModel mModel;
    private ShowTimeModel showTimeModel ;
    /**
     * The current media block, or null when none is shown, replaced whenever a non-empty show-time
     * list arrives.
     */
    private SpaceWonderfulBaseHolder spaceWonderfulBaseHolder;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_space_info;
    }

    @Override
    public void initViews() {
        mAudioPlayer = new AudioPlayer();
        addHolders();
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);


        // Viewing one's own space drops the container padding.
        if (userid == UserUtil.getUid()) {
            mBinding.containerLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void initEvents() {
        mBinding.spaceInfoScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    /**
     * Call order fixes the child order: story at 0, about-me at 1 and gift at 2. A media block
     * added later at index 1 therefore sits between story and about-me.
     */
    private void addHolders() {
        addMyStore();
        addAboutMe();
        addGift();
    }

    private void addGift() {
        // The null check makes repeated calls add the view only once, and the same holds in the
        // two methods below.
        if (mGiftHolder == null) {
            mGiftHolder = new SpaceGiftHolder(getActivity(), userid);
            mBinding.containerLayout.addView(mGiftHolder.getRootView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }

    private void addMyStore() {
        if (mStoryHolder == null) {
            mStoryHolder = new SpaceMyStoryHolder();
            mBinding.containerLayout.addView(mStoryHolder.getRootView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }

    private void addAboutMe() {
        if (mAboutMeHolder == null) {
            mAboutMeHolder = new SpaceAboutMeHolder(getActivity(), mAudioPlayer, userid);
            mAboutMeHolder.setClickGoListener(new SpaceAboutMeHolder.OnClickGoListener() {
                @Override
                public void onClick(AboutMeView data) {
                    if (data != null) {
                        // On one's own space a tap opens the upload screen for that item's type,
                        // using request code 11.
                        if (userid == UserUtil.getUid()) {
                            AboutMeUploadActivity.openActivityForResult(getActivity(), data.getType(), 11);
                        } else {
                            // On another user's space only items with status 1 send an invite, and
                            // types 1 and 2 are logged separately while other types are not
                            // logged.
                            if (data.getStatus() == 1) {
                                inviteForAboutMe(data);
                                switch (data.getType()) {
                                    case 1:
                                        UmsAgentApiManager.onInviteAboutMeTypeOne("" + userid);
                                        break;
                                    case 2:
                                        UmsAgentApiManager.onInviteAboutMeTypeTwo("" + userid);
                                        break;
                                }
                            }
                        }
                    }
                }
            });
            mBinding.containerLayout.addView(mAboutMeHolder.getRootView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }

    private void inviteForAboutMe(AboutMeView data) {
        // LoadingDialogUitl.dismiss runs for any emitted response, null included, so the loading
        // dialog is not left up after a failed invite.
        LoadingDialogUitl.show(null, getChildFragmentManager(), true);
        mModel.inviteForAboutMe(userid, data.getType()).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                if (baseResponse != null) {
                    // Status 0 is treated as success and refetches about-me, whose result reaches
                    // the holder through the observer in initDataObserver.
                    if (baseResponse.getStatus() == 0) {
                        mModel.aboutMe(userid);
                    }
                }
                LoadingDialogUitl.dismiss();
            }
        });

    }

    @Override
    protected void initDataObserver() {
        // The models are created here, so the event handlers below check them for null in case an
        // event arrives before this runs.
        mModel = ModelProvider.get(this, SpaceInfoModel.class);
        showTimeModel = ModelProvider.get(this,ShowTimeModel.class);

        mModel.getAboutMeLiveData().observe(this, new Observer<AboutMeResponse>() {
            @Override
            public void onChanged(@Nullable AboutMeResponse aboutMeResponse) {
                mAboutMeHolder.setData(aboutMeResponse);
            }
        });

        // Starts the initial about-me fetch for userid, and later refetches come from an invite or
        // an upload event.
        mModel.aboutMe(userid);

        showTimeModel.getShowTimeData().observe(this, new Observer<GetShowTimeResponse>() {
            @Override
            public void onChanged(@Nullable GetShowTimeResponse getShowTimeResponse) {

                //刷新
                addWonderfulHolder(getShowTimeResponse);

                // The field can still be null here when the list held more than six files. With an
                // empty list the old block is kept and receives the new response.
                if(spaceWonderfulBaseHolder!=null){
                    spaceWonderfulBaseHolder.setData(getShowTimeResponse);
                }
            }
        });

        // Initial show-time fetch, which upload events repeat through refreshWonderful.
        showTimeModel.getShowTime(userid);


    }

    private void addWonderfulHolder(GetShowTimeResponse getShowTimeResponse) {


        // An empty list returns early without removing a block already on screen.
        if (getShowTimeResponse.getShowFiles().size()<=0) {
            return;
        }

        if(spaceWonderfulBaseHolder==null)
        {
            //直接添加1项布局
            setWonderfulHolder(getShowTimeResponse);
        }
        else
        {
            //移除重新添加
            spaceWonderfulBaseHolder.recycle();
            // The old block is recycled and its view removed before the new one is inserted, so
            // the container holds a single block at a time.
            mBinding.containerLayout.removeView(spaceWonderfulBaseHolder.getRootView());
            setWonderfulHolder(getShowTimeResponse);
        }
    }

    private void setWonderfulHolder(GetShowTimeResponse getShowTimeResponse)
    {
  // A count above 6 matches no case, so the field is cleared and no block is shown.
  switch (getShowTimeResponse.getShowFiles().size()) {
            case 1:
                spaceWonderfulBaseHolder = new SpaceWonderfulOneHolder(getActivity());
                break;
            case 2:
                spaceWonderfulBaseHolder = new SpaceWonderfulTwoHolder(getActivity());
                break;
            case 3:
                spaceWonderfulBaseHolder = new SpaceWonderfulThreeHolder(getActivity());
                break;
            case 4:
                spaceWonderfulBaseHolder = new SpaceWonderfulFourHolder(getActivity());
                break;
            case 5:
                spaceWonderfulBaseHolder = new SpaceWonderfulFiveHolder(getActivity());
                break;
          case 6:
                spaceWonderfulBaseHolder = new SpaceWonderfulSixHolder(getActivity());
                break;
            default:
                spaceWonderfulBaseHolder = null;
                break;
        }

        // Each count from 1 to 6 picks its own layout class. For example, three files yield
        // SpaceWonderfulThreeHolder, which is inserted at index 1, just below the story view.
        if (spaceWonderfulBaseHolder != null) {
            spaceWonderfulBaseHolder.setUid(String.valueOf(userid));
            mBinding.containerLayout.addView(spaceWonderfulBaseHolder.getRootView(), 1, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }

    public void setData(MySpaceHeaderResponse spaceResponse) {
        // A null response is ignored, and the holder checks cover calls made before initViews has
        // built the holders.
        if (spaceResponse == null) {
            return;
        }
        if (mStoryHolder != null) {
            mStoryHolder.setData(spaceResponse);
        }

        if (mGiftHolder != null) {
            mGiftHolder.setData(spaceResponse);
        }
    }

    /**
     * Only stores the values and rebuilds nothing, so it must be called before the fragment sets
     * up its views.
     */
    public void setUser(final long id, final String userName, final String userIcon) {
        this.userIcon = userIcon;
        this.userid = id;
        this.userName = userName;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Video in the media block plays only while the fragment is resumed and is paused again in
        // onPause.
        if(spaceWonderfulBaseHolder!=null)
        {
            spaceWonderfulBaseHolder.startVideoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(spaceWonderfulBaseHolder!=null)
        {
            spaceWonderfulBaseHolder.pauseVideoPaly();
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, refetching about-me after an upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAboutMe(UploadAboutMeEvent event) {
        if (mModel != null) {
            mModel.aboutMe(userid);
        }
    }

    /**
     * Refetches show-time after an upload, which rebuilds the media block through the observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWonderful(UploadWonderfulEvent event){
        if(showTimeModel!=null){
            showTimeModel.getShowTime(userid);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any about-me audio once the fragment is no longer visible.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {

        // The media block is recycled before the fragment's own teardown runs, and the EventBus
        // subscription is removed after it.
        if(spaceWonderfulBaseHolder!=null)
        {
            spaceWonderfulBaseHolder.recycle();
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
