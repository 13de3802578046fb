/*
 * Tests the ways a user joins group chats: the theme picker, the single-tap invite list, the
 * multi-select apply screen and the invite dialog. Each way is checked on screen and against the
 * server tables groupApplies and groupSkips. The cache of apply and invitation times in
 * AppCacheManager and the loop alarm are checked as well. Most tests sign in first through
 * signedIn, which starts WelcomeActivity and waits for it to launch its next screen without
 * building that screen. heads counts the member avatars inside a row or dialog.
 */
package com.app.group;

import static com.app.group.GroupStand.count;
import static com.app.group.GroupStand.groupTab;
import static com.app.group.GroupStand.idle;
import static com.app.group.GroupStand.open;
import static com.app.group.GroupStand.row;
import static com.app.group.GroupStand.started;
import static com.app.group.GroupStand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.R;
import com.app.db.AppCacheManager;
import com.app.model.Theme;
import com.app.model.response.InvitationsResponse;
import com.app.ui.activity.ApplyForGroupChatActivity;
import com.app.ui.activity.GroupChatActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.InviteEnterGroupActivity;
import com.app.ui.activity.NewGroupAnswerActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.widget.dialog.InvitingEnterGroupDialog;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testsupport.Stand;

/**
 * Same fixed device configuration as the chat tests, so the list rows and head counts match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class GroupInviteTest {

    /**
     * A new Stand for each test method, so the groupApplies and groupSkips counts start from the
     * data file's contents.
     */
    @Rule
    public Stand stand = new Stand();

    /** Signs the server's default account in through the launcher. */
    private static void signedIn() {
        // The launcher signs the default account in, and the screens opened afterwards run as that
        // user.
        final WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        Stand.waitFor(() -> shadowOf(welcome).getNextStartedActivity() != null);
    }

    private static int heads(View row, int id) {
        // Finds the container by id, then its inner R.id.layout, whose children are one view per
        // avatar shown.
        return ((ViewGroup) row.findViewById(id).findViewById(R.id.layout)).getChildCount();
    }

    @Test
    public void themePickerOpensTheChatOfAnEnabledTheme() {
        signedIn();
        NewGroupAnswerActivity picker = open(NewGroupAnswerActivity.class, new Intent().putExtra("src", 3));
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.new_group_answer_list);
        // The picker lists four themes.
        Stand.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 3 does not open a chat: no activity starts after the click.
        row(list, 3).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        row(list, 0).performClick();
        // Row 0 opens the chat for theme 101; the src extra is passed on from the picker's own
        // intent.
        Intent chat = started(picker, GroupChatActivity.class);
        assertEquals("101", ((Theme) chat.getSerializableExtra("theme")).getId());
        assertEquals(3, chat.getIntExtra("src", 0));
        assertTrue(picker.isFinishing());

        // A "from" extra equal to the picker's own simple name opens it in registration mode.
        NewGroupAnswerActivity registering = open(NewGroupAnswerActivity.class,
                new Intent().putExtra("from", NewGroupAnswerActivity.class.getSimpleName()));
        registering.onBackPressed();
        // In registration mode, back does not finish the picker.
        assertFalse(registering.isFinishing());
    }

    /** A failed theme list closes the registration picker, which has no other way out. */
    @Test
    public void failedThemeListClosesTheRegistrationPicker() {
        signedIn();
        // Makes the theme list endpoint fail with status 500 before the picker asks for it.
        stand.backend.on("/groupChat/getChatTheme", call -> {
            throw new Backend.Failure(500, "x");
        });
        NewGroupAnswerActivity registering = open(NewGroupAnswerActivity.class,
                new Intent().putExtra("from", NewGroupAnswerActivity.class.getSimpleName()));
        // On that failure the registration picker finishes itself.
        Stand.waitFor(registering::isFinishing);
    }

    @Test
    public void singleTapInviteAppliesStoresTheTimeAndPolls() {
        signedIn();
        InviteEnterGroupActivity invite = open(InviteEnterGroupActivity.class, new Intent().putExtra("src", 1));
        ListView list = (ListView) invite.findViewById(R.id.list_view);
        // The invite list shows four themes, and the first row shows five member heads.
        Stand.waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals(5, heads(row(list, 0), R.id.list_group_head));
        View row = row(list, 2);
        assertEquals("电影夜话", text(row, R.id.id_title));
        // One tap on row 2 applies for theme 103 and finishes the invite screen.
        row.performClick();
        Stand.waitFor(invite::isFinishing);
        assertEquals(1, count(stand, "groupApplies", "themeId", "103"));
        // The apply time for theme 103 is stored in the local cache.
        assertNotNull(AppCacheManager.getInstance().getGroupApplyTimes().get("103"));
        // A loop notification alarm is set after applying.
        assertNotNull(Stand.alarm("com.yy.LOOP_NOTIFICATION"));

        InviteEnterGroupActivity skipped = open(InviteEnterGroupActivity.class, new Intent().putExtra("src", 1));
        // Leaving with back records one skip for user 1000001 on the server.
        skipped.onBackPressed();
        Stand.waitFor(() -> count(stand, "groupSkips", "uid", "1000001") == 1);
    }

    @Test
    public void multiSelectInviteAppliesForEveryCheckedTheme() {
        signedIn();
        ApplyForGroupChatActivity apply = open(ApplyForGroupChatActivity.class, new Intent());
        ListView list = (ListView) apply.findViewById(R.id.list_view);
        Stand.waitFor(() -> list.getAdapter().getCount() == 4);
        // Rows 0 and 2 are checked, themes 101 and 103, before applying.
        row(list, 0).performClick();
        row(list, 2).performClick();
        apply.findViewById(R.id.btn_apply).performClick();
        // The screen finishes at once, before the server has the rows, so the counts below are
        // waited for.
        assertTrue(apply.isFinishing());
        // One apply row for each checked theme, two in total for the user.
        Stand.waitFor(() -> count(stand, "groupApplies", "uid", "1000001") == 2);
        assertEquals(1, count(stand, "groupApplies", "themeId", "101"));
        assertEquals(1, count(stand, "groupApplies", "themeId", "103"));
    }

    @Test
    public void inviteDialogShowsTheMembersAndAppliesWhenClosed() {
        HomeActivity home = groupTab();
        // The image URL points at the backend so the avatars can load.
        String img = stand.backend.root() + "/img/e0567a.png";
        InvitationsResponse invitation = new Gson().fromJson("{id:'102',title:'美食探店',text:'一起找好吃的',imgUrl:'" + img
                + "',listImg:['" + img + "','" + img + "','" + img + "']}", InvitationsResponse.class);
        InvitingEnterGroupDialog dialog = InvitingEnterGroupDialog.newInstance(invitation);
        dialog.showSafely(home.getSupportFragmentManager(), home);
        // idle runs the fragment transaction, so the dialog's view exists for the checks below.
        idle();
        assertEquals(3, heads(dialog.getView(), R.id.list_group_notice_head));
        assertEquals("一起找好吃的", text(dialog.getView(), R.id.inviting_text));
        // The enter button applies for theme 102.
        dialog.getView().findViewById(R.id.btn_enter).performClick();
        Stand.waitFor(() -> count(stand, "groupApplies", "themeId", "102") == 1);
        // Both checks are needed, since the invitation times map may still be null while the apply
        // is under way.
        Stand.waitFor(() -> AppCacheManager.getInstance().getInvitationTimes() != null
                && AppCacheManager.getInstance().getInvitationTimes().get("102") != null);
        assertNotNull(Stand.alarm("com.yy.LOOP_NOTIFICATION"));
    }
}
