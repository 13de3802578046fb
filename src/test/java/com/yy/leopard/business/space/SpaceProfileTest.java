/*
 * Tests the profile screens under Robolectric against the Stand rule's backend, signing a user in
 * before each profile is opened through SpaceTests.open. Each test waits with Stand.waitFor for
 * the screen's data to arrive, then finds views by shown text or by the holder tagged on their
 * root. It then clicks them and checks the screens started, the dialogs shown by fragment tag, or
 * the rows the backend stored. Some tests open a second profile within the same test after
 * changing backend tables, so the order of these steps matters.
 */
package com.yy.leopard.business.space;

import static com.yy.leopard.business.space.SpaceTests.content;
import static com.yy.leopard.business.space.SpaceTests.holder;
import static com.yy.leopard.business.space.SpaceTests.open;
import static testsupport.Stand.signIn;
import static com.yy.leopard.business.space.SpaceTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.yy.leopard.R;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.activity.AboutMeUploadActivity;
import com.yy.leopard.business.space.holder.SpaceHeadHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulThreeHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import testsupport.Stand;

/** The profile screens: info tab, header, interaction panel. */
@RunWith(RobolectricTestRunner.class)
public class SpaceProfileTest {

    @Rule
    public Stand stand = new Stand();

    @Test
    public void infoTabShowsStoryAboutMeGiftsAndShowTime() throws Exception {
        signIn(null);
        // The voice clip is registered as a 6000 ms medium so that the player the profile creates
        // can prepare it.
        String voice = stand.backend.root() + "/media/voice6.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice),
                new ShadowMediaPlayer.MediaInfo(6000, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final OtherSpaceActivity space = open(OtherSpaceActivity.class, 1000011L).get();
        // The wait covers the story text, the voice entry and the show-time block, since each of
        // them arrives with the loaded data.
        Stand.waitFor(() -> !texts(content(space), "做饭").isEmpty() && !texts(content(space), "听听我的声音").isEmpty()
                && holder(content(space), SpaceWonderfulThreeHolder.class) != null);

        // Clicking the play label must create a MediaPlayer that starts on the voice URL; the
        // newest recorded player is the one checked.
        texts(content(space), "播放").get(0).performClick();
        Stand.waitFor(() -> !players.isEmpty() && players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(voice), players.get(players.size() - 1).getDataSource());

        RecyclerView gifts = space.findViewById(R.id.recycler_gift);
        // The info tab shows five gifts, while the screen behind layout_more lists seven.
        assertEquals(5, gifts.getAdapter().getItemCount());
        space.findViewById(R.id.layout_more).performClick();
        Intent more = shadowOf(space).getNextStartedActivity();
        assertEquals(OtherGiftShowActivity.class.getName(), more.getComponent().getClassName());
        OtherGiftShowActivity all = Robolectric.buildActivity(OtherGiftShowActivity.class, more).setup().get();
        assertEquals(7, SpaceTests.find(content(all), RecyclerView.class).get(0).getAdapter().getItemCount());
    }

    /** Own profile: an item opens the upload screen, whose text shows once saved; others invite once. */
    @Test
    public void aboutMeUploadsOnTheOwnProfileAndInvitesOnOthers() throws Exception {
        signIn(null);
        final MySpaceActivity own = open(MySpaceActivity.class, 1000001L).get();
        // The own profile shows two upload labels; the first one opens the upload screen for a
        // result with request code 11.
        Stand.waitFor(() -> texts(content(own), "去上传").size() == 2);
        texts(content(own), "去上传").get(0).performClick();
        ShadowActivity.IntentForResult upload = shadowOf(own).getNextStartedActivityForResult();
        assertEquals(11, upload.requestCode);
        AboutMeUploadActivity screen = Robolectric.buildActivity(AboutMeUploadActivity.class, upload.intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_about_me)).setText("我会弹吉他");
        screen.findViewById(R.id.tv_about_me_save).performClick();
        // The saved text has to appear on the own profile, which is still open, and the upload
        // screen has to finish.
        Stand.waitFor(() -> screen.isFinishing() && !texts(content(own), "我会弹吉他").isEmpty());

        final OtherSpaceActivity other = open(OtherSpaceActivity.class, 1000013L).get();
        // On another user's profile the two items offer invites instead of uploads. A click leaves
        // one invite label and stores an aboutMeInvites row from the signed-in user 1000001.
        Stand.waitFor(() -> texts(content(other), "邀请TA").size() == 2);
        assertTrue(texts(content(other), "去上传").isEmpty());
        texts(content(other), "邀请TA").get(0).performClick();
        Stand.waitFor(() -> texts(content(other), "邀请TA").size() == 1);
        Map<String, Object> invite = stand.backend.find("aboutMeInvites", "toId", "1000013");
        assertEquals("1000001", invite.get("fromId"));
    }

    @Test
    public void headerOpensTheAvatarAndFollows() throws Exception {
        signIn(null);
        // Any existing follow from 1000001 to 1000012 is removed, so that the header starts
        // unfollowed.
        stand.backend.table("follows").removeIf(row -> "1000001".equals(row.get("from")) && "1000012".equals(row.get("to")));
        final OtherSpaceActivity space = open(OtherSpaceActivity.class, 1000012L).get();
        final SpaceHeadHolder head = holder(content(space), SpaceHeadHolder.class);
        Stand.waitFor(() -> head.getData() != null);
        assertEquals("刘娜", ((android.widget.TextView) space.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.GONE, space.findViewById(R.id.btn_date).getVisibility());

        space.findViewById(R.id.iv_head).performClick();
        Intent photo = shadowOf(space).getNextStartedActivity();
        assertEquals(BigPhotoShowActivity.class.getName(), photo.getComponent().getClassName());
        // The avatar opens the big-photo screen with the header's icon URL as its only picture, so
        // the pager holds one page.
        assertEquals(head.getData().getUserIconUrl(), photo.getStringArrayListExtra("pics").get(0));
        BigPhotoShowActivity big = Robolectric.buildActivity(BigPhotoShowActivity.class, photo).setup().get();
        assertEquals(1, SpaceTests.find(content(big), ViewPager.class).get(0).getAdapter().getCount());

        assertFalse(followed(head));
        space.findViewById(R.id.btn_follow).performClick();
        Stand.waitFor(() -> followed(head));
        assertTrue(stand.backend.where("follows", "from", "1000001").stream().anyMatch(r -> "1000012".equals(r.get("to"))));

        // On the user's own profile the follow button is hidden.
        MySpaceActivity own = open(MySpaceActivity.class, 1000001L).get();
        Stand.waitFor(() -> holder(content(own), SpaceHeadHolder.class).getData() != null);
        assertEquals(View.GONE, own.findViewById(R.id.btn_follow).getVisibility());
    }

    /** Relationship 0 or 3: the viewer follows the profile's user. */
    private static boolean followed(SpaceHeadHolder head) {
        return head.getData().getRelationship() == 0 || head.getData().getRelationship() == 3;
    }

    /** A woman on a man's profile: chat status 1 gives the gift dialog, 2 (following each other) the chat. */
    @Test
    public void dateButtonFollowsTheChatStatus() throws Exception {
        // Signed in as this account, the test opens the profile of user 1000002, where the date
        // button is visible.
        signIn("wangfang");
        final OtherSpaceActivity first = open(OtherSpaceActivity.class, 1000002L).get();
        Stand.waitFor(() -> holder(content(first), SpaceHeadHolder.class).getData() != null);
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_date).getVisibility());
        first.findViewById(R.id.btn_date).performClick();
        Stand.waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);

        // Follows in both directions between 1000011 and 1000002 change the chat status, so the
        // profile opened next starts a chat instead of showing the gift dialog.
        stand.backend.table("follows").add(Backend.map("from", "1000011", "to", "1000002"));
        stand.backend.table("follows").add(Backend.map("from", "1000002", "to", "1000011"));
        final OtherSpaceActivity second = open(OtherSpaceActivity.class, 1000002L).get();
        Stand.waitFor(() -> holder(content(second), SpaceHeadHolder.class).getData() != null);
        second.findViewById(R.id.btn_date).performClick();
        Intent chat = shadowOf(second).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void interactionPanelReturnsThePlayChoice() throws Exception {
        signIn(null);
        final FragmentActivity space = open(OtherSpaceActivity.class, 1000012L).get();
        // Opening this profile shows the interaction panel by itself, found by its fragment tag.
        Stand.waitFor(() -> space.getSupportFragmentManager().findFragmentByTag("InteractPannelDialog") != null);
        View panel = space.getSupportFragmentManager().findFragmentByTag("InteractPannelDialog").getView();
        assertEquals("刘娜想和你互动", ((android.widget.TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        // The play choice must open GiftDialog and remove the panel.
        panel.findViewById(R.id.tv_play).performClick();
        Stand.waitFor(() -> space.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null
                && space.getSupportFragmentManager().findFragmentByTag("InteractPannelDialog") == null);
    }
}
