/*
 * Provides an on-screen control overlay for video playback that drives a player through the nested
 * PlayerControl interface. Callers push state in through setPlayState and the show* methods. The
 * show* methods only post messages to a Handler, and handleMessage does the view switching, so
 * visible changes happen on the handler's thread in the order they were sent. A self-rescheduling
 * progress message polls the player about once a second while playState is STARTED, filling a
 * 0–1000 seek bar and the time labels. Touch, click and seek listeners call into the player and
 * into show/hide, and the touchFinish switch turns a tap into finishing the hosting Activity.
 */
package com.quabevo.hymvideoview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

/**
 * A view containing controls for a MediaPlayer. Typically contains the
 * buttons like "Play/Pause" and a progress slider. It takes care of
 * synchronizing the controls with the state of the media player.
 * <p>
 * The way to use this controller:
 * - Call setMediaPlayer(PlayerControl)
 * - Call showDefault() or show(int) to show.
 */
public class AliMediaController extends FrameLayout {
    /**
     * Auto-hide delay in milliseconds, used by taps, the turn button and showDefault.
     */
    private static final int defaultTimeout = 3000;
    /**
     * Message codes for the handler; each public show* method posts one, while msgHide and
     * msgProgress are also sent with a delay.
     */
    private static final int msgHide = 1;
    private static final int msgProgress = 2;
    private static final int msgShowLoading = 3;
    private static final int msgShowPlaying = 4;
    private static final int msgShowError = 5;
    private static final int msgShowCenterPlay = 6;
    private static final int msgShowReplay = 7;
    private static final int msgHideOverlay = 8;
    private static final int msgReset = 9;

    private PlayerControl mediaPlayer;
    private Context context;
    private ProgressBar progressBar;
    private ImageView centerPlayButton;
    private TextView playedText, durationText, titleText, replayText;
    /**
     * True between the start and stop of a seek-bar drag; while set, updateProgress leaves the bar
     * and labels alone and progress ticks stop rescheduling.
     */
    private boolean seeking;
    /**
     * Starts true to match the freshly inflated layout; show and hide flip it, and the touch
     * listener reads it to decide whether a tap should hide the bars.
     */
    private boolean controllerVisible = true;
    private ImageButton turnButton;
    private View controlLayout;
    private View rootView;
    /**
     * When true, show() keeps the bottom bar GONE even while the title bar is shown.
     */
    private Boolean noBottomController = false;//没有播放、跳转控制的底部controller

    private View titlePart;

    private ViewGroup errorLayout;
    private ViewGroup loadingLayout;


    /**
     * 为 true 时触摸控制器会结束所在的 Activity
     */
    private boolean touchFinish = false;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the controller.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case msgHide:
                    hide();
                    break;
                case msgProgress:
                    pos = updateProgress();
                    // The tick reschedules only while not seeking and while playState is STARTED,
                    // so pausing or dragging stops the polling loop until something sends
                    // msgProgress again.
                    if (!seeking && mediaPlayer != null) {
                        // 3: 正在播放
                        if (mediaPlayer != null && playState == AliTextureVideoView.STATE_STARTED) {
                            msg = obtainMessage(msgProgress);
                            // Aligns the next tick to the next whole second of playback: at
                            // position 2350 ms the delay is 1000 - 350 = 650 ms.
                            sendMessageDelayed(msg, 1000 - (pos % 1000));
                        }
                    }
                    break;
                case msgShowReplay:
                    // When touchFinish is set, the replay overlay is skipped entirely.
                    if (!touchFinish) {
                        setCenterPlayBtnImgSourceAndTag(R.mipmap.hv_itv_replay);
                        showView(R.id.center_play_btn);
                        replayText.setVisibility(VISIBLE);
                        rootView.setBackgroundColor(Color.parseColor("#4c000000"));
                    }
                    break;
                case msgShowCenterPlay: {
                    hide();
                    showView(R.id.center_play_btn);
                    break;
                }
                case msgShowLoading: {
                    showView(R.id.loading_layout);
                    break;
                }
                case msgShowError: {
                    // A timeout of 0 keeps the bars up with no auto-hide while the error view is
                    // shown.
                    show(0);
                    showView(R.id.error_layout);
                    break;
                }
                case msgShowPlaying: {
                    hide();
                    setCenterPlayBtnImgSourceAndTag(R.mipmap.hv_stop_btn);
                    // Records the center button, with its stop icon, as the current overlay but
                    // hides it now, so a later show() brings it back.
                    currentView = R.id.center_play_btn;
                    hideCenterViews();
                    break;
                }
                case msgHideOverlay: {
                    hideCenterViews();
                    break;
                }
                case msgReset: {
                    // Puts the controller back to its idle look and restarts progress polling
                    // through refreshProgress.
                    hide();
                    showView(R.id.center_play_btn);
                    refreshProgress();
                }
            }

        }
    };
    /**
     * Remembers which of the three center overlays (play button, loading, error) was last chosen,
     * so show() can restore it.
     */
    private int currentView = R.id.center_play_btn;
    /**
     * Last state passed to setPlayState, compared against AliTextureVideoView.STATE_STARTED by the
     * handler, hide and the click listeners.
     */
    int playState;

    public AliMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HymMediaController);
        typedArray.recycle();
        inflateController(context);
    }

    public AliMediaController(Context context) {
        super(context);
        this.context = context;
        inflateController(context);
    }

    private void inflateController(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to the controller and returns the
        // controller itself, so the touch listener is installed on this view.
        View v = inflater.inflate(R.layout.hv_player_controller, this);
        v.setOnTouchListener(controllerTouchListener);
        bindViews(v);
    }

    private void bindViews(View v) {
        titlePart = v.findViewById(R.id.title_part);
        controlLayout = v.findViewById(R.id.control_layout);
        loadingLayout = (ViewGroup) v.findViewById(R.id.loading_layout);
        errorLayout = (ViewGroup) v.findViewById(R.id.error_layout);
        // By default, tapping the error area restarts playback; setOnErrorViewClick replaces this
        // listener.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPlayer();
            }
        });

        turnButton = (ImageButton) v.findViewById(R.id.turn_button);
        centerPlayButton = (ImageView) v.findViewById(R.id.center_play_btn);
        rootView = v.findViewById(R.id.root_view);
        replayText = (TextView) v.findViewById(R.id.tv_replay);
        replayText.setOnClickListener(replayClickListener);
        if (turnButton != null) {
            turnButton.requestFocus();
            turnButton.setOnClickListener(turnClickListener);
        }
        if (centerPlayButton != null) {
            centerPlayButton.setOnClickListener(centerPlayClickListener);
        }
        progressBar = (ProgressBar) v.findViewById(R.id.seekbar);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
            }
            // A maximum of 1000 makes the progress value thousandths of the duration, the scale
            // used by updateProgress and seekListener.
            progressBar.setMax(1000);
        }
        durationText = (TextView) v.findViewById(R.id.duration);
        playedText = (TextView) v.findViewById(R.id.has_played);
        titleText = (TextView) v.findViewById(R.id.title);

        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder, which formatTime clears before each use.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * 是否有底部的播放、跳转的controller
     */
    public void setNoBottomController(Boolean noBottomController) {
        this.noBottomController = noBottomController;
        // Hiding takes effect at once; unhiding restores the bar only if the controller is
        // currently visible.
        if (noBottomController) {
            controlLayout.setVisibility(GONE);
        } else if (controllerVisible) {
            controlLayout.setVisibility(VISIBLE);
        }
    }

    private void updateTurnButton() {
        try {
            if (turnButton != null && mediaPlayer != null) {
                // Only ever disables the button; nothing here re-enables it when canPause later
                // returns true.
                if (!mediaPlayer.canPause()) {
                    turnButton.setEnabled(false);
                }
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after the given timeout; 0 keeps it shown.
     *
     * @param timeout 显示时间，此时间之后自动隐藏
     */
    public void show(int timeout) {
        // Focus and the turn-button check run only on the hidden-to-visible transition.
        if (!controllerVisible) {
            if (turnButton != null) turnButton.requestFocus();
            updateTurnButton();
            controllerVisible = true;
        }
        if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
        if (titlePart.getVisibility() != VISIBLE) titlePart.setVisibility(VISIBLE);
        if (controlLayout.getVisibility() != VISIBLE) {
            if (noBottomController) {
                controlLayout.setVisibility(GONE);
            } else {
                controlLayout.setVisibility(VISIBLE);
            }
        }
        // Re-applies the remembered center overlay, so a loading or error view survives a
        // hide/show cycle.
        showView(currentView);
        // The message is obtained before removeMessages, but it is not queued yet, so the removal
        // cancels only an earlier pending hide.
        Message msg = handler.obtainMessage(msgHide);
        handler.removeMessages(msgHide);
        // Auto-hide is scheduled only when a timeout is given and touchFinish is off.
        if (!touchFinish && timeout != 0) {
            // msg指向AliMediaController.this.hide()方法
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public void hide() {
        if (controllerVisible) {
            titlePart.setVisibility(GONE);
            // In touchFinish mode the bottom bar stays visible after hiding.
            if (!touchFinish) controlLayout.setVisibility(GONE);

            // The center overlays are cleared only while playing; when paused or stopped, the play
            // button or error view stays on screen.
            if (mediaPlayer != null && playState == AliTextureVideoView.STATE_STARTED) {
                hideCenterViews();
            }
            controllerVisible = false;
        }
    }

    /**
     * Keeps the three center overlays mutually exclusive; any other id only updates currentView.
     */
    private void showView(int viewId) {
        currentView = viewId;
        if (viewId == R.id.loading_layout) {
            if (loadingLayout.getVisibility() != VISIBLE) loadingLayout.setVisibility(VISIBLE);
            if (centerPlayButton.getVisibility() == VISIBLE) centerPlayButton.setVisibility(GONE);
            if (errorLayout.getVisibility() == VISIBLE) errorLayout.setVisibility(GONE);
        } else if (viewId == R.id.center_play_btn) {
            // Returns after currentView has already been updated, so the center button stays as it
            // was in touchFinish mode.
            if (touchFinish) return;//结束界面不需要中间播放按钮
            if (centerPlayButton.getVisibility() != VISIBLE) centerPlayButton.setVisibility(VISIBLE);
            if (loadingLayout.getVisibility() == VISIBLE) loadingLayout.setVisibility(GONE);
            if (errorLayout.getVisibility() == VISIBLE) errorLayout.setVisibility(GONE);
        } else if (viewId == R.id.error_layout) {
            if (errorLayout.getVisibility() != VISIBLE) errorLayout.setVisibility(VISIBLE);
            if (centerPlayButton.getVisibility() == VISIBLE) centerPlayButton.setVisibility(GONE);
            if (loadingLayout.getVisibility() == VISIBLE) loadingLayout.setVisibility(GONE);
        }
    }

    private void hideCenterViews() {
        if (centerPlayButton.getVisibility() == VISIBLE) centerPlayButton.setVisibility(GONE);
        if (errorLayout.getVisibility() == VISIBLE) errorLayout.setVisibility(GONE);
        if (loadingLayout.getVisibility() == VISIBLE) loadingLayout.setVisibility(GONE);
    }

    public void reset() {
        // The labels and the bar are reset here, then showStart posts msgReset to switch the
        // overlays on the handler thread.
        playedText.setText("00:00");
        durationText.setText("00:00");
        progressBar.setProgress(0);
        turnButton.setImageResource(R.mipmap.hv_player_player_btn);
        setVisibility(VISIBLE);
        showStart();
    }

    StringBuilder formatBuilder;
    Formatter formatter;

    /**
     * Example: 3725000 ms gives 3725 s, so 1 h, 2 min, 5 s, and the result is "1:02:05"; 65000 ms
     * gives "01:05" because hours are 0.
     */
    private String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // Clearing the builder is needed because Formatter appends, and otherwise each result
        // would contain all earlier ones.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    private long updateProgress() {
        long position = 0;
        // Returns 0 and changes nothing when there is no player or a drag is in progress.
        if (mediaPlayer != null && !seeking) {
            position = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            // The duration > 0 check avoids dividing by zero before the duration is known; the
            // labels are still updated in that case.
            if (progressBar != null && duration > 0) {
                // Example: position 30000 ms of a 120000 ms duration gives 1000 * 30000 / 120000 =
                // 250.
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            if (durationText != null) durationText.setText(formatTime(duration));
            if (playedText != null) playedText.setText(formatTime(position));
        }
        return position;
    }

    /**
     * Set when the touch listener consumed an ACTION_DOWN to hide the bars; onTouchEvent then
     * skips the matching ACTION_UP so the same tap does not show them again.
     */
    boolean touchHandled = false;

    /**
     * Runs before onTouchEvent on this view. A consumed ACTION_DOWN keeps onTouchEvent from seeing
     * that down, so touchHandled stays true for the following up.
     */
    private OnTouchListener controllerTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (touchFinish && context instanceof Activity) {
                // 结束界面点击退出播放
                ((Activity) context).finish();
                return true;
            }
            // Only a down while the bars are visible is consumed; everything else falls through to
            // onTouchEvent, which shows the bars on release.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && controllerVisible) {
                hide();
                touchHandled = true;
                return true;
            }
            return false;
        }
    };

    private OnClickListener turnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The replay hint is hidden even when no player is attached.
            replayText.setVisibility(GONE);
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer != null) {
                togglePlayback();
                // Each press restarts the auto-hide countdown.
                show(defaultTimeout);
            }
        }
    };

    /**
     * 重播点击方法
     */
    public OnClickListener replayClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mediaPlayer == null) {
                return;
            }
            hideCenterViews();
            playPlayer();
            rootView.setBackgroundColor(Color.parseColor("#00000000"));
            replayText.setVisibility(GONE);
            // The tag and image switch to the stop icon to show that playback is running.
            setCenterPlayBtnImgSourceAndTag(R.mipmap.hv_stop_btn);
        }
    };

    /**
     * 中间播放按钮点击事件
     */
    public OnClickListener centerPlayClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mediaPlayer == null) {
                return;
            }
            hideCenterViews();
            // The choice uses the stored playState, not a query to the player, so it depends on
            // setPlayState being kept current.
            if (playState == AliTextureVideoView.STATE_STARTED) {
                setCenterPlayBtnImgSourceAndTag(R.mipmap.hv_itv_player_play);
                mediaPlayer.pause();
                showView(R.id.center_play_btn);
            } else {
                playPlayer();
                rootView.setBackgroundColor(Color.parseColor("#00000000"));
                replayText.setVisibility(GONE);
                setCenterPlayBtnImgSourceAndTag(R.mipmap.hv_stop_btn);
            }
        }
    };

    /**
     * targetPosition and userChanged carry a user drag from onProgressChanged to
     * onStopTrackingTouch, where the only seek is made.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        int targetPosition = 0;
        boolean userChanged = false;

        public void onStartTrackingTouch(SeekBar bar) {
            if (mediaPlayer == null) {
                return;
            }
            // A one-hour timeout keeps the bars up while dragging; removing msgProgress stops
            // ticks from moving the thumb under the finger.
            show(3600000);
            seeking = true;
            handler.removeMessages(msgProgress);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (mediaPlayer == null || !fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            // Example: with a 120000 ms duration and progress 250, the target is 120000 * 250 /
            // 1000 = 30000 ms.
            targetPosition =(int) ((mediaPlayer.getDuration() * progress) / 1000L);
            userChanged = true;
        }

        public void onStopTrackingTouch(SeekBar bar) {
            if (mediaPlayer == null) {
                return;
            }
            // A touch with no user-made change seeks nowhere but still restarts the timer and the
            // ticks.
            if(userChanged) {
                userChanged = false;
                mediaPlayer.seekTo(targetPosition);
                if(playedText != null)
                    playedText.setText(formatTime(targetPosition));
            }
            seeking = false;
            updateProgress();
            show(3000);
            controllerVisible = true;
            // Restarts the polling loop; it keeps rescheduling itself only while playState is
            // STARTED.
            handler.sendEmptyMessage(msgProgress);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture that reaches this method clears the flag left by an earlier
                // hide.
                touchHandled = false;
                break;
            case MotionEvent.ACTION_UP:
                // 只有事件没有被子控件处理时才会响应此上抬事件。
                if (!touchHandled) {
                    touchHandled = false;
                    show(defaultTimeout);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture, including ACTION_UP.
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Shows the bars but returns false, leaving the trackball event unconsumed.
        show(defaultTimeout);
        return false;
    }

    private void playPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        // Updates the labels at once and starts the once-a-second ticks.
        refreshProgress();
    }

    private void refreshProgress() {
        updateProgress();
        handler.sendEmptyMessage(msgProgress);
    }

    /**
     * 3: 播放中，4: 暂停，6: 播放完成；其余状态显示暂停按钮
     */
    public void setPlayState(int playState) {
        this.playState = playState;
        // STARTED has no break, so it falls into default: it starts polling and also sets the stop
        // icons on both buttons, as every state not listed does.
        switch (playState) {
            case AliTextureVideoView.STATE_STARTED:
                handler.sendEmptyMessage(msgProgress);
            default:
                turnButton.setImageResource(R.mipmap.hv_turn_stop_btn);
                centerPlayButton.setImageResource(R.mipmap.hv_stop_btn);

                break;
            case AliTextureVideoView.STATE_PAUSED:
                turnButton.setImageResource(R.mipmap.hv_player_player_btn);
                centerPlayButton.setImageResource(R.mipmap.hv_itv_player_play);
                break;
            case AliTextureVideoView.STATE_COMPLETED:
                centerPlayButton.setImageResource(R.mipmap.hv_itv_replay);
                turnButton.setImageResource(R.mipmap.hv_player_player_btn);
                break;
        }
    }

    private void setCenterPlayBtnImgSourceAndTag(int resID) {
        // The tag records the resource id alongside the shown image.
        centerPlayButton.setTag(resID);
        centerPlayButton.setImageResource(resID);
    }

    private void togglePlayback() {
        // Like the center button, this chooses pause or start from the stored playState.
        if (playState == AliTextureVideoView.STATE_STARTED) {
            mediaPlayer.pause();
            setCenterPlayBtnImgSourceAndTag(R.mipmap.hv_itv_player_play);
        } else {
            setCenterPlayBtnImgSourceAndTag(R.mipmap.hv_stop_btn);
            playPlayer();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (turnButton != null) {
            turnButton.setEnabled(enabled);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
    }


    /**
     * 错误视图
     */
    public void setOnErrorView(int layoutResID) {
        // Replaces any earlier content of the error area; the click listener on errorLayout itself
        // is kept.
        errorLayout.removeAllViews();
        LayoutInflater.from(context).inflate(layoutResID, errorLayout, true);
    }

    public void setOnErrorView(View errorView) {
        errorLayout.removeAllViews();
        errorLayout.addView(errorView);
    }

    /**
     * 加载进度视图
     */
    public void setOnLoadingView(int layoutResID) {
        loadingLayout.removeAllViews();
        LayoutInflater.from(context).inflate(layoutResID, loadingLayout, true);
    }

    public void setOnLoadingView(View loadingView) {
        loadingLayout.removeAllViews();
        loadingLayout.addView(loadingView);
    }

    public void showDefault() {
        show(defaultTimeout);
    }

    public boolean isShowing() {
        return controllerVisible;
    }

    public void showLoading() {
        handler.sendEmptyMessage(msgShowLoading);
    }

    public void showPlaying() {
        handler.sendEmptyMessage(msgShowPlaying);
    }

    public void showStart() {
        handler.sendEmptyMessage(msgReset);
    }

    public void showError() {
        handler.sendEmptyMessage(msgShowError);
    }

    public void showCenterPlayButton() {
        handler.sendEmptyMessage(msgShowCenterPlay);
    }

    public void showReplay() {
        handler.sendEmptyMessage(msgShowReplay);
    }

    public void hideOverlay() {
        handler.sendEmptyMessage(msgHideOverlay);
    }

    /**
     * Of these methods, this class calls start, pause, getDuration, getCurrentPosition, seekTo and
     * canPause; positions and durations are treated as milliseconds by formatTime.
     */
    public interface PlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        boolean canPause();

        boolean canSeekForward();

        void release();
    }

    public void setMediaPlayer(PlayerControl player) {
        // Most actions return early while this is null, so the controller only updates its own
        // views until a player is set.
        this.mediaPlayer = player;
    }

    public void setOnErrorViewClick(OnClickListener listener) {
        errorLayout.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTouchFinishSwitcher(boolean touchFinish) {
        // When set, it suppresses auto-hide, the center play and replay overlays and the hiding of
        // the bottom bar, and makes a tap finish an Activity context.
        this.touchFinish = touchFinish;
    }
}
