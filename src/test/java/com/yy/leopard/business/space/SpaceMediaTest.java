/*
 * Tests the profile's video playback under Robolectric, with ShadowMediaPlayer in place of
 * MediaPlayer. Each test first registers backend URLs with a duration through SpaceTests.video, so
 * that a player can prepare them, and then opens a screen. It drives the main looper with
 * Stand.waitFor, scrollTo or idle until a view reaches the state it checks. Tests that inspect the
 * underlying MediaPlayer shadows collect them in players through a create listener, and last()
 * reads the newest one. The views' states are compared as numbers: here 3 comes with isPlaying()
 * true and 4 with isPlaying() false.
 */
package com.yy.leopard.business.space;

import static com.yy.leopard.business.space.SpaceTests.content;
import static com.yy.leopard.business.space.SpaceTests.find;
import static com.yy.leopard.business.space.SpaceTests.holder;
import static com.yy.leopard.business.space.SpaceTests.open;
import static testsupport.Stand.signIn;
import static com.yy.leopard.business.space.SpaceTests.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.quabevo.hymvideoview.AliListVideoPlayerView;
import com.quabevo.hymvideoview.AliMediaController;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.quabevo.hymvideoview.PlayReporter;
import com.yy.leopard.R;
import com.yy.leopard.business.space.event.UploadWonderfulEvent;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulBaseHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulThreeHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulTwoHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Stand;

/** The profile's videos: the gallery, the full-screen player with its controller, the show-time list player. */
@RunWith(RobolectricTestRunner.class)
public class SpaceMediaTest {

    @Rule
    public Stand stand = new Stand();

    /**
     * Filled by the create listener that a test installs, in creation order; it stays empty in
     * tests that install none.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * The newest player shadow; it throws IndexOutOfBoundsException when no player has been
     * created yet.
     */
    private ShadowMediaPlayer last() {
        return players.get(players.size() - 1);
    }

    @Test
    public void galleryPlaysTheVideoInViewReleasesItWhenScrolledOutAndPlaysItAgainBack() throws Exception {
        signIn(null);
        video(stand, "/media/wangfang1.mp4", 20000);
        String second = video(stand, "/media/wangfang2.mp4", 20000);
        ActivityController<OtherSpaceActivity> screen = open(OtherSpaceActivity.class, 1000011L);
        final RecyclerView gallery = screen.get().findViewById(R.id.space_gallery);
        // The gallery's player at position 1 has to be laid out and playing before it is kept in
        // first, because player() fails on a position that has no holder.
        Stand.waitFor(() -> gallery.findViewHolderForAdapterPosition(1) != null && player(gallery, 1).getPlayerState() == 3);
        AliTextureVideoView first = player(gallery, 1);

        // Scrolling to position 4 must start that video and stop the one at position 1, which by
        // then is out of view.
        scrollTo(gallery, 4);
        assertEquals(3, player(gallery, 4).getPlayerState());
        assertEquals(AliTextureVideoView.STATE_STOPPED, first.getPlayerState());

        // The full-screen intent's url extra shows that position 4 holds the second registered
        // video.
        gallery.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent full = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(SpaceVideoActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(second, full.getStringExtra("url"));
        // Scrolling back has to play position 1 again; last may be a different view object from
        // first, so it is read again after the scroll.
        scrollTo(gallery, 1);
        assertEquals(3, player(gallery, 1).getPlayerState());
        AliTextureVideoView last = player(gallery, 1);
        // Destroying the screen must stop the player that is still playing.
        screen.pause().stop().destroy();
        assertEquals(AliTextureVideoView.STATE_STOPPED, last.getPlayerState());
    }

    /** The controller through its states: playing, paused (also over leaving the screen), seek, error and retry. */
    @Test
    public void videoScreenPlaysPausesSeeksAndShowsErrors() throws Exception {
        // Every MediaPlayer created from here on is recorded, so last() is the one behind the
        // full-screen view.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        String url = video(stand, "/media/wangfang1.mp4", 20000);
        ActivityController<SpaceVideoActivity> screen = Robolectric.buildActivity(SpaceVideoActivity.class,
                new Intent().putExtra("url", url)).setup();
        final AliTextureVideoView view = find(content(screen.get()), AliTextureVideoView.class).get(0);
        AliMediaController controller = find(content(screen.get()), AliMediaController.class).get(0);
        Stand.waitFor(() -> view.getPlayerState() == 3);
        assertTrue(view.isPlaying());
        // Clearing the log first makes this info event's report the first entry under
        // PlayReporter.TAG.
        ShadowLog.clear();
        last().invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertTrue(ShadowLog.getLogsForTag(PlayReporter.TAG).get(0).msg.contains("state=3 ms="));

        // The centre button pauses playback (state 4), and a pause and resume of the screen must
        // not restart it.
        controller.findViewById(R.id.center_play_btn).performClick();
        assertEquals(4, view.getPlayerState());
        assertFalse(view.isPlaying());
        screen.pause().resume();
        assertEquals(4, view.getPlayerState());

        SeekBar seek = controller.findViewById(R.id.seekbar);
        // The seek bar's listener is driven directly, in the start, change and stop order that a
        // real drag produces.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        drag.onProgressChanged(seek, 500, true);
        drag.onStopTrackingTouch(seek);
        // The seek is applied on the main looper. Progress 500 lands at 10000 ms of the 20000 ms
        // video, so 500 is half of the bar's range.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10000, last().getCurrentPositionRaw());
        // The turn button has to bring the paused view back to state 3.
        controller.findViewById(R.id.turn_button).performClick();
        Stand.waitFor(() -> view.getPlayerState() == 3);

        String broken = video(stand, "/media/broken.mp4", 5000);
        ShadowMediaPlayer.MediaInfo media = ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(broken));
        // A server-died error is scheduled 1000 ms into the broken video, and idling for 2 s
        // carries playback past that point so that the error layout shows.
        ShadowMediaPlayer.MediaEvent cut = media.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        SpaceVideoActivity failing = Robolectric.buildActivity(SpaceVideoActivity.class, new Intent().putExtra("url", broken)).setup().get();
        final View error = failing.findViewById(R.id.error_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, error.getVisibility());
        // The scheduled error is removed before the retry, so the retried playback runs without
        // failing again and the error layout hides.
        media.removeEvent(cut);
        error.performClick();
        final AliTextureVideoView retried = find(content(failing), AliTextureVideoView.class).get(0);
        Stand.waitFor(() -> retried.getPlayerState() == 3 && error.getVisibility() == View.GONE);
    }

    /** The show-time block's list player plays one video at a time; a rebuilt block releases the old one. */
    @Test
    public void showTimePlaysItsVideosInTurnAndReleasesTheOldBlock() throws Exception {
        // Both videos are registered before the profile opens, so that the show-time block's list
        // player can prepare them.
        signIn(null);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        video(stand, "/media/wangfang1.mp4", 20000);
        String second = video(stand, "/media/wangfang2.mp4", 20000);
        ActivityController<OtherSpaceActivity> space = open(OtherSpaceActivity.class, 1000011L);
        // The show-time block is rendered by a SpaceWonderfulThreeHolder; its root view is
        // searched for the list player.
        Stand.waitFor(() -> holder(content(space.get()), SpaceWonderfulThreeHolder.class) != null);
        final SpaceWonderfulBaseHolder block = holder(content(space.get()), SpaceWonderfulThreeHolder.class);
        space.pause().resume();
        Stand.waitFor(() -> !find(block.getRootView(), AliListVideoPlayerView.class).isEmpty());
        final AliListVideoPlayerView player = find(block.getRootView(), AliListVideoPlayerView.class).get(0);
        // The list player has to be playing the first video before the view in the block is
        // clicked to switch to the second.
        Stand.waitFor(player::isPlaying);

        ((android.view.ViewGroup) ((android.view.ViewGroup) block.getRootView()).getChildAt(1)).getChildAt(2).performClick();
        // The page's gallery may start its own player later, so the second video's player is looked for among all.
        Stand.waitFor(() -> player.isPlaying() && players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                && p.getDataSource().equals(DataSource.toDataSource(second))));

        // Clearing the showTime of the backend file row, then posting UploadWonderfulEvent, makes
        // the page rebuild the block as a SpaceWonderfulTwoHolder.
        stand.backend.find("spaceFiles", "fileUrl", "/img/e0567a.png").put("showTime", 0);
        EventBus.getDefault().post(new UploadWonderfulEvent());
        Stand.waitFor(() -> holder(content(space.get()), SpaceWonderfulTwoHolder.class) != null);
        // The old block's list player, kept from before the rebuild, ends in state 5 once it has
        // been released.
        assertEquals(5, player.getPlayerState());
    }

    /** Scrolls the gallery until the video at the position plays. */
    private static void scrollTo(RecyclerView gallery, int position) {
        // A smooth scroll advances only as the looper runs, so the loop below idles in 100 ms
        // steps.
        gallery.smoothScrollToPosition(position);
        // The loop gives up after 30 rounds, 3 s of looper time, without failing; the caller's
        // assertion then reports a player that never started.
        for (int i = 0; i < 30 && !(gallery.findViewHolderForAdapterPosition(position) != null
                && player(gallery, position).getPlayerState() == 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static AliTextureVideoView player(RecyclerView gallery, int position) {
        // Fails with a NullPointerException when the position has no laid-out holder.
        return gallery.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video);
    }
}
