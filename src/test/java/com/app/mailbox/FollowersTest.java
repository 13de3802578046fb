/*
 * Robolectric tests of the followed-users screen, run against the fake backend that the Stand rule
 * holds. Each test signs in through the launcher, seeds or edits backend tables, and builds the
 * screens by hand. It then drives them through view clicks and looper idling, and checks both the
 * views and the backend's tables. The profile screen is built from the intent the list starts, and
 * its result is handed back by hand, so the list can react to an unfollow.
 */
package com.app.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.model.UserBase;
import com.app.ui.activity.AttentionMeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import backend.Backend;
import testsupport.Stand;

/** Job 6: the users the signed-in user follows (AttentionMeActivity, from its manifest entry). */
@RunWith(RobolectricTestRunner.class)
public class FollowersTest {

    /**
     * Each test gets its own backend through this rule, and tests edit its tables before any
     * screen is opened.
     */
    @Rule
    public Stand stand = new Stand();

    /**
     * Signs in first, then runs the activity through its whole lifecycle. It blocks until the list
     * has an adapter with at least one item, so callers can read rows straight away.
     */
    private AttentionMeActivity open() {
        MailboxTest.signIn();
        AttentionMeActivity activity = Robolectric.buildActivity(AttentionMeActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        Stand.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return activity;
    }

    /**
     * A short real pause that lets background work move on between looper idles; an interrupt
     * fails the test instead of being swallowed.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts data rows only, because the adapter's count includes the header and footer views
     * added to the ListView; for example 21 items with one footer give 20 rows.
     */
    private static int rows(AttentionMeActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void pagesGreetsAndDropsAUserUnfollowedOnTheProfile() {
        // User 1000012 serves as a template, so each copy carries every field a list row reads;
        // only the id is changed.
        Map<String, Object> model = stand.backend.find("users", "id", "1000012");
        // Adds users 2000000 to 2000019, each followed from account 1000001, so the followed set
        // is larger than one page.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> user = Backend.copy(model);
            user.put("id", String.valueOf(2000000 + i));
            stand.backend.table("users").add(user);
            stand.backend.table("follows").add(Backend.map("from", "1000001", "to", user.get("id")));
        }
        AttentionMeActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        // The first page stops at 20 rows even though more users are followed.
        assertEquals(20, rows(activity));
        // Scrolling to the end loads the second page, after which there is no more to load. (The
        // clock first moves past the guard against loading twice within 500 ms.)
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Selecting the last of the 20 rows makes the list load the next page.
        list.setSelection(19);
        // Each poll advances the main looper by 20 ms so posted work runs; 23 rows means the
        // second page added the 3 remaining followed users (20 + 3).
        Stand.waitFor(() -> {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rows(activity) == 23;
        });

        TextView hello = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.search_list_item_user_hello);
        assertEquals("打招呼", hello.getText().toString());
        hello.performClick();
        // The row keeps the greeting when it is bound again.
        Stand.waitFor(() -> "已打招呼".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.search_list_item_user_hello)).getText().toString()));
        // The view captured before the tap is now disabled, and the backend holds exactly one
        // greeting to 1000011, so the first row is that user.
        assertFalse(hello.isEnabled());
        assertEquals(1, stand.backend.where("hellos", "to", "1000011").size());

        // The first row's profile: unfollow there, come back, and the row is gone.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric records the started intent rather than launching it, so the profile is built
        // from that intent.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberSpaceActivity.class.getName(), profile.getComponent().getClassName());
        MemberSpaceActivity member = Robolectric.buildActivity(MemberSpaceActivity.class, profile).setup().get();
        TextView follow = (TextView) member.findViewById(R.id.member_space_follow);
        // Waiting for the name means the follow button acts on a loaded profile; tapping it
        // earlier does nothing (see the last test).
        Stand.waitFor(() -> ((TextView) member.findViewById(R.id.member_space_name)).getText().length() > 0);
        follow.performClick();
        // Done once no follow to 1000011 is left and the button shows the plain follow label
        // again.
        Stand.waitFor(() -> stand.backend.where("follows", "to", "1000011").isEmpty()
                && member.getString(R.string.member_space_follow).equals(follow.getText().toString()));
        member.onBackPressed();
        // The profile's result is passed back by hand; the list then drops the unfollowed row, so
        // 23 becomes 22.
        shadowOf(activity).receiveResult(profile, shadowOf(member).getResultCode(), shadowOf(member).getResultIntent());
        assertEquals(22, rows(activity));
        assertFalse("王芳".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.search_list_item_user_nickname)).getText().toString()));
    }

    @Test
    public void theOneTimePayPageFollowsForAnUnpaidManOverTheThreshold() {
        // Replaces the first config row's pay-dialog entry; its url is the page the test expects
        // to be opened.
        stand.backend.table("config").get(0).put("payDialogCfg", Backend.map("generalInfo1", Backend.map(
                "secondFlag", "1", "txt1", "开通会员", "txt2", "以后再说", "url", "/h5/pay",
                "signingFlag", "1", "signingNum", "5", "noSigningFlag", "1", "noSigningNum", "2")));
        AttentionMeActivity activity = open();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a captured local.
        Stand.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("/h5/pay", next[0].getStringExtra(WebViewActivity.EXTRA_URL));

        // Shown once only.
        AttentionMeActivity again = Robolectric.buildActivity(AttentionMeActivity.class).setup().get();
        // 3 rows are the users already followed in the default data.
        Stand.waitFor(() -> rows(again) == 3);
        // 50 rounds of idling and 20 ms sleeps give background answers about a second to arrive,
        // so an absent page is not just a late one.
        for (int i = 0; i < 50; i++) {
            shadowOf(again.getMainLooper()).idle();
            sleep();
        }
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void followTappedBeforeTheProfileArrivesDoesNothing() {
        MailboxTest.signIn();
        // Only the id is set; the rest of the profile must come from the backend.
        UserBase her = new UserBase();
        her.setId("1000012");
        // Set up without the last step's idling (visible()), so the profile has not come back yet.
        MemberSpaceActivity member = Robolectric.buildActivity(MemberSpaceActivity.class, new Intent().putExtra("userBase", her))
                .create().start().resume().get();
        // The tap happens while the profile request is still outstanding.
        member.findViewById(R.id.member_space_follow).performClick();
        Stand.waitFor(() -> ((TextView) member.findViewById(R.id.member_space_name)).getText().length() > 0);
        // Account 1000001 still has its 3 follows and 1000012 still has one follower, so the early
        // tap wrote nothing.
        assertEquals(3, stand.backend.where("follows", "from", "1000001").size());
        assertEquals(1, stand.backend.where("follows", "to", "1000012").size());
    }
}
