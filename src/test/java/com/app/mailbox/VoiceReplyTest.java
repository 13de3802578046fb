/*
 * Exercises the voice reply screen from press through upload to playback. record holds the button
 * with a touch down, writes eight bytes into the recorder's file path read by reflection, then
 * releases. The screen uploads that file, and the test checks kind, size and type in the backend's
 * voices table. The from extra chooses between the reply upload and the intro upload. The
 * controller field holds the screen opened last, so the @After close always destroys the newest
 * screen.
 */
package com.app.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.R;
import com.app.YYApplication;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.util.voice.RecordFileOperator;
import com.example.audiorecorder.record.RecorderHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import testsupport.Stand;

/** Job 8: recording, uploading and playing the voice reply (TranscribeVoiceActivity, from its manifest entry). */
@RunWith(RobolectricTestRunner.class)
public class VoiceReplyTest {

    @Rule
    public Stand stand = new Stand();

    private static void touch(View view, int action) {
        // Down and up events share one timestamp, sit at the origin and carry no meta state; the
        // view's own touch handling decides whether a press records or plays.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    /** Holds the record button, lets the recorder write some sound (the test's recorder writes no file), releases. */
    private static void record(View button) throws Exception {
        touch(button, MotionEvent.ACTION_DOWN);
        // mPath is private, so it is read by reflection from the RecorderHelper singleton; the
        // file must hold data before the release, because the uploaded size is checked as 8.
        Field path = RecorderHelper.class.getDeclaredField("mPath");
        path.setAccessible(true);
        // Try-with-resources closes the stream before ACTION_UP, so the file is complete when the
        // upload reads it.
        try (FileOutputStream out = new FileOutputStream((String) path.get(RecorderHelper.getmInstances()))) {
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        touch(button, MotionEvent.ACTION_UP);
    }

    /**
     * Each open replaces it, and close acts on whichever screen it holds at that moment.
     */
    private ActivityController<TranscribeVoiceActivity> controller;

    private TranscribeVoiceActivity open(String from) {
        MailboxTest.signIn();
        // As the backend rows show, "otherSpaceImage" leads to a "reply" upload and "mySpaceVoice"
        // to an "intro" upload.
        controller = Robolectric.buildActivity(TranscribeVoiceActivity.class, new Intent().putExtra("from", from)).setup();
        return controller.get();
    }

    /** Leaves the screen, which stops its listening to the recorder's events. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void recordedVoiceIsUploadedKeptAndPlayed() throws Exception {
        TranscribeVoiceActivity activity = open("otherSpaceImage");
        View button = activity.findViewById(R.id.transcribe_record_button);
        View again = activity.findViewById(R.id.record_again_button);
        // The re-record button stays hidden until a recording has finished uploading.
        assertEquals(View.INVISIBLE, again.getVisibility());

        record(button);
        Stand.waitFor(() -> again.getVisibility() == View.VISIBLE);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> voice = stand.backend.table("voices").get(0);
        assertEquals("reply", voice.get("kind"));
        // 8 is the byte count written in record.
        assertEquals(8, ((Number) voice.get("size")).intValue());
        assertEquals(1, ((Number) voice.get("type")).intValue());
        // The recording is renamed to the user's voice file and the voice url is stored.
        assertTrue(new File(RecordFileOperator.getInstance().createFilePath("1000001")).exists());
        assertFalse(new File(RecordFileOperator.getInstance().createFilePath("1000001temp")).exists());
        // The stored voice url is the user's id, the same name the recording file now has.
        assertEquals("1000001", YYApplication.getInstance().getConfigInfo().getReplyCfg().getVoiceUrl());

        // Play: the button stops the sound while it plays, and plays again once it ends.
        String file = RecordFileOperator.getInstance().createFilePath("1000001");
        // The shadow player needs media info for this exact path, here 1000 ms long with no
        // preparation delay; without it, playback could not start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.stop_audio_icon_selector, shadowOf(button.getBackground()).getCreatedFromResId());
        // Two seconds of looper time pass the 1000 ms length, so the completion callback switches
        // the background back to the play icon.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.play_audio_icon_selector, shadowOf(button.getBackground()).getCreatedFromResId());

        // Re-record: back to recording mode.
        again.performClick();
        // After re-record the button is GONE, not INVISIBLE as at the start.
        assertEquals(View.GONE, again.getVisibility());
        record(button);
        // The row count confirms the second upload reached the backend.
        Stand.waitFor(() -> stand.backend.table("voices").size() == 2);

        // The profile's intro voice goes to its own upload; a failed upload clears the url.
        close();
        // open replaces controller here, so the later @After call destroys this intro screen, not
        // the first one, which close above already ended.
        TranscribeVoiceActivity intro = open("mySpaceVoice");
        View introButton = intro.findViewById(R.id.transcribe_record_button);
        record(introButton);
        Stand.waitFor(() -> stand.backend.table("voices").size() == 3);
        assertEquals("intro", stand.backend.table("voices").get(2).get("kind"));
        intro.findViewById(R.id.record_again_button).performClick();
        // With the backend stopped, the next upload fails, the url is cleared to null and the
        // failure toast shows.
        stand.backend.stop();
        record(introButton);
        Stand.waitFor(() -> YYApplication.getInstance().getConfigInfo().getReplyCfg().getVoiceUrl() == null);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingWithoutAConfigUploadsTheVoiceAsTypeOne() throws Exception {
        TranscribeVoiceActivity activity = open("otherSpaceImage");
        // The config is cleared after the screen is open; the upload still goes out, with type 1.
        YYApplication.getInstance().setConfigInfo(null);
        record(activity.findViewById(R.id.transcribe_record_button));
        Stand.waitFor(() -> stand.backend.table("voices").size() == 1);
        assertEquals(1, ((Number) stand.backend.table("voices").get(0).get("type")).intValue());
    }
}
