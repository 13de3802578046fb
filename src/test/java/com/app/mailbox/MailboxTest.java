/*
 * Robolectric tests of the home screen's mailbox tab, plus static helpers that the other test
 * classes here reuse. The helpers sign in through the launcher, choose which account the launcher
 * signs in, open the mailbox tab, and find fragments by type. openMailbox chains them: it switches
 * the nearby tab to its list, signs in, builds home from the launcher's intent, clicks the tab
 * found by its label, and waits for the tab fragment. The tests then wait on badges, the letter
 * list, the banners, dialogs and backend rows.
 */
package com.app.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.R;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.ui.fragment.PersonalLetterListFragment;
import com.app.ui.fragment.PersonalLetterTabFragment;
import com.app.util.cache.YYPreferences;
import com.app.widget.dialog.PhoneValidationDialogYuanFen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import testsupport.Stand;

/** Job 1: the mailbox tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MailboxTest {

    /**
     * Each test gets a fresh backend through this rule; the static helpers take it as a parameter
     * because they have no instance of their own.
     */
    @Rule
    public Stand stand = new Stand();

    /** Signs in from the launcher (as the data file's default account) and returns the home screen's start. */
    static Intent signIn() {
        // The launcher signs in against the backend during setup and then starts its next screen;
        // the intent it returns is what the home screen is built from.
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The next activity is started only after sign-in, so polling for it also waits for
        // sign-in to finish.
        Stand.waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Makes the account with this id the one the launcher signs in. */
    static void signInAs(Stand stand, String id) {
        // Every user gets the flag, true only where the id matches, so any earlier default is
        // cleared. String.valueOf lets numeric ids compare with the string argument.
        for (Map<String, Object> user : stand.backend.table("users")) {
            user.put("defaultAccount", id.equals(String.valueOf(user.get("id"))));
        }
    }

    /** Signs in, opens home and selects its mailbox tab (the first tab, nearby, shows its list, not the map). */
    @SuppressWarnings("unchecked")
    static PersonalLetterTabFragment openMailbox(Stand stand) {
        ((Map<String, Object>) stand.backend.table("config").get(0).get("otherCfg")).put("lbsFlag", "0");
        // Building home from the launcher's intent gives it whatever extras sign-in passed on.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn()).setup().get();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.home_tabs);
        // Tabs are matched by their label rather than their position, and each match is clicked;
        // if no label matches, nothing is clicked and the wait below never sees the fragment.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (home.getString(R.string.str_tab_letter_box_text).equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tabs.getChildAt(i).performClick();
            }
        }
        // The fragment is added after the click rather than during it, so the helper waits before
        // reading it.
        Stand.waitFor(() -> find(home, PersonalLetterTabFragment.class) != null);
        return find(home, PersonalLetterTabFragment.class);
    }

    /**
     * Returns the first fragment of the type among the activity's top-level support fragments, or
     * null if there is none. Dialog fragments shown by the activity are found here too, but nested
     * fragments need child().
     */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Same search, but in the parent's child fragment manager, for fragments nested inside a tab
     * fragment.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The indicator's child at the given tab index is a LinearLayout whose second child is the
     * count; the casts fail if the layout differs.
     */
    private static TextView badge(View root, int tab) {
        return (TextView) ((LinearLayout) ((ViewGroup) root.findViewById(R.id.indicator)).getChildAt(tab)).getChildAt(1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mailboxShowsLettersBadgesAdvertAndPrivilegeBanner() {
        // The heartbeat line of a hand-written letter follows its own switch, not the heart's.
        ((Map<String, Object>) stand.backend.table("config").get(0).get("otherCfg")).put("msgListHeartbeatDescFlag", 1);
        PersonalLetterTabFragment tab = openMailbox(stand);
        View root = tab.getView();
        // Tab 1's badge appears once the unread count arrives; the default account has 2.
        Stand.waitFor(() -> badge(root, 1).getVisibility() == View.VISIBLE);
        assertEquals("2", badge(root, 1).getText().toString());
        // The pager opens on item 1, the tab whose badge shows the count.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.pager)).getCurrentItem());
        Stand.waitFor(() -> badge(root, 2).getVisibility() == View.VISIBLE);

        // The list fragment's root view is the ListView itself.
        ListView letters = (ListView) child(tab, PersonalLetterListFragment.class).getView();
        // The greetings row, the three letters and the footer of recommended users.
        Stand.waitFor(() -> letters.getAdapter().getCount() == 1 + 3 + 1);
        // Position 4 is the footer, which holds 3 recommended users.
        assertEquals(3, ((ViewGroup) letters.getAdapter().getView(4, null, letters)).getChildCount());
        // The greetings row first (one greeting in the data), then the letters, newest first.
        assertTrue(letters.getAdapter().getView(0, null, letters).findViewById(R.id.img_look).getVisibility() == View.VISIBLE);
        View first = letters.getAdapter().getView(1, null, letters);
        assertEquals("王芳", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
        // The distance comes out in kilometres with one decimal.
        assertEquals("0.8km", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());
        TextView heartbeat = (TextView) letters.getAdapter().getView(2, null, letters).findViewById(R.id.personal_letter_list_item_heartbeat_desc);
        assertEquals(View.VISIBLE, heartbeat.getVisibility());
        assertEquals("她给你写了一封手写信", heartbeat.getText().toString());

        // The advert divider is shown once the advert request has come back.
        Stand.waitFor(() -> root.findViewById(R.id.ad_divid).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.privilege_layout).getVisibility());
        // Each privilege answer (open and resume) replaces the lines rather than adding to them.
        assertEquals(2, ((ViewFlipper) root.findViewById(R.id.viewFlipper)).getChildCount());
        assertEquals("0元", ((TextView) root.findViewById(R.id.redpocket_tv_little)).getText().toString());
    }

    @Test
    public void redPocketLabelOpensTheOfferForAnUnpaidUser() {
        PersonalLetterTabFragment tab = openMailbox(stand);
        tab.getView().findViewById(R.id.redpocket_tv_little).performClick();
        Intent[] next = new Intent[1];
        Stand.waitFor(() -> (next[0] = shadowOf(tab.getActivity()).getNextStartedActivity()) != null);
        assertEquals("com.app.ui.activity.RedPocketActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void ignoreAllUnreadClearsTheLettersHereAndOnTheServer() {
        // Account 1000011 has one unread letter, so its badge shows 1.
        signInAs(stand, "1000011");
        PersonalLetterTabFragment tab = openMailbox(stand);
        View root = tab.getView();
        Stand.waitFor(() -> badge(root, 1).getVisibility() == View.VISIBLE);
        assertEquals("1", badge(root, 1).getText().toString());

        // The right button of the title bar, then OK in the confirmation.
        ViewGroup bar = (ViewGroup) child(tab, com.yy.ui.fragment.ActionBarFragment.class).getView();
        // Child 2 of the action bar's view is its right-hand button.
        bar.getChildAt(2).performClick();
        Stand.waitFor(() -> find(tab.getActivity(), com.app.widget.dialog.CommonDiaLog.class) != null);
        find(tab.getActivity(), com.app.widget.dialog.CommonDiaLog.class).getView().findViewById(R.id.common_dialog_ok).performClick();
        // Both conditions must hold: the badge hides, and backend letter m4 is marked read.
        // intValue copes with whichever Number type the backend stored.
        Stand.waitFor(() -> badge(root, 1).getVisibility() == View.GONE
                && Integer.valueOf(1).equals(((Number) stand.backend.find("letters", "id", "m4").get("isRead")).intValue()));
    }

    @Test
    public void phoneVerificationIsAskedOnceOnTheSecondDay() {
        // A login count of 2 for account 1000001 is the second-day case that makes the prompt
        // show.
        YYPreferences.getInstance().setLoginTimes("1000001", 2);
        PersonalLetterTabFragment tab = openMailbox(stand);
        Stand.waitFor(() -> find(tab.getActivity(), PhoneValidationDialogYuanFen.class) != null);
        // The flag key is the user id with a suffix; a value of 1 records the single showing.
        assertEquals(1, YYPreferences.getInstance().getInt("1000001isPVshow", 0));
        // Turned, the screen shows the prompt again with its text.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        tab.getActivity().recreate();
        // Idling runs the recreated lifecycle, during which the prompt is shown again.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog restored = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(restored != shown && restored.isShowing());
        assertEquals(shadowOf(shown).getTitle().toString(), shadowOf(restored).getTitle().toString());
        assertEquals(shadowOf(shown).getMessage().toString(), shadowOf(restored).getMessage().toString());
    }
}
