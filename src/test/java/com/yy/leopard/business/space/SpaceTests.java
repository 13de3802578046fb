package com.yy.leopard.business.space;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.YYApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import testsupport.Stand;

/** Helpers of the profile tests: opening a profile, finding views. */
final class SpaceTests {

    private SpaceTests() {
    }

    /** Opens a profile screen from its manifest entry, as its openActivity does. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, long userId) {
        Intent intent = new Intent(YYApplication.getInstance(), screen).putExtra(MySpaceActivity.USER_ID, userId);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** A video the player stand-in can play: duration ms, prepared at once. */
    static String video(Stand stand, String path, int duration) {
        String url = stand.backend.root() + path;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return url;
    }

    /** The views under root (root included) of the type, in layout order. */
    static <V> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first view under root whose tag is of the type (holders tag their roots). */
    static <H> H holder(View root, Class<H> type) {
        for (View view : find(root, View.class)) {
            if (type.isInstance(view.getTag())) {
                return type.cast(view.getTag());
            }
        }
        return null;
    }

    /** The shown text views under root whose text contains the text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().contains(text)) {
                found.add(view);
            }
        }
        return found;
    }

    static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
