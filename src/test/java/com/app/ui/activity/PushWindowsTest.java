/*
 * Tests the two activities that show reminders, each started directly with the extras a poll would
 * give it. WindowActivity reads a sender name from the text extra and replaces it when a
 * com.lbs.windowInfo broadcast arrives. WindowTopActivity reads a serialized UserBase, shows the
 * name, age, height and a loaded picture, and closes itself after eight seconds. Tapping either
 * one starts WelcomeActivity and finishes the window.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.model.UserBase;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;
import testsupport.Stand;

/** The windows AlarmReceiver opens: the lock-screen dialog and the top banner. */
@RunWith(RobolectricTestRunner.class)
public class PushWindowsTest {

    @Rule
    public Stand stand = new Stand();

    /**
     * Casts the view to TextView; an id that is missing or belongs to another view type fails here
     * rather than in the assertion.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lockScreenWindowShowsTheSenderUpdatesAndOpensTheStart() {
        WindowActivity window = Robolectric.buildActivity(WindowActivity.class,
                new Intent().putExtra("text", "王芳")).setup().get();
        assertEquals("王芳", text(window, R.id.tv_window_name));
        // setPackage keeps the broadcast inside this app, and the looper idle that follows
        // delivers it to the window.
        window.sendBroadcast(new Intent("com.lbs.windowInfo").setPackage(window.getPackageName())
                .putExtra("text", "刘娜"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("刘娜", text(window, R.id.tv_window_name));

        // The tap on the body must both start WelcomeActivity with from=pushNewMessage and finish
        // the window.
        window.findViewById(R.id.ll_window_body).performClick();
        Intent next = shadowOf(window).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pushNewMessage", next.getStringExtra("from"));
        assertTrue(window.isFinishing());
    }

    @Test
    public void topBannerShowsTheUserAndItsTapOpensTheStart() throws Exception {
        // the user as the poll's answer carries it
        UserBase user = new Gson().fromJson(Backend.GSON.toJson(stand.backend.find("users", "id", "1000013"))
                .replace("\"/img/", "\"" + stand.backend.root() + "/img/"), UserBase.class);
        // The user was converted to JSON with its /img/ paths prefixed by the backend root, so the
        // image loader can really fetch the thumbnail.
        WindowTopActivity banner = Robolectric.buildActivity(WindowTopActivity.class,
                new Intent().putExtra("userBase", user)).setup().get();
        assertEquals("张丽", text(banner, R.id.tv_window_top_name));
        // The age and height are shown with their units, "岁" and "cm", appended.
        assertEquals("23岁", text(banner, R.id.tv_window_top_age));
        assertEquals("160cm", text(banner, R.id.tv_window_top_height));
        ImageView thumb = (ImageView) banner.findViewById(R.id.iv_window_top);
        // the image loader hands pictures over in 100 ms batches
        for (int i = 0; i < 50 && !(thumb.getDrawable() instanceof BitmapDrawable); i++) {
            // Each pass advances the looper clock by 100 ms and sleeps 20 ms of real time so
            // loader threads can deliver. After at most 50 passes the assertion below decides.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(thumb.getDrawable() instanceof BitmapDrawable);

        banner.findViewById(R.id.rv_window_top).performClick();
        Intent next = shadowOf(banner).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(banner.isFinishing());
    }

    @Test
    public void topBannerClosesItselfAfterEightSeconds() {
        // No root prefix is added here, since this test never waits for the picture.
        UserBase user = new Gson().fromJson(Backend.GSON.toJson(stand.backend.find("users", "id", "1000012")), UserBase.class);
        WindowTopActivity banner = Robolectric.buildActivity(WindowTopActivity.class,
                new Intent().putExtra("userBase", user)).setup().get();
        // At 7900 ms the banner is still open, and 200 ms more passes the 8000 ms mark; together
        // they fix the timeout between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertFalse(banner.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(banner.isFinishing());
    }
}
