package com.app.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.ui.fragment.NearbyBoxFragment;

import com.yy.util.util.ClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import testsupport.Stand;

/** Starts the program the way a user does (launcher, sign-in, home) and finds the nearby screens. */
final class NearbyStand {

    private NearbyStand() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the configuration's lbsFlag on the server (before sign-in). */
    @SuppressWarnings("unchecked")
    static void lbsFlag(Stand stand, String flag) {
        Map<String, Object> config = stand.backend.table("config").get(0);
        ((Map<String, Object>) config.get("otherCfg")).put("lbsFlag", flag);
    }

    static HomeActivity home() {
        return homeController().get();
    }

    static ActivityController<HomeActivity> homeController() {
        try { // the double-tap guard keeps its last tap time across tests
            java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        Stand.waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        idle();
        return home;
    }

    /** Taps the nearby tab of the home screen and returns its fragment. */
    static NearbyBoxFragment nearbyTab(HomeActivity home) {
        LinearLayout bar = (LinearLayout) home.findViewById(R.id.home_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (home.getString(R.string.str_search_nearby_title).equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        idle();
        return find(home.getSupportFragmentManager(), NearbyBoxFragment.class);
    }

    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The first view of the type in the tree, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = view(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The greetings the server stored from the signed-in user (1000001) with this source. */
    static long hellos(Stand stand, int src) {
        return stand.backend.where("hellos", "from", "1000001").stream()
                .filter(h -> String.valueOf(h.get("src")).equals(String.valueOf(src))).count();
    }
}
