package com.app.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.WelcomeActivity;

import org.robolectric.Robolectric;

import java.util.Map;

import testsupport.Stand;

/** Starts the program as a user does and works the group screens. */
final class GroupStand {

    private GroupStand() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers still under way arrive (the group list asks again after each news). */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Makes the account the server signs in at start (the data file's default is the man 李伟). */
    static void signInAs(Stand stand, String account) {
        for (Map<String, Object> user : stand.backend.table("users")) {
            user.put("defaultAccount", account.equals(user.get("account")));
        }
    }

    static void setUser(Stand stand, String id, String field, Object value) {
        stand.backend.find("users", "id", id).put(field, value);
    }

    /** The launcher, its sign-in, then the home screen it opens, showing the group tab. */
    static HomeActivity groupTab() {
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        Stand.waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        LinearLayout bar = (LinearLayout) home.findViewById(R.id.home_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (home.getString(R.string.group_letter_tab_title).equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        idle();
        return home;
    }

    /** Lays a list out and returns the view of a row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, checked to be of the type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    static Fragment dialog(FragmentActivity activity, String tag) {
        idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows of a server table whose field has the value. */
    static int count(Stand stand, String table, String field, Object value) {
        return stand.backend.where(table, field, value).size();
    }
}
