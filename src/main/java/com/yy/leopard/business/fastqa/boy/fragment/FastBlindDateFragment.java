/*
 * Runs a timed one-to-one question-and-answer chat: each round comes from FastBlindDateModel and
 * is shown in rvFastqa as BlindDateBean rows, between a user-info header and a footer holding the
 * current choices. Startup chains responses: the drama1v1Config result requests the express list,
 * and that result requests round one with an empty drama id. Each round response raises
 * currentStep and starts either the greeting round, guarded by a SAY_HI timeout, or a refill of
 * pbFastqa followed by PROGRESS_BAR countdown ticks on mHandler. A choice or a timeout sets
 * mNextDramaQuestionId, plays simulated typing and appended replies, then fetches the next round
 * or, on the last round, opens the gift dialog.
 */
package com.yy.leopard.business.fastqa.boy.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.adapter.FastBlindDateAdapter;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.bean.AnswerGroup;
import com.yy.leopard.business.fastqa.boy.bean.AppendAnswer;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.fastqa.boy.bean.FastBlindDateAskBean;
import com.yy.leopard.business.fastqa.boy.dialog.FastBlindDateExitDialog;
import com.yy.leopard.business.fastqa.boy.dialog.FastBlindDateGirlLeaveDialog;
import com.yy.leopard.business.fastqa.boy.dialog.SendFastQaGiftDialog;
import com.yy.leopard.business.fastqa.boy.holder.AnswerBaseHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateAskHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastExpressHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastQa1v1HeadHolder;
import com.yy.leopard.business.fastqa.boy.model.FastBlindDateModel;
import com.yy.leopard.business.fastqa.boy.response.Drama1v1ConfigResponse;
import com.yy.leopard.business.fastqa.boy.response.Get1v1UserInfoResponse;
import com.yy.leopard.business.fastqa.boy.response.GetExpressListResponse;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.databinding.FragmentFastBlindDataBinding;
import com.yy.leopard.inter.CommonDialogListener;
import com.yy.leopard.widget.BaseFooterHolder;
import com.yy.leopard.widget.BaseHeaderHolder;
import com.yy.leopard.widget.HeaderAndFooterWrapper;
import com.yy.leopard.widget.videoplayermanager.manager.SingleVideoPlayerManager;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 匹配闪聊
 */

public class FastBlindDateFragment extends BaseFragment<FragmentFastBlindDataBinding> implements View.OnClickListener {

    private FastBlindDateAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; the wrapper puts a header row first, so list index i sits
     * at adapter position i + getHeadersCount().
     */
    private List<BlindDateBean> mBlindDateList;
    /**
     * Looping background track; paused while a voice item or video plays and resumed through
     * startBgMusic; finishAll releases and nulls it, so every use checks for null first.
     */
    private MediaPlayer bgPlayer;
    /**
     * Compared against currentAsk, which each round response sets from getQueFor(): STEP_BOY_ASK
     * shows question choices to the user, STEP_GIRL_ASK shows answer choices to the other side's
     * question.
     */
    public static final int STEP_BOY_ASK = 0;
    public static final int STEP_GIRL_ASK = 1;
    private HeaderAndFooterWrapper<FastBlindDateAdapter> mAdapterWrapper;
    private String mUid;
    private FastBlindDateModel mModel;
    /**
     * Count of rounds received; 0 until the first response and raised before the round is handled,
     * so 1 marks the greeting round and 2 the first timed round.
     */
    public int currentStep;
    private FastBlindDateAskHolder mAskHolder;
    /**
     * Reply picked for the other side on a boy-asked round; kept until the typing wait ends, then
     * shown by onWaitStop and set back to null.
     */
    private Answer mSayHiA;
    /**
     * Extra replies that follow an answer; showAppend takes them from the front, one per wait, and
     * the list being empty decides when the round moves on.
     */
    private List<AppendAnswer> mAppendAnswer;
    /**
     * Drama id passed to getUser1v1Drama for the next round; set from the chosen answer group, or
     * from a random group on timeout.
     */
    private String mNextDramaQuestionId;
    /**
     * Single FrameLayout footer, created on first use; later calls only swap its child view.
     */
    private FrameLayout mBottomLayout;
    private FastQa1v1HeadHolder headHolder;
    /**
     * Each message code maps to one branch of mHandler.handleMessage, and finishAll removes them
     * all.
     */
    private static final int WAIT_VISIBLE = 100;
    private static final int DOT_VISIBLE = 200;
    private static final int PROGRESS_BAR = 300;
    private static final int SAY_HI = 400;
    private static final int GIRL_URGE = 500;
    private static final int DELAYED_ADD_BLOOD = 600;
    private static final int WAIT_END = 700;
    /**
     * Delay before an urge bubble after the choices appear; urgeCheck re-arms it, so urges come at
     * 30 s and 60 s and a third expiry at 90 s ends the date.
     */
    private static final int GIRL_URGE_TIME = 30 * 1000;
    /**
     * Round labels shown by startAddBooldAnimToast at index currentStep - 2; the last round uses
     * lastProgressNotify instead.
     */
    private final String[] progressNotify = {"爱情初体验", "爱情连连问", "爱情再判断", "爱情真心答", "爱情再试探", "爱情向前冲", "爱情大拷问", "爱情一线牵", "爱情么么哒"};
    private final String lastProgressNotify = "爱情终抉择";
    /**
     * Built once in initAddBloodAnim and restarted every timed round.
     */
    private ObjectAnimator alphaOut;
    private ObjectAnimator translationOut;
    private AnimatorSet addBloodToastAnimatorSet;
    /**
     * Label shown with waitDot in tvFastqaWait; startWait sets it before each typing wait.
     */
    private String waitText;
    /**
     * Holds one to three dots; starts at three, so the first tick of tvDotVisible trims it to one.
     */
    private StringBuffer waitDot = new StringBuffer("...");
    private AudioPlayer mAudioPlayer;
    /**
     * Last status reported by mAudioPlayer; while it is PLAYING, startBgMusic and
     * startProgressPlayer do nothing, so voice playback is never mixed with the other sounds.
     */
    private AudioPlayStatus audioStatus = AudioPlayStatus.STOPED;
    //是否是最后一轮
    private boolean isLast;
    //当前轮的提问方：0 男问，1 女问
    public int currentAsk;
    //进度条每减一格的时间间隔（毫秒）
    private int progressInterval = 100;
    //本轮是否已经做出选择
    private boolean isChoosed = false;
    private String name;
    private String icon;
    //催促计数
    private int urgeCount;
    /**
     * Passed unchanged into model requests and analytics calls.
     */
    private int source;
    private LinearLayoutManager mLayoutManager;
    //当前播放视频的位置
    private int mCurrentPlayingVideoPosition = -1;
    private MediaPlayer progressPlayer;
    /**
     * Shared singleton; finishAll stops playback and nulls the reference, so later callbacks skip
     * it.
     */
    private VideoPlayerManager mVideoPlayerManager;
    /**
     * Starts at -10 so that currentStep == giftPacketStep + 1, which is -9, can never match.
     * currentStep is at least 1 when checked, so mBinding.ivFastqaGiftPacket stays hidden until the express list
     * response sets the real step.
     */
    private int giftPacketStep = -10;
    private FastExpressHolder mFastExpressHolder;
    //是否已经显示送礼界面
    private boolean isShowedGiftHolder;
    //是否已经结束并释放资源
    private boolean isFinished;

    @Override
    public void initViews() {
        // Arguments are read with defaults; an empty USER_ID is caught in initDataObserver, which
        // shows the leave dialog instead of loading data.
        mUid = getArguments().getString("USER_ID", "");
        icon = getArguments().getString("USER_ICON", "");
        name = getArguments().getString("USER_NAME", "");
        source = getArguments().getInt("SOURCE", 0);
        mVideoPlayerManager = SingleVideoPlayerManager.getInstance();
        mBinding.tvFastqaName.setText(name);
        mAudioPlayer = new AudioPlayer();
        // The background track loops at 60% volume and starts at once; the progress sound is
        // quieter and plays once per bar refill.
        bgPlayer = MediaPlayer.create(mActivity, R.raw.bg_music_3);
        bgPlayer.setVolume(0.6f, 0.6f);
        bgPlayer.setLooping(true);
        progressPlayer = MediaPlayer.create(mActivity, R.raw.progressbar);
        progressPlayer.setVolume(0.2f, 0.2f);
        progressPlayer.setLooping(false);
        startBgMusic();
        initAudioPlayer();
        mBlindDateList = new ArrayList();
        // Created after initAudioPlayer, so the adapter gets the player that carries the status
        // listener.
        mAdapter = new FastBlindDateAdapter(getActivity(), mBlindDateList, mAudioPlayer, mVideoPlayerManager);
        // Only one media source plays at a time: a starting video pauses both MediaPlayers and
        // stops a playing voice item, and a stopped or paused video clears the tracked position
        // and resumes background music.
        mAdapter.setVideoListener(new FastBlindDateAdapter.VideoListener() {
            @Override
            public void onStart(int position) {
                mCurrentPlayingVideoPosition = position;
                if (bgPlayer != null) {
                    bgPlayer.pause();
                }
                if (progressPlayer != null) {
                    progressPlayer.pause();
                }
                if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
            }

            @Override
            public void onStop(int position) {
                mCurrentPlayingVideoPosition = -1;
                startBgMusic();
            }

            @Override
            public void onPause(int position) {
                mCurrentPlayingVideoPosition = -1;
                startBgMusic();
            }
        });
        // The header must be added before the footer, and both go through the wrapper, not
        // mAdapter.
        mAdapterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.rvFastqa.setLayoutManager(mLayoutManager);
        // With no item animator, the frequent notifyDataSetChanged and payload updates redraw rows
        // without change animations.
        mBinding.rvFastqa.setItemAnimator(null);
        mBinding.rvFastqa.setAdapter(mAdapterWrapper);
        addDataHeader();
        addAskFooter();
        addFastExpressHolder();
    }

    @Override
    public void initEvents() {

        addClick(this, R.id.iv_close);
        // After an appended animation finishes, its drawable is cleared and the view hidden, so
        // the next one starts from an empty view.
        mBinding.lottieFastqaAppend.addAnimatorListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lottieFastqaAppend.clearAnimation();
                mBinding.lottieFastqaAppend.setImageDrawable(null);
                mBinding.lottieFastqaAppend.setVisibility(View.GONE);
            }
        });
        mBinding.lottieFastqaHeart.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
        // Stops video once the playing row scrolls out of view; for example, with position 5
        // playing and rows 7 to 12 visible, playback stops and the position resets to -1.
        mBinding.rvFastqa.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mCurrentPlayingVideoPosition >= 0 && (mCurrentPlayingVideoPosition < mLayoutManager.findFirstVisibleItemPosition()
                        || mCurrentPlayingVideoPosition > mLayoutManager.findLastVisibleItemPosition())) {
                    if (mVideoPlayerManager != null) {
                        mVideoPlayerManager.stopAnyPlayback();
                    }
                    mCurrentPlayingVideoPosition = -1;
                }
            }
        });
        initAddBloodAnim();
    }


    /**
     * 初始化回血动画
     */
    private void initAddBloodAnim() {
        mBinding.lottieFastqaRound.setAnimation("add_blood_toast.json");
        mBinding.lottieFastqaRound.setImageAssetsFolder("add_blood_toast/");
        // A repeat count of -1 keeps the round animation looping while the toast is shown.
        mBinding.lottieFastqaRound.setRepeatCount(-1);
        // setDuration on the set gives both animators 2000 ms, so the 200 dp rise runs from 0 to 2
        // s and the fade, delayed 1 s, runs from 1 to 3 s; the end listener then hides
        // llFastqaRound.
        alphaOut = ObjectAnimator.ofFloat(mBinding.llFastqaRound, "alpha", 1f, 0f);
        translationOut = ObjectAnimator.ofFloat(mBinding.llFastqaRound, "translationY", 0f, -UIUtils.dpToPx(200));
        addBloodToastAnimatorSet = new AnimatorSet();
        alphaOut.setStartDelay(1000);
        addBloodToastAnimatorSet.play(translationOut).with(alphaOut);
        addBloodToastAnimatorSet.setDuration(2000);
        addBloodToastAnimatorSet.addListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.llFastqaRound.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化音频播放器
     */
    private void initAudioPlayer() {
        // Replaces the player created in initViews, so the listener is attached to the instance
        // the adapter later receives.
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {
            @Override
            public void audioPlayStatus(AudioPlayStatus status, String tag) {
                // The tag is the adapter position of the voice row and must be numeric for
                // Integer.parseInt; the update is posted to rvFastqa and skipped while layout is
                // being computed.
                audioStatus = status;
                mBinding.rvFastqa.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mBinding.rvFastqa.isComputingLayout()) {
                            mAdapterWrapper.notifyItemChanged(Integer.parseInt(tag), status);
                        }
                        // While a voice item plays, both MediaPlayers pause and video stops; any
                        // other status lets background music resume through startBgMusic's checks.
                        if (status == AudioPlayStatus.PLAYING) {
                            if (bgPlayer != null) {
                                bgPlayer.pause();
                            }
                            if (progressPlayer != null) {
                                progressPlayer.pause();
                            }
                            if (mVideoPlayerManager != null) {
                                mVideoPlayerManager.stopAnyPlayback();
                            }
                        } else {
                            startBgMusic();
                        }
                    }
                });
            }

            @Override
            public void onError(AudioPlayError error, String tag) {
                // An error counts as stopped, so startBgMusic can start the background track
                // again.
                audioStatus = AudioPlayStatus.STOPED;
                mBinding.rvFastqa.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mBinding.rvFastqa.isComputingLayout()) {
                            mAdapterWrapper.notifyItemChanged(Integer.parseInt(tag), error);
                        }
                        startBgMusic();
                    }
                });
            }
        });
    }

    /**
     * 添加头部
     */
    private void addDataHeader() {
        // The header starts empty and is filled by the get1v1UserInfo observer.
        headHolder = new FastQa1v1HeadHolder(getActivity());
        mAdapterWrapper.addHeaderView(new BaseHeaderHolder(headHolder.getRootView()));
    }

    /**
     * 添加问题
     */
    private void addAskFooter() {
        mAskHolder = new FastBlindDateAskHolder(getActivity());
        // position indexes the list last passed to mAskHolder.setData: answer groups of mCurrentQ
        // on girl-asked rounds, mBaseQuestions on boy-asked rounds.
        mAskHolder.setChooseListener(new FastBlindDateAskHolder.OnChooseListener() {
            @Override
            public void onChoose(String question, int position) {
                UmsAgentApiManager.onFastQaChoose(0);
                // A choice cancels the pending urge and marks the round answered, so setProgress
                // will not choose at random when the bar empties.
                mHandler.removeMessages(GIRL_URGE);
                isChoosed = true;
                if (currentAsk == STEP_GIRL_ASK) {
                    // Answering in the greeting round cancels its SAY_HI timeout.
                    if (currentStep == 1) {
                        mHandler.removeMessages(SAY_HI);
                    }
                    // The first answer of the chosen group is shown as the user's own message, and
                    // that group's drama id decides the next round.
                    mNextDramaQuestionId = mModel.mCurrentQ.getAnswerGroups().get(position).getNextDramaId();
                    Answer answer = mModel.mCurrentQ.getAnswerGroups().get(position).getAnswerList().get(0);
                    addItem(answer, true);
                    mAppendAnswer = answer.getAppendAnswer();
                    // With no appended replies the round ends at once: the gift dialog on the last
                    // round, otherwise a fetch of the next round. Otherwise the first appended
                    // reply's typing wait starts.
                    if (CollectionUtils.isEmpty(mAppendAnswer)) {
                        if (isLast) {
                            addSendGiftHolder();
                        } else {
                            setGirlCanSendExpress(false);
                            mModel.getUser1v1Drama(mUid, mNextDramaQuestionId, source);
                        }
                    } else {
                        startWait(mAppendAnswer.get(0).getFileType(), mAppendAnswer.get(0).getDelayTime());
                    }
                    // The choice is reported to the model on every branch, whether or not appended
                    // replies follow.
                    mModel.choose(answer, currentAsk, null, null);
                } else {
                    if (currentStep == 1) {
                        mHandler.removeMessages(SAY_HI);
                    }
                    boyChoose(question, position);
                }
            }
        });
        // The footer starts with null data and is filled once a round's choices are ready.
        addFooter(mAskHolder.getRootView());
        mAskHolder.setData(null);
        mAdapterWrapper.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * 添加底部
     */
    private void addFooter(View v) {
        // Created once and added to the wrapper once; later calls only replace its child.
        if (mBottomLayout == null) {
            //FrameLayout作为容器
            mBottomLayout = new FrameLayout(getContext());
            mBottomLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mAdapterWrapper.addFooterView(new BaseFooterHolder(mBottomLayout));
        }
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(v);
    }

    /**
     * 添加一条聊天记录
     */
    private void addItem(Answer answer, boolean isSelf) {
        // Each message row carries the other side's avatar and id, and isSelf marks which side the
        // bubble belongs to.
        BlindDateBean t = new BlindDateBean();
        t.setAvatar(icon);
        t.setUserId(mUid);
        t.setAnsFile(answer.getAnswer());
        t.setContent(answer.getContent());
        t.setSendBySelf(isSelf);
        // Voice and video rows (file types 2 and 3) are marked to autoplay only while the app is
        // in the foreground.
        if ("foreground".equals(LeopardApp.getInstance().getAppBackFrontState())) {
            t.setPlay(answer.getFileType() == 2 || answer.getFileType() == 3);
        }
        mBlindDateList.add(t);
        mAdapterWrapper.notifyDataSetChanged();
        startVoice("SEND", 0, 1f);
        scrollToBottom();
        // File types 5, 6 and 7 are not logged; for other non-zero types with a file, the logged
        // content is the file URL instead of the text.
        if (answer.getFileType() != 6 && answer.getFileType() != 5 && answer.getFileType() != 7) {
            String content = answer.getContent();
            if (answer.getFileType() != 0 && answer.getAnswer() != null) {
                content = answer.getAnswer().getFileUrl();
            }
            if (isSelf) {
                // The fourth argument scales the remaining bar by operationTime: progress 50 of
                // max 100 with operationTime 20 gives 10. It needs the round LiveData to hold a
                // value.
                UmsAgentApiManager.onFastQaMessage(String.valueOf(UserUtil.getUid()), mUid, currentStep, (int) (1.0f * mBinding.pbFastqa.getProgress() / mBinding.pbFastqa.getMax() * mModel.getGetUser1v1DramaLiveData().getValue().getOperationTime()), content);
            } else {
                UmsAgentApiManager.onFastQaMessage(mUid, String.valueOf(UserUtil.getUid()), currentStep, (int) (1.0f * mBinding.pbFastqa.getProgress() / mBinding.pbFastqa.getMax() * mModel.getGetUser1v1DramaLiveData().getValue().getOperationTime()), content);
            }
        }
    }

    private void boyChoose(String question, int position) {
        //发送文本
        Answer answer = new Answer();
        // The chosen question text is shown as the user's own message before any reply.
        answer.setContent(question);
        addItem(answer, true);
        // A question with no answer groups ends the round: the gift dialog on the last round,
        // otherwise the leave dialog with type 2; the model is told of the choice either way.
        if (CollectionUtils.isEmpty(mModel.mBaseQuestions.get(position).getAnswerGroups())) {
            if (isLast) {
                addSendGiftHolder();
            } else {
                showLeaveDialog(2, "男用户选择问题或答案，答案或问题为空");
            }
            mModel.choose(null, currentAsk, question, mModel.mBaseQuestions.get(position).getQuestionId());
        } else {
            // The first answer of the first group becomes the pending reply; startWait shows a
            // typing bubble, and onWaitStop adds the reply once the wait ends.
            mSayHiA = mModel.mBaseQuestions.get(position).getAnswerGroups().get(0).getAnswerList().get(0);
            mAppendAnswer = mSayHiA.getAppendAnswer();
            mNextDramaQuestionId = mModel.mBaseQuestions.get(position).getAnswerGroups().get(0).getNextDramaId();
            startWait(mSayHiA.getFileType(), mSayHiA.getDelayTime());
            mModel.choose(mSayHiA, currentAsk, question, mModel.mBaseQuestions.get(position).getQuestionId());
        }
        // Logged on both branches.
        UmsAgentApiManager.onFastQaQuestion(mModel.mBaseQuestions.get(position).getQuestionId());
    }

    @Override
    protected void initDataObserver() {
        mModel = com.youyuan.engine.core.viewmodel.ModelProvider.get(this, FastBlindDateModel.class);
        mModel.setUid(mUid);
        // Registered before the uid check, so it exists even when the empty-uid path returns
        // early.
        mModel.getGetUser1v1DramaLiveData().observe(this, new Observer<GetUser1v1DramaResponse>() {
            @Override
            public void onChanged(@Nullable GetUser1v1DramaResponse getUser1v1DramaResponse) {
                // A round needs a non-empty base question list; otherwise the date ends with leave
                // type 2.
                if (getUser1v1DramaResponse != null && !CollectionUtils.isEmpty(getUser1v1DramaResponse.getBaseQuestionList())) {
                    isChoosed = false;
                    urgeCount = 0;
                    // Raised before executeCountdownCode, so the first response is handled as step
                    // 1, the greeting round.
                    currentStep++;
                    currentAsk = getUser1v1DramaResponse.getQueFor();
                    executeCountdownCode(getUser1v1DramaResponse);
                } else {
                    showLeaveDialog(2, "当前这轮数据获取异常");
                }
            }
        });
        // An empty uid returns before the other observers are registered, so no user info, express
        // list or round is requested.
        if (TextUtils.isEmpty(mUid)) {
            showLeaveDialog(2, "对方用户的信息由异常");
            return;
        }
        // mUid must be numeric here, as Long.parseLong throws on other text.
        mModel.get1v1UserInfo(Long.parseLong(mUid));
        mModel.getGet1v1UserInfoData().observe(this, new Observer<Get1v1UserInfoResponse>() {
            @Override
            public void onChanged(@Nullable Get1v1UserInfoResponse get1v1UserInfoResponse) {
                if (get1v1UserInfoResponse != null) {
                    headHolder.setData(get1v1UserInfoResponse);
                }
            }
        });
        // Whatever the status, this result requests the first round with an empty drama id; a good
        // status also sets giftPacketStep and fills the express holder.
        mModel.getExpressListLiveData().observe(this, new Observer<GetExpressListResponse>() {
            @Override
            public void onChanged(@Nullable GetExpressListResponse getExpressListResponse) {
                //网络无异常
                if (getExpressListResponse != null && getExpressListResponse.getStatus() == 0) {
                    giftPacketStep = getExpressListResponse.getGiftPacketStep();
                    if (getExpressListResponse.getExpressViewList() != null && mFastExpressHolder != null) {
                        mFastExpressHolder.setData(getExpressListResponse);
                    }
                }
                mModel.getUser1v1Drama(mUid, "", source);
            }
        });
        // First link of the startup chain: the config result requests the express list.
        mModel.drama1v1Config().observe(this, new Observer<Drama1v1ConfigResponse>() {
            @Override
            public void onChanged(@Nullable Drama1v1ConfigResponse drama1v1ConfigResponse) {
                mModel.getOne2OneExpressList(mUid);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            exitDate(0);
        }
    }

    /**
     * endType is sent to drama1V1End only if the user leaves; gift-dialog back uses 4 and the
     * close button uses 0.
     */
    public void exitDate(int endType) {
        UmsAgentApiManager.onEvent("xq100QAExitPopupView");
        FastBlindDateExitDialog dialog = new FastBlindDateExitDialog();
        dialog.setCommonDialogListener(new CommonDialogListener() {
            @Override
            public void onCancel() {
                finishAll();
                mActivity.finish();
                UmsAgentApiManager.onEvent("xq100QAExitPopupLeaveClick");
                mModel.drama1V1End(mUid, endType);
            }

            @Override
            public void onConfirm() {
                UmsAgentApiManager.onEvent("xq100QAExitPopupStayClick");
            }
        });
        dialog.show(getFragmentManager());
        // The first argument is 8 in the greeting round, 10 on the last round and 9 otherwise; the
        // second is the number of rounds before this one.
        UmsAgentApiManager.onFastQaExitDialogShow(currentStep == 1 ? 8 : isLast ? 10 : 9, currentStep - 1);
    }

    //启动进度条的动画
    private void executeCountdownCode(@Nullable GetUser1v1DramaResponse getUser1v1DramaResponse) {
        // Logged as currentStep + 1, one ahead of the local step count.
        UmsAgentApiManager.onFastQaStep(mUid, currentStep + 1, source);
        mModel.addRecord(getUser1v1DramaResponse);
        // mBinding.ivFastqaGiftPacket is shown only on the round right after giftPacketStep.
        if (currentStep == giftPacketStep + 1) {
            mBinding.ivFastqaGiftPacket.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivFastqaGiftPacket.setVisibility(View.GONE);
        }
        doQa();
    }

    /**
     * The greeting round has no countdown bar; later rounds show the round toast and, 2 s later,
     * refill the bar before the choices appear.
     */
    private void doQa() {
        //如果是打招呼环节的问答
        if (currentStep == 1) {
            sayHi();
        } else {
            // Read from the round LiveData, which already holds this round's response when the
            // observer runs.
            isLast = mModel.getGetUser1v1DramaLiveData().getValue().getIsLast() == 1;
            // Seconds per tick of the countdown: operationTime is in seconds and each PROGRESS_BAR
            // tick removes one unit from mBinding.pbFastqa. With operationTime 20 and a max of 100, a
            // tick comes every 200 ms, so the full bar drains in about 20 seconds.
            progressInterval = mModel.getGetUser1v1DramaLiveData().getValue().getOperationTime() * 1000 / mBinding.pbFastqa.getMax();
            // DELAYED_ADD_BLOOD calls startProgressAnim after 2 s while the round toast plays.
            mHandler.sendEmptyMessageDelayed(DELAYED_ADD_BLOOD, 2000);
            startAddBooldAnimToast();
        }
    }

    private void startAddBooldAnimToast() {
        if (isLast) {
            mBinding.tvFastqaRound.setText(lastProgressNotify);
        } else {
            // For example currentStep 2 uses index 0, and currentStep 11 gives index 9, which is
            // past the nine labels, so the last label is used.
            mBinding.tvFastqaRound.setText(currentStep - 2 < progressNotify.length ? progressNotify[currentStep - 2] : progressNotify[progressNotify.length - 1]);
        }
        mBinding.llFastqaRound.setVisibility(View.VISIBLE);
        addBloodToastAnimatorSet.start();
        mBinding.lottieFastqaRound.playAnimation();
    }


    //打招呼超时
    private void sayHiOverTime() {
        // In robot mode the greeting timeout ends the date with leave type 1 instead of moving on.
        if (mModel.isRobot()) {
            finishAll();
            showLeaveDialog(1, "打招呼超时,如果是npc，直接结束");
            return;
        }
        // Without a choice, the next drama id comes from a random answer group: of mCurrentQ on
        // girl-asked rounds, or of the first base question on boy-asked rounds; missing data ends
        // the date with type 2.
        if (currentAsk == STEP_GIRL_ASK) {
            if (mModel.mCurrentQ == null || CollectionUtils.isEmpty(mModel.mCurrentQ.getAnswerGroups())) {
                showLeaveDialog(2, "打招呼超时,第一轮问题，问题为空或者答案为空");
            } else {
                mNextDramaQuestionId = mModel.mCurrentQ.getAnswerGroups().get(new Random().nextInt(mModel.mCurrentQ.getAnswerGroups().size())).getNextDramaId();
                sayHiOver();
            }
        } else {
            if (CollectionUtils.isEmpty(mModel.mBaseQuestions.get(0).getAnswerGroups())) {
                showLeaveDialog(2, "打招呼超时，男问，问题为空或者答案为空");
            } else {
                mNextDramaQuestionId = mModel.mBaseQuestions.get(0).getAnswerGroups().get(new Random().nextInt(mModel.mBaseQuestions.get(0).getAnswerGroups().size())).getNextDramaId();
                sayHiOver();
            }
        }
        // Clears the choices after the timeout, so a late tap cannot answer the expired greeting.
        mAskHolder.setData(null);
    }

    /**
     * Shows the leave dialog and frees resources at once; the activity closes and drama1V1End is
     * sent with end type 1 only when the dialog's cancel path runs. Leave types here are 1 for
     * robot timeouts, 2 for missing data and 3 for too many urges.
     */
    private void showLeaveDialog(int leaveType, String leaveReason) {
        FastBlindDateGirlLeaveDialog dialog = new FastBlindDateGirlLeaveDialog();
        dialog.setCommonDialogListener(new CommonDialogListener() {
            @Override
            public void onCancel() {
                mActivity.finish();
                mModel.drama1V1End(mUid, 1);
            }

            @Override
            public void onConfirm() {

            }
        });
        dialog.setReason(leaveType);
        dialog.show(getFragmentManager());
        finishAll();
        // Debug builds also show the leave type and reason in a toast.
        if (ToolsUtil.isDebug()) {
            ToolsUtil.showToast("退出编号：" + leaveType + "描述：" + leaveReason);
        }
    }

    private void finishAll() {
        // Read by the refill animation's end listener, so a refill that finishes after the date
        // ends starts no question or timer.
        isFinished = true;
        // Players are nulled after stopping, and every other use checks for null, so callbacks
        // arriving later do nothing.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
        if (bgPlayer != null) {
            bgPlayer.stop();
            bgPlayer.release();
            bgPlayer = null;
        }
        stopProgressPlayer();
        if (mFastExpressHolder != null) {
            mFastExpressHolder.clear();
        }

        // Every message code and delayed step posted on mHandler is cleared here, so no timer
        // callback runs after the date ends or the fragment is destroyed.
        mHandler.removeMessages(WAIT_VISIBLE);
        mHandler.removeMessages(DOT_VISIBLE);
        mHandler.removeMessages(PROGRESS_BAR);
        mHandler.removeMessages(SAY_HI);
        mHandler.removeMessages(GIRL_URGE);
        mHandler.removeMessages(DELAYED_ADD_BLOOD);
        mHandler.removeMessages(WAIT_END);
        mHandler.removeCallbacksAndMessages(null);
        mBinding.lottieFastqaHeart.clearAnimation();
        // The adapter position adds getHeadersCount because mBlindDateList indices exclude the
        // header row.
        if (!CollectionUtils.isEmpty(mBlindDateList) && mBlindDateList.get(mBlindDateList.size() - 1).getItemType() == 7) {
            mAdapterWrapper.notifyItemChanged(mBlindDateList.size() - 1 + mAdapterWrapper.getHeadersCount(), Integer.valueOf(1002));
        }
        // Stops video and drops the reference, so closeVoice and the scroll listener skip it
        // afterwards.
        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.stopAnyPlayback();
            mVideoPlayerManager = null;
        }
    }

    private void stopProgressPlayer() {
        if (progressPlayer != null) {
            progressPlayer.stop();
            progressPlayer.release();
            progressPlayer = null;
        }
    }

    private void sayHiOver() {
        // Expressions are turned off before the next round is requested with mNextDramaQuestionId.
        setGirlCanSendExpress(false);
        mModel.getUser1v1Drama(mUid, mNextDramaQuestionId, source);
    }

    private void setGirlCanSendExpress(boolean canSendExpress) {
        if (mFastExpressHolder != null) {
            mFastExpressHolder.setGirlCanSendExpress(canSendExpress);
        }
    }

    //等待结束，移除“正在输入”项
    private void onWaitEnd() {
        // The last row is the typing bubble added by startWait; it is removed, and after the
        // posted refresh onWaitStop shows what comes next.
        if (mBlindDateList.size() > 0) {
            mBlindDateList.remove(mBlindDateList.size() - 1);
            mBinding.rvFastqa.post(new Runnable() {
                @Override
                public void run() {
                    mAdapterWrapper.notifyDataSetChanged();
                    onWaitStop();
                }
            });
        }
    }

    private void urgeCheck() {
        // Adds an urge bubble, vibrates for 500 ms and re-arms the 30 s timer at most twice per
        // round; the third expiry ends the date with leave type 3.
        if (urgeCount < 2) {
            urgeCount++;
            BlindDateBean t = new BlindDateBean();
            t.setUrge(true);
            mBlindDateList.add(t);
            mAdapterWrapper.notifyDataSetChanged();
            startVoice("SEND", 0, 1f);
            mHandler.sendEmptyMessageDelayed(GIRL_URGE, GIRL_URGE_TIME);
            // A failure to vibrate is only logged, so the urge still counts.
            try {
                ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            scrollToBottom();
            UmsAgentApiManager.onFastQaUrge(mUid);
        } else {
            showLeaveDialog(3, "女用户，催男用户，催3次之后退出");
            UmsAgentApiManager.onFastQaLeave(4);
        }

    }

    private void scrollToBottom() {
        // The 60 ms delay lets the pending refresh lay out first; the target is the wrapper's last
        // position, the footer.
        if (!CollectionUtils.isEmpty(mBlindDateList)) {
            mBinding.rvFastqa.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.rvFastqa.getLayoutManager().smoothScrollToPosition(mBinding.rvFastqa, null, mAdapterWrapper.getItemCount() - 1);
                }
            }, 60);
        }
    }

    private void setProgress() {
        // Each tick removes one unit and schedules the next; with max 100, 99 ticks take the bar
        // from 100 to 1, and the next tick runs the timeout branch.
        if (mBinding.pbFastqa.getProgress() > 1) {
            mBinding.pbFastqa.setProgress(mBinding.pbFastqa.getProgress() - 1);
            mHandler.sendEmptyMessageDelayed(PROGRESS_BAR, progressInterval);
        } else {
            // An unanswered round either ends the date in robot mode or is completed by a random
            // choice.
            if (!isChoosed) {
                if (mModel.isRobot()) {
                    finishAll();
                    showLeaveDialog(1, "进度条结束，如果npc，每轮超时退出");
                    UmsAgentApiManager.onFastQaRoundTimeout(mUid);
                    return;
                }
                // Not the last round: a random next drama id is picked and the next round fetched.
                // Last round: a random choice is reported to the model and the gift dialog opens.
                if (!isLast) {
                    //非最后一题的进度条到0，发送请求取下一题
                    if (currentAsk == STEP_GIRL_ASK) {
                        // A timed-out round still needs a next drama id. Girl-asked rounds take a
                        // random answer group; boy-asked rounds take a random base question and
                        // its first answer group, ending the date if it has none.
                        mNextDramaQuestionId = mModel.mCurrentQ.getAnswerGroups().get(new Random().nextInt(mModel.mCurrentQ.getAnswerGroups().size())).getNextDramaId();
                    } else {
                        BaseQuestion timeoutQuestion = mModel.mBaseQuestions.get(new Random().nextInt(mModel.mBaseQuestions.size()));
                        if (CollectionUtils.isEmpty(timeoutQuestion.getAnswerGroups())) {
                            showLeaveDialog(2, "进度条结束，男问，问题为空或者答案为空");
                            return;
                        }
                        mNextDramaQuestionId = timeoutQuestion.getAnswerGroups().get(0).getNextDramaId();
                    }
                    mModel.getUser1v1Drama(mUid, mNextDramaQuestionId, source);
                    mAskHolder.setData(null);
                } else {
                    if (currentAsk == STEP_GIRL_ASK) {
                        if (!CollectionUtils.isEmpty(mModel.mCurrentQ.getAnswerGroups())) {
                            AnswerGroup answerGroup = mModel.mCurrentQ.getAnswerGroups().get(new Random().nextInt(mModel.mCurrentQ.getAnswerGroups().size()));
                            mModel.choose(answerGroup.getAnswerList().get(0), currentAsk, null, null);
                        }
                    } else {
                        if (!CollectionUtils.isEmpty(mModel.mBaseQuestions)) {
                            BaseQuestion baseQuestion = mModel.mBaseQuestions.get(new Random().nextInt(mModel.mBaseQuestions.size()));
                            mModel.choose(null, currentAsk, baseQuestion.getQuestionContent(), baseQuestion.getQuestionId());
                        }
                    }
                    addSendGiftHolder();
                }
                UmsAgentApiManager.onFastQaChoose(1);
                mHandler.removeMessages(GIRL_URGE);
            }
            // Logged and the bar set to 0 whether or not the user had chosen.
            UmsAgentApiManager.onFastQaRoundTimeout(mUid);
            mBinding.pbFastqa.setProgress(0);
        }
    }

    //送礼
    private void addSendGiftHolder() {
        // Several paths can reach the end of the last round, so only the first call opens the gift
        // dialog.
        if (isShowedGiftHolder) {
            return;
        }
        if (mAskHolder != null) {
            mAskHolder.setData(null);
        }
        isShowedGiftHolder = true;
        //送礼事件
        UmsAgentApiManager.onFastQaStep(mUid, 10, source);
        // Stops the countdown so the bar cannot trigger a timeout behind the dialog.
        mHandler.removeMessages(PROGRESS_BAR);
        SendFastQaGiftDialog sendFastQaGiftDialog = SendFastQaGiftDialog.newInstance(mUid, name, icon, source);
        sendFastQaGiftDialog.setFastQAModel(mModel);
        // Leaving from the gift dialog goes through exitDate: back uses end type 4, close uses 0.
        sendFastQaGiftDialog.setBackListener(new SendFastQaGiftDialog.OnBackListener() {
            @Override
            public void onBack() {
                exitDate(4);
            }

            @Override
            public void onClose() {
                exitDate(0);
            }
        });
        sendFastQaGiftDialog.show(getFragmentManager());
        setGirlCanSendExpress(false);
        // Adds 70 dp of bottom margin to rvFastqa, then scrolls to the last row again.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.rvFastqa.getLayoutParams();
        layoutParams.bottomMargin = UIUtils.dpToPx(70);
        mBinding.rvFastqa.setLayoutParams(layoutParams);
        scrollToBottom();
    }

    private void tvDotVisible() {
        // Runs every 500 ms while tvFastqaWait is visible, cycling one, two and three dots.
        if (mBinding.tvFastqaWait.getVisibility() == View.VISIBLE) {
            // Cycles the dots ".", "..", "..." every 500 ms while mBinding.tvFastqaWait is visible, and
            // resets to one dot once it is hidden.
            if (waitDot.length() < 3) {
                waitDot.append(".");
            } else {
                waitDot.delete(1, waitDot.length());
            }
            mBinding.tvFastqaWait.setText(waitText + waitDot.toString());
            mHandler.sendEmptyMessageDelayed(DOT_VISIBLE, 500);
        } else {
            if (waitDot.length() > 1) {
                waitDot.delete(1, waitDot.length());
            }
        }
    }

    //请等待，正在输入是否显示
    private void tvWaitVisible() {
        // Toggles the wait label on each WAIT_VISIBLE tick, taking the next delay from the front
        // of mModel.times; when the list is empty the label is hidden and onWaitStop runs.
        if (mBinding.tvFastqaWait.getVisibility() == View.VISIBLE) {
            goneWait();
        } else {
            visibleWait();
        }
        if (CollectionUtils.isEmpty(mModel.times)) {
            goneWait();
            onWaitStop();
        } else {
            mHandler.sendEmptyMessageDelayed(WAIT_VISIBLE, mModel.times.remove(0));
        }
    }

    //等待结束
    private void onWaitStop() {
        // Decides what follows a typing wait; on boy-asked rounds this shows the pending reply,
        // then the appended replies one by one, then the next round or the gift dialog.
        if (currentAsk == STEP_BOY_ASK) {
            // Round 1 is the greeting round. There the girl may send expressions after replying,
            // and the next round is fetched 3 s after her replies end.
            if (currentStep == 1) {
                if (mSayHiA != null) {
                    // Greeting round: the reply is shown, expressions are enabled and, with no
                    // appended replies, the next round is fetched 3 s later; otherwise the first
                    // appended reply's wait starts.
                    addItem(mSayHiA, false);
                    setGirlCanSendExpress(true);
                    mSayHiA = null;
                    if (CollectionUtils.isEmpty(mAppendAnswer)) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sayHiOver();
                            }
                        }, 3000);
                    } else {
                        startWait(mAppendAnswer.get(0).getFileType(), mAppendAnswer.get(0).getDelayTime());
                    }
                } else {
                    // Reached after an appended reply's wait, when mSayHiA is already shown:
                    // either the next appended reply is shown or the round ends after 3 s.
                    if (CollectionUtils.isEmpty(mAppendAnswer)) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sayHiOver();
                            }
                        }, 3000);
                    } else {
                        showAppend();
                    }
                }
            } else {
                // Later boy-asked rounds work like the greeting round, but with nothing left to
                // append the last round opens the gift dialog and others fetch the next round at
                // once.
                if (mSayHiA != null) {
                    addItem(mSayHiA, false);
                    mSayHiA = null;
                    if (CollectionUtils.isEmpty(mAppendAnswer)) {
                        if (isLast) {
                            addSendGiftHolder();
                        } else {
                            setGirlCanSendExpress(false);
                            mModel.getUser1v1Drama(mUid, mNextDramaQuestionId, source);
                        }
                    } else {
                        startWait(mAppendAnswer.get(0).getFileType(), mAppendAnswer.get(0).getDelayTime());
                    }
                } else {
                    if (CollectionUtils.isEmpty(mAppendAnswer)) {
                        if (isLast) {
                            addSendGiftHolder();
                        } else {
                            setGirlCanSendExpress(false);
                            mModel.getUser1v1Drama(mUid, mNextDramaQuestionId, source);
                        }
                    } else {
                        showAppend();
                    }
                }
            }
        } else {
            // Girl-asked rounds: the queued question row is taken from girlAskQues and shown, then
            // showGirlAsk either waits for the next queued question or shows the answer choices.
            if (currentAsk == STEP_GIRL_ASK) {
                if (!CollectionUtils.isEmpty(mModel.girlAskQues)) {
                    BlindDateBean girlAskQu = mModel.girlAskQues.remove(0);
                    girlAskQu.setAvatar(icon);
                    girlAskQu.setUserId(mUid);
                    mBlindDateList.add(girlAskQu);
                    mAdapterWrapper.notifyDataSetChanged();
                    startVoice("SEND", 0, 1f);
                    UmsAgentApiManager.onFastQaQuestion(mModel.mCurrentQ.getQuestionId());
                    UmsAgentApiManager.onFastQaMessage(mUid, String.valueOf(UserUtil.getUid()), currentStep, (int) (1.0f * mBinding.pbFastqa.getProgress() / mBinding.pbFastqa.getMax() * mModel.getGetUser1v1DramaLiveData().getValue().getOperationTime()), girlAskQu.getContent());
                }
                if (CollectionUtils.isEmpty(mAppendAnswer)) {
                    scrollToBottom();
                    showGirlAsk();
                } else {
                    showAppend();
                }
            }
        }
    }

    private void showAppend() {
        // Consumes the head of mAppendAnswer; file type 4 plays an animation whose asset folder
        // and json file are both named by the content, and other types become a row from the other
        // side.
        final AppendAnswer appendAnswer = mAppendAnswer.remove(0);
        if (appendAnswer.getFileType() == 4) {
            mBinding.lottieFastqaAppend.setVisibility(View.VISIBLE);
            mBinding.lottieFastqaAppend.setImageAssetsFolder(appendAnswer.getContent() + "/");
            mBinding.lottieFastqaAppend.setAnimation(appendAnswer.getContent() + ".json");
            mBinding.lottieFastqaAppend.setSpeed(0.5f);
            mBinding.lottieFastqaAppend.playAnimation();
        } else {
            Answer changeListAnswer = new Answer();
            changeListAnswer.setContent(appendAnswer.getContent());
            changeListAnswer.setFileType(appendAnswer.getFileType());
            changeListAnswer.setAnswer(appendAnswer.getAnswer());
            addItem(changeListAnswer, false);
        }
        // With nothing left, the round ends after 3 s, stopping the countdown first; otherwise the
        // next appended reply's typing wait starts.
        if (CollectionUtils.isEmpty(mAppendAnswer)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.removeMessages(PROGRESS_BAR);
                    if (isLast) {
                        addSendGiftHolder();
                    } else {
                        setGirlCanSendExpress(false);
                        mModel.getUser1v1Drama(mUid, mNextDramaQuestionId, source);
                    }
                }
            }, 3000);
        } else {
            startWait(mAppendAnswer.get(0).getFileType(), mAppendAnswer.get(0).getDelayTime());
        }
    }

    /**
     * Hiding the label also stops the dot cycle and resets waitDot to one dot.
     */
    private void goneWait() {
        mBinding.tvFastqaWait.setVisibility(View.GONE);
        mHandler.removeMessages(DOT_VISIBLE);
        if (waitDot.length() > 1) {
            waitDot.delete(1, waitDot.length());
        }
    }

    /**
     * Shows the label and starts the dot cycle 500 ms later.
     */
    private void visibleWait() {
        mBinding.tvFastqaWait.setVisibility(View.VISIBLE);
        mBinding.tvFastqaWait.setText(waitText + waitDot.toString());
        mHandler.sendEmptyMessageDelayed(DOT_VISIBLE, 500);
    }


    //开始进度条的滚动
    private void startProgressAnim() {
        // The bar stays hidden through the greeting round and is shown on the first refill.
        if (mBinding.pbFastqa.getVisibility() != View.VISIBLE) {
            mBinding.pbFastqa.setVisibility(View.VISIBLE);
        }
        // On a robot's last girl-asked round there is no refill and no countdown; the question
        // appears at once.
        if (isLast && mModel.isRobot() && currentAsk == STEP_GIRL_ASK) {
            startQa();
        } else {
            mHandler.removeMessages(PROGRESS_BAR);
            // Refills mBinding.pbFastqa from its current progress up to max over 3 s. Only then does the
            // countdown start and the question appear. Pending PROGRESS_BAR messages are removed
            // first so two countdowns never run together.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(mBinding.pbFastqa.getProgress(), mBinding.pbFastqa.getMax());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mBinding.pbFastqa.setProgress((int) animation.getAnimatedValue());
                }
            });
            valueAnimator.addListener(new AnimationUtils.AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skips everything once finishAll has run.
                    if (isFinished) {
                        return;
                    }
                    // The question and the countdown start only after the refill, and the heart
                    // animation is hidden and cancelled then.
                    mBinding.pbFastqa.setProgress(mBinding.pbFastqa.getMax());
                    startQa();
                    startTimer();
                    mBinding.lottieFastqaHeart.setVisibility(View.GONE);
                    mBinding.lottieFastqaHeart.cancelAnimation();
                }
            });
            valueAnimator.setDuration(3000);
            valueAnimator.start();
            startHeartAnim();
            startProgressPlayer();
        }
    }

    private void startQa() {
        if (currentAsk == STEP_GIRL_ASK) {
            showGirlAsk();
        } else {
            // The urge timer runs only against a real user; robot rounds have no urges.
            if (!mModel.isRobot()) {
                mHandler.sendEmptyMessageDelayed(GIRL_URGE, GIRL_URGE_TIME);
            }
            showBoyAsk();
        }
        // The other side may send expressions while the choices are shown; sayHiOver and the
        // round-ending paths turn this off again.
        setGirlCanSendExpress(true);
    }

    private void showGirlAsk() {
        // Queued questions are shown first, each after its own typing wait; onWaitStop adds the
        // row and calls back here.
        if (!CollectionUtils.isEmpty(mModel.girlAskQues)) {
            startWait(mModel.girlAskQues.get(0).getItemType(), mModel.girlAskQues.get(0).getDelayTime());
        } else {
            // No current question or answer groups means the date has reached its end, so the gift
            // dialog opens.
            if (mModel.mCurrentQ == null || CollectionUtils.isEmpty(mModel.mCurrentQ.getAnswerGroups())) {
                addSendGiftHolder();
            } else {
                List<AnswerGroup> answerGroups = mModel.mCurrentQ.getAnswerGroups();
                // A first group with no answers means no choice is offered; its drama id is used
                // to fetch the next round 3 s later.
                if (CollectionUtils.isEmpty(answerGroups.get(0).getAnswerList())) {
                    mNextDramaQuestionId = answerGroups.get(0).getNextDramaId();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sayHiOver();
                        }
                    }, 3000);
                } else {
                    // Each choice is the first answer's text of one group, so the tapped position
                    // maps back to the same group index in onChoose.
                    List<String> strings = new ArrayList<>();
                    for (AnswerGroup answerGroup : answerGroups) {
                        strings.add(answerGroup.getAnswerList().get(0).getContent());
                    }
                    //不是机器人再倒计时
                    if (!mModel.isRobot()) {
                        mHandler.sendEmptyMessageDelayed(GIRL_URGE, GIRL_URGE_TIME);
                    }
                    FastBlindDateAskBean askBean = new FastBlindDateAskBean();
                    askBean.setQuestionList(strings);
                    askBean.setCurrentStep(currentStep);
                    askBean.setCurrentAsk(currentAsk);
                    mAskHolder.setData(askBean);
                }
            }
        }
    }

    private void startWait(final int fileType, final int delayTime) {
        waitText = "正在输入";
        // File type 4 shows no typing bubble and calls onWaitStop after delayTime seconds; other
        // types add a wait row whose display times come from mModel.times.
        if (fileType != 4) {
            mModel.calculateTimes(fileType, delayTime);
            BlindDateBean blindDateBean = new BlindDateBean();
            blindDateBean.setContent(waitText);
            blindDateBean.setWait(true);
            blindDateBean.setTimes(mModel.times);
            blindDateBean.setAvatar(icon);
            blindDateBean.setUserId(mUid);
            mBlindDateList.add(blindDateBean);
            mBinding.rvFastqa.post(new Runnable() {
                @Override
                public void run() {
                    mAdapterWrapper.notifyDataSetChanged();
                    // WAIT_END is scheduled after the refresh, for example 2000 ms for delayTime
                    // 2, and leads to onWaitEnd removing this row.
                    mHandler.sendEmptyMessageDelayed(WAIT_END, delayTime * 1000);
                }
            });
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onWaitStop();
                }
            }, delayTime * 1000);
        }
    }

    private void startHeartAnim() {
        mBinding.lottieFastqaHeart.setVisibility(View.VISIBLE);
        mBinding.lottieFastqaHeart.setAnimation("progressbar_heart.json");
        // Plays once and repeats three times while the bar refills; the refill's end listener
        // cancels it.
        mBinding.lottieFastqaHeart.setRepeatCount(3);
        mBinding.lottieFastqaHeart.playAnimation();
    }

    private void showBoyAsk() {
        if (CollectionUtils.isEmpty(mModel.mBaseQuestions)) {
            showLeaveDialog(2, "男问，问题为空退出");
        } else {
            List<String> strings = new ArrayList<>();
            // Choices are the base question texts in list order, so the tapped position indexes
            // mBaseQuestions.
            for (BaseQuestion baseQuestion : mModel.mBaseQuestions) {
                strings.add(baseQuestion.getQuestionContent());
            }
            FastBlindDateAskBean askBean = new FastBlindDateAskBean();
            askBean.setQuestionList(strings);
            askBean.setCurrentStep(currentStep);
            askBean.setCurrentAsk(currentAsk);
            mAskHolder.setData(askBean);
        }
    }

    /**
     * 打招呼阶段
     */
    private void sayHi() {
        // The greeting timeout is operationTime seconds, for example 15000 ms for 15; on
        // girl-asked rounds it is armed only when the first answer group has answers.
        if (currentAsk == STEP_GIRL_ASK) {
            showGirlAsk();
            if (mModel.mCurrentQ != null && !CollectionUtils.isEmpty(mModel.mCurrentQ.getAnswerGroups()) && !CollectionUtils.isEmpty(mModel.mCurrentQ.getAnswerGroups().get(0).getAnswerList())) {
                mHandler.sendEmptyMessageDelayed(SAY_HI, mModel.getGetUser1v1DramaLiveData().getValue().getOperationTime() * 1000);
            }
        } else {
            showBoyAsk();
            mHandler.sendEmptyMessageDelayed(SAY_HI, mModel.getGetUser1v1DramaLiveData().getValue().getOperationTime() * 1000);
        }
    }


    @Size(2)
    public int[] getPortraitViewLocation(boolean isSendBySelf) {
        // Scans visible rows from the bottom up and returns the screen position of the newest
        // portrait on the requested side, or null if none is visible; urge rows are skipped when
        // the other side is requested.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        int[] position = null;
        for (int i = lastVisibleItemPosition; i >= firstVisibleItemPosition; i--) {
            RecyclerView.ViewHolder viewHolder = mBinding.rvFastqa.findViewHolderForLayoutPosition(i);
            if (viewHolder instanceof AnswerBaseHolder) {
                AnswerBaseHolder holder = (AnswerBaseHolder) viewHolder;
                BlindDateBean data = (BlindDateBean) holder.getData();
                View portraitView = holder.getPortraitView();
                if (portraitView != null) {
                    position = new int[2];
                    if (isSendBySelf) {
                        if (data.isSendBySelf()) {
                            portraitView.getLocationOnScreen(position);
                            return position;
                        }
                    } else {
                        if (!data.isSendBySelf() && !data.isUrge()) {
                            portraitView.getLocationOnScreen(position);
                            return position;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void closeVoice() {
        // Pauses voice and background music and stops video; openVoice only restarts background
        // music, subject to startBgMusic's checks.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.stopAnyPlayback();
        }
    }

    public void openVoice() {
        startBgMusic();
    }

    private void startBgMusic() {
        // Starts only when the host is FastQaActivity, no voice item is playing, the player has
        // not been released and the app is in the foreground.
        if (mActivity instanceof FastQaActivity && audioStatus != AudioPlayStatus.PLAYING && bgPlayer != null && "foreground".equals(LeopardApp.getInstance().getAppBackFrontState())) {
            bgPlayer.start();
        }
    }

    private void startProgressPlayer() {
        // Same checks as startBgMusic except for the foreground state.
        if (mActivity instanceof FastQaActivity && audioStatus != AudioPlayStatus.PLAYING && progressPlayer != null) {
            progressPlayer.start();
        }
    }

    private void startTimer() {
        // The first tick comes one progressInterval after the refill ends; setProgress schedules
        // each later one.
        mHandler.sendEmptyMessageDelayed(PROGRESS_BAR, progressInterval);
    }

    private void startVoice(String type, int resId, float volume) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // finishAll may already have run through a leave dialog; each release step checks for null
        // first.
        finishAll();
    }

    private void addFastExpressHolder() {
        mFastExpressHolder = new FastExpressHolder(this);
        // -1 is MATCH_PARENT, so the express holder fills flFastqaExpress.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        mBinding.flFastqaExpress.addView(mFastExpressHolder.getRootView(), layoutParams);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fast_blind_data;
    }

    /**
     * Bound to the main looper, so every timed step touches views on the UI thread; each message
     * code calls one method.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WAIT_VISIBLE: {
                    tvWaitVisible();
                    break;
                }
                case DOT_VISIBLE: {
                    tvDotVisible();
                    break;
                }
                case PROGRESS_BAR: {
                    setProgress();
                    break;
                }
                case SAY_HI: {
                    sayHiOverTime();
                    break;
                }
                case GIRL_URGE: {
                    urgeCheck();
                    break;
                }
                case DELAYED_ADD_BLOOD: {
                    startProgressAnim();
                    break;
                }
                case WAIT_END: {
                    onWaitEnd();
                    break;
                }
            }
        }
    };
}
