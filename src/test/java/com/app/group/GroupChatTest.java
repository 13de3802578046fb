/*
 * Drives the group chat screens end to end under Robolectric against the test backend held by the
 * Stand rule, starting from the launcher and home screen the way a user would. Each test first
 * shapes the server state: which account signs in, user fields such as vipLevel or noPasswordPay,
 * or extra rows in tables like groupMsgs and config. It then opens screens through the GroupStand
 * helpers, clicks views, and checks both the UI and the server tables through count. chatFromList
 * chains the private view lookups: home group tab, wait for two groups, click the second, open the
 * chat it started. Most tests change server data before the screen that fetches it opens; one
 * revokes membership afterwards so that a later send is refused.
 */
package com.app.group;

import static com.app.group.GroupStand.count;
import static com.app.group.GroupStand.dialog;
import static com.app.group.GroupStand.groupTab;
import static com.app.group.GroupStand.idle;
import static com.app.group.GroupStand.open;
import static com.app.group.GroupStand.row;
import static com.app.group.GroupStand.setUser;
import static com.app.group.GroupStand.settle;
import static com.app.group.GroupStand.signInAs;
import static com.app.group.GroupStand.started;
import static com.app.group.GroupStand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.AppCacheManager;
import com.app.model.GroupMessage;
import com.app.model.MsgBox;
import com.app.model.Theme;
import com.app.model.UserBase;
import com.app.ui.activity.AboutGroupActivity;
import com.app.ui.activity.GroupChatActivity;
import com.app.ui.activity.GroupMemberActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.SelectPersonActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.adapter.GroupChatAdapter;
import com.app.widget.dialog.CustomDialog;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import testsupport.Stand;

/**
 * Every screen is laid out on the same 360dp by 800dp xhdpi configuration, so the list
 * measurements and row positions used below do not vary by device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class GroupChatTest {

    /**
     * JUnit creates a new test instance for each method, so each test gets a new Stand. The server
     * tables it changes through stand.backend are therefore not carried into the next test.
     */
    @Rule
    public Stand stand = new Stand();

    /**
     * Each lookup runs on the HomeActivity it is given rather than on a cached view, because
     * several activities are built during one test.
     */
    private static RecyclerView groupList(HomeActivity home) {
        return (RecyclerView) home.findViewById(R.id.id_group_list);
    }

    private static ListView messages(GroupChatActivity chat) {
        return (ListView) chat.findViewById(R.id.list_group_chat);
    }

    /**
     * The entrants strip at the top of the chat, separate from the message ListView.
     */
    private static RecyclerView entrants(GroupChatActivity chat) {
        return (RecyclerView) chat.findViewById(R.id.id_user_list);
    }

    /** Opens the group "周末去哪玩" from the group list, as the user does. */
    private static GroupChatActivity chatFromList() {
        // Goes through the launcher and sign-in each time, so any server changes made before this
        // call are in place when the group list loads.
        HomeActivity home = groupTab();
        RecyclerView list = groupList(home);
        // The default account has exactly two groups; row 1, clicked next, is the second of them,
        // the theme with id 101.
        Stand.waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // started consumes the next started intent and throws unless it targets GroupChatActivity;
        // open then builds the chat from that same intent through its full lifecycle.
        GroupChatActivity chat = open(GroupChatActivity.class, started(home, GroupChatActivity.class));
        // At least six rather than exactly six, because some tests add a server message first and
        // the list then reaches seven.
        Stand.waitFor(() -> messages(chat).getAdapter().getCount() >= 6);
        return chat;
    }

    private static GroupMessage last(GroupChatActivity chat) {
        ListView list = messages(chat);
        // Reads the final adapter item. Callers only use it after a wait has made sure rows exist,
        // since an empty adapter would ask for position -1.
        return (GroupMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
    }

    @Test
    public void groupListShowsTheGroupsAndOpensOne() {
        HomeActivity home = groupTab();
        RecyclerView list = groupList(home);
        Stand.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Opening the group tab shows a hint toast, so it is the latest toast once the list has
        // loaded.
        assertEquals(home.getString(R.string.group_chat_list_hint), ShadowToast.getTextOfLatestToast());
        View row = row(list, 1);
        assertEquals("周末去哪玩", text(row, R.id.id_title));
        assertEquals("刘娜:会员礼包", text(row, R.id.id_text));
        // The badge shows the group's unread count, six, before the group is opened.
        assertEquals("6", text(row, R.id.msg_count_view));
        row.performClick();
        Intent intent = started(home, GroupChatActivity.class);
        assertEquals("101", ((Theme) intent.getSerializableExtra("theme")).getId());
        // The src extra tells the chat which entry point opened it; the group list passes 5, while
        // the theme picker in the invite tests passes 3.
        assertEquals(5, intent.getIntExtra("src", 0));
        final List<MsgBox> boxes = new ArrayList<>();
        // The cache hands back its rows through a callback. idle() runs the main looper so the
        // callback has delivered before boxes is read.
        AppCacheManager.getInstance().loadGroupMsgs((List<MsgBox> rows) -> boxes.addAll(rows));
        idle();
        // Opening the group clears the unread count stored for its box, box 1, which is the same
        // group as row 1.
        assertEquals(0, boxes.get(1).getNewMsgCount());
    }

    @Test
    public void womanSetsAnAvatarBeforeOpeningAGroup() {
        // Switches the server's default account before launch; this account sees one group and has
        // not yet set an avatar.
        signInAs(stand, "wangfang");
        HomeActivity home = groupTab();
        RecyclerView list = groupList(home);
        Stand.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // No chat starts: the click opens a dialog asking for a picture instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.insert_picture_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/picked/1");
        // Registers three bytes as the content behind the picked URI so that the app can open and
        // upload it.
        shadowOf(home.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Robolectric does not route results between activities, so the picker's result is handed
        // to the home screen by hand.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // User id 1000011 is the account signed in above; exactly one upload row for it confirms
        // the picture reached the server.
        Stand.waitFor(() -> count(stand, "uploads", "uid", "1000011") == 1);
        Stand.waitFor(() -> ShadowToast.showedToast("头像审核中，请耐心等待!"));
        assertEquals(10, YYApplication.getInstance().getCurrentUser().getImage().getIsMain());
    }

    @Test
    public void emptyGroupListShowsItsEmptyView() {
        // This account belongs to no group, so the list stays empty and only the empty view can
        // show.
        signInAs(stand, "chenhao");
        HomeActivity home = groupTab();
        Stand.waitFor(() -> home.findViewById(R.id.id_group_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, groupList(home).getAdapter().getItemCount());
    }

    @Test
    public void chatShowsTheCachedMessagesAndEntrantsWithoutTheServer() {
        HomeActivity home = groupTab();
        Stand.waitFor(() -> groupList(home).getAdapter().getItemCount() == 2);
        // settle lets the follow-up list requests finish, so the messages and entrants of group
        // 101 are cached before the server goes away.
        settle();
        // With the backend stopped, any fetch fails, so the six messages and three entrants
        // checked below can only come from the local cache.
        stand.backend.stop();
        row(groupList(home), 1).performClick();
        GroupChatActivity chat = open(GroupChatActivity.class, started(home, GroupChatActivity.class));
        idle();
        assertEquals(6, messages(chat).getAdapter().getCount());
        assertEquals(3, entrants(chat).getAdapter().getItemCount());
    }

    @Test
    public void chatShowsTheServersNewMessagesBehindThePaywall() {
        HomeActivity home = groupTab();
        Stand.waitFor(() -> groupList(home).getAdapter().getItemCount() == 2);
        settle();
        // a message the server holds that the device has not fetched yet
        stand.backend.table("groupMsgs").add(Backend.map("seq", 9, "themeId", "101", "uid", "1000013", "msgType", 2,
                "content", "我也去", "time", "2024-05-18 12:00:00"));
        // The server row with seq 9 was added before the chat opened, so the chat's fetch on
        // opening picks it up.
        row(groupList(home), 1).performClick();
        GroupChatActivity chat = open(GroupChatActivity.class, started(home, GroupChatActivity.class));
        // Seven is the six cached messages plus the one fetched from the server, which lands last.
        Stand.waitFor(() -> messages(chat).getAdapter().getCount() == 7);
        assertEquals("我也去", last(chat).getContent());
        // unpaid: no input, the pay button opens the service page
        Stand.waitFor(() -> chat.findViewById(R.id.tv_group_chat_reply).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.edit_layout_group_chat).getVisibility());
        chat.findViewById(R.id.tv_group_chat_reply).performClick();
        Intent page = started(chat, WebViewActivity.class);
        // The URL is relative to the backend; stand.page fetches the page so that its text can be
        // checked.
        assertEquals("/pay/groupService?groupId=101", page.getStringExtra("url"));
        assertTrue(stand.page(page.getStringExtra("url")).contains("未开通"));
    }

    @Test
    public void payingMemberSendsTextAndPicksAMemberWithAt() {
        // Setting vipLevel to 1 makes user 1000001, the default account, a paying member, so the
        // input row appears.
        setUser(stand, "1000001", "vipLevel", 1);
        GroupChatActivity chat = chatFromList();
        Stand.waitFor(() -> chat.findViewById(R.id.edit_layout_group_chat).getVisibility() == View.VISIBLE);
        EditText input = (EditText) chat.findViewById(R.id.et_group_chat_text);
        // Typing a lone "@" makes the chat start the member picker for a result.
        input.setText("@");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SelectPersonActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectPersonActivity picker = open(SelectPersonActivity.class, pick.intent);
        // Choosing the first member finishes the picker with a result, which is passed back to the
        // chat by hand below.
        row((RecyclerView) picker.findViewById(R.id.id_list), 0).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The input becomes "@" followed by the chosen member's nickname.
        assertEquals("@王芳", input.getText().toString());

        input.setText("大家好");
        chat.findViewById(R.id.tv_group_chat_send_btn).performClick();
        // In this test and the later overtyped send, the locally sent row is the last one and
        // carries msgType -1; waiting on that marks the send as finished.
        Stand.waitFor(() -> last(chat).getMsgType() == -1);
        assertEquals("大家好", last(chat).getContent());
        assertEquals(1, count(stand, "groupMsgs", "content", "大家好"));
        final List<GroupMessage> cached = new ArrayList<>();
        // The message is also stored in the local cache for theme 101, in last place.
        AppCacheManager.getInstance().loadGroupMsgs("101", cached::addAll);
        idle();
        assertEquals("大家好", cached.get(cached.size() - 1).getContent());
    }

    @Test
    public void rowsPrefillRepliesOpenGiftsAndAddFriends() {
        setUser(stand, "1000001", "vipLevel", 1);
        // A gift message, msgType 15 with giftType 1, from user 1000012, placed after the six
        // default messages.
        stand.backend.table("groupMsgs").add(Backend.map("seq", 9, "themeId", "101", "uid", "1000012", "msgType", 15,
                "content", "鲜花", "time", "2024-05-18 12:00:00", "giftType", 1, "giftName", "鲜花"));
        GroupChatActivity chat = chatFromList();
        Stand.waitFor(() -> messages(chat).getAdapter().getCount() == 7);
        EditText input = (EditText) chat.findViewById(R.id.et_group_chat_text);
        ListView list = messages(chat);
        // Row 4's welcome button prefills an @ greeting to its sender; the pattern accepts both
        // greetings, so the test does not depend on which one is chosen.
        row(list, 4).findViewById(R.id.group_chat_welcome_her).performClick();
        assertTrue(input.getText().toString().matches("@张丽 (欢迎欢迎|你好呀)"));

        // Row 5 is a gift; tapping it collects it and shows a GroupDialog with the result.
        row(list, 5).findViewById(R.id.message_chat_content_layout).performClick();
        Stand.waitFor(() -> dialog(chat, "GroupDialog") != null);
        View result = dialog(chat, "GroupDialog").getView();
        assertEquals("你领取了刘娜的会员礼包", text(result, R.id.group_dialog_text));
        // The hint layout is made visible along with the dialog.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.id_group_hint_layout).getVisibility());
        result.findViewById(R.id.group_dialog_action).performClick();
        // The dialog's action prefills a thank-you addressed to the giver.
        assertEquals("@刘娜 谢谢你的礼包", input.getText().toString());
        // her second gift: collected from her before, so no thanks are asked
        row(list, 6).findViewById(R.id.message_chat_content_layout).performClick();
        // The earlier dialog can still be found by tag, so the wait also checks the text until it
        // names the new gift.
        Stand.waitFor(() -> dialog(chat, "GroupDialog") != null
                && "你领取了刘娜的鲜花".equals(text(dialog(chat, "GroupDialog").getView(), R.id.group_dialog_text)));
        // Because a gift from the same sender was collected earlier, the action that asks for
        // thanks is hidden.
        assertEquals(View.GONE, dialog(chat, "GroupDialog").getView().findViewById(R.id.group_dialog_action).getVisibility());

        // Tapping the first entrant sends a friend request to user 1000011 on the server.
        row(entrants(chat), 0).performClick();
        Stand.waitFor(() -> count(stand, "friendRequests", "to", "1000011") == 1);

        // a text row without its sender shows its text
        ((GroupChatAdapter) list.getAdapter()).addData(new Gson().fromJson("{msgId:'x1',msgType:2,content:'有人吗'}", GroupMessage.class));
        // The row added at position 7 has no userBase, and it still shows its content text.
        assertEquals("有人吗", text(row(list, 7), R.id.group_chat_item_content_text));
        // a prefilled reply typed over sends what was typed (frames paused: the home screen's
        // endless animations would run the clock away)
        ShadowChoreographer.setPaused(true);
        // Prefill first, then overwrite it, so the send must use what the input holds and not the
        // prefilled reply.
        row(list, 4).findViewById(R.id.group_chat_welcome_her).performClick();
        input.setText("明天见");
        chat.findViewById(R.id.tv_group_chat_send_btn).performClick();
        Stand.waitFor(() -> last(chat).getMsgType() == -1);
        assertEquals("明天见", last(chat).getContent());
        // Exactly one server row with the typed text, so the prefilled reply is not also sent.
        assertEquals(1, count(stand, "groupMsgs", "content", "明天见"));
    }

    @Test
    public void groupNoticeOfTheOpenGroupShowsItsDialogAndLeavingTellsTheServer() {
        // Signs in without opening the home screen, so the only activity built afterwards is the
        // chat.
        signedIn();
        // The chat is built directly from a Theme extra, with no group list, so setup() runs the
        // whole lifecycle up to resume.
        ActivityController<GroupChatActivity> controller = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("theme", new Gson().fromJson("{id:'101',text:'周末去哪玩',realGroupId:'9101'}", Theme.class))).setup();
        GroupChatActivity chat = controller.get();
        // Opening the chat records one presence row for theme 101 on the server.
        Stand.waitFor(() -> count(stand, "groupPresence", "themeId", "101") == 1);
        chat.sendBroadcast(new Intent("com.yy.GROUP_NOTICE").putExtra("themeId", "102").putExtra("themeTitle", "美食探店"));
        // A notice for another theme (102) shows no dialog in this chat.
        assertNull(dialog(chat, "CommonDiaLog"));
        // A notice for the open theme (101) shows a CommonDiaLog whose title is the theme title.
        chat.sendBroadcast(new Intent("com.yy.GROUP_NOTICE").putExtra("themeId", "101").putExtra("themeTitle", "周末去哪玩"));
        assertEquals("周末去哪玩", text(dialog(chat, "CommonDiaLog").getView(), R.id.common_dialog_title));
        // Pausing, stopping and destroying the chat makes the server drop its presence row.
        controller.pause().stop().destroy();
        Stand.waitFor(() -> count(stand, "groupPresence", "themeId", "101") == 0);
    }

    /** Signs the default user in through the launcher without opening its home screen. */
    private void signedIn() {
        final com.app.ui.activity.WelcomeActivity welcome = open(com.app.ui.activity.WelcomeActivity.class, new Intent());
        // Only waits until the launcher starts its next screen; that screen is never built.
        Stand.waitFor(() -> shadowOf(welcome).getNextStartedActivity() != null);
    }

    @Test
    public void groupDetailsListMembersAndOpenAProfile() {
        GroupChatActivity chat = chatFromList();
        // The select button opens the group details screen for the current theme.
        chat.findViewById(R.id.id_group_chat_select).performClick();
        AboutGroupActivity about = open(AboutGroupActivity.class, started(chat, AboutGroupActivity.class));
        assertEquals("周末去哪玩", text(about.getWindow().getDecorView(), R.id.id_about_group_nike_name));
        // The member count shows as the number followed by the suffix "人"; three matches the three
        // entrants seen in the chat.
        assertEquals("3人", text(about.getWindow().getDecorView(), R.id.id_about_group_count));
        assertEquals("本周六组织爬香山，报名请在群里说", text(about.getWindow().getDecorView(), R.id.id_about_group_notice_text));
        assertEquals(2, ((RecyclerView) about.findViewById(R.id.id_boy_list)).getAdapter().getItemCount());
        // The down arrow opens the full member grid, which holds all three members.
        about.findViewById(R.id.id_arrows_down).performClick();
        GroupMemberActivity members = open(GroupMemberActivity.class, started(about, GroupMemberActivity.class));
        RecyclerView grid = (RecyclerView) members.findViewById(R.id.id_list);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Row 1's photo opens that member's space, which then loads her name.
        row(grid, 1).findViewById(R.id.id_photo).performClick();
        MemberSpaceActivity space = open(MemberSpaceActivity.class, started(members, MemberSpaceActivity.class));
        Stand.waitFor(() -> "刘娜".equals(text(space.getWindow().getDecorView(), R.id.member_space_name)));
    }

    @Test
    public void groupNoticeStaysWhenALaterEntrantCarriesNone() {
        // Two enter messages: the first carries a group notice, the second does not.
        List<GroupMessage> enters = new Gson().fromJson("[{msgId:'a',msgType:1,groupNotice:'周六爬山',userBase:{id:'1',nickName:'甲'}},"
                + "{msgId:'b',msgType:1,userBase:{id:'2',nickName:'乙'}}]", new com.google.gson.reflect.TypeToken<ArrayList<GroupMessage>>() { }.getType());
        // The enters are put straight into the application, so the details screen reads them
        // without any server call.
        YYApplication.getInstance().setGroupEnters(enters);
        // Here the theme extra is a plain String, not a Theme object.
        AboutGroupActivity about = open(AboutGroupActivity.class, new Intent().putExtra("theme", "周末去哪玩"));
        // The notice from the earlier entrant stays on screen; the later entrant carries none and
        // does not clear it.
        assertEquals("周六爬山", text(about.getWindow().getDecorView(), R.id.id_about_group_notice_text));
    }

    @Test
    public void noPasswordPaymentIsTriedWhereTheServerOffersIt() {
        // vipLevel stays unset, so the pay button shows, and the noPasswordPay flag makes its tap
        // try a payment on the server.
        setUser(stand, "1000001", "noPasswordPay", 1);
        GroupChatActivity chat = chatFromList();
        Stand.waitFor(() -> chat.findViewById(R.id.tv_group_chat_reply).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.tv_group_chat_reply).performClick();
        // Exactly one payment attempt for groupService reaches the server.
        Stand.waitFor(() -> count(stand, "payAttempts", "serviceId", "groupService") == 1);
        Stand.waitFor(() -> ShadowToast.showedToast("未开通免密支付，请先开通"));
        // The chat opens no pay page; only the toast reports the outcome.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void refusedSendShowsTheReasonAndThePayPageAndAddsNoRow() {
        setUser(stand, "1000001", "vipLevel", 1);
        GroupChatActivity chat = chatFromList();
        Stand.waitFor(() -> chat.findViewById(R.id.edit_layout_group_chat).getVisibility() == View.VISIBLE);
        // Membership is revoked after the input row has appeared, so the screen still allows
        // typing but the server refuses the send.
        setUser(stand, "1000001", "vipLevel", 0);
        // The row count before sending, which must not grow.
        int rows = messages(chat).getAdapter().getCount();
        ((EditText) chat.findViewById(R.id.et_group_chat_text)).setText("在吗");
        chat.findViewById(R.id.tv_group_chat_send_btn).performClick();
        Stand.waitFor(() -> "开通群聊服务后才能发言".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal opens a WebViewActivity titled for upgrading membership.
        assertEquals("升级会员", started(chat, WebViewActivity.class).getStringExtra("title"));
        assertEquals(rows, messages(chat).getAdapter().getCount());
        assertEquals(0, count(stand, "groupMsgs", "content", "在吗"));
    }

    @Test
    public void stayTimeStartSurvivesTheScreenBeingRebuilt() {
        signedIn();
        ActivityController<GroupChatActivity> controller = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("theme", new Gson().fromJson("{id:'101',text:'周末去哪玩'}", Theme.class))).setup();
        // Read after setup, once the chat has set its entry time.
        long entry = YYApplication.getInstance().getEntryTime();
        // Advances the main looper clock by 30 seconds, so resetting the entry time would produce
        // a different value.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // recreate destroys the chat and builds a new one; the check below needs the application's
        // entry time to stay unchanged.
        controller.recreate();
        assertEquals(entry, YYApplication.getInstance().getEntryTime());
    }

    @Test
    public void privateChatsAfterAMessageOpenTheSendersProfile() {
        setUser(stand, "1000001", "vipLevel", 1);
        // the men's set of group switches: no "@" picker
        ((java.util.Map<String, Object>) stand.backend.table("config").get(0).get("otherCfg")).put("inputMode", 0);
        // The config row was changed first, because chatFromList signs in and loads config before
        // the chat opens.
        GroupChatActivity chat = chatFromList();
        ((EditText) chat.findViewById(R.id.et_group_chat_text)).setText("晚上好");
        chat.findViewById(R.id.tv_group_chat_send_btn).performClick();
        // After the send, a GroupDialog appears with a list of private chats.
        Stand.waitFor(() -> dialog(chat, "GroupDialog") != null);
        CustomDialog.GroupDialog privateChats = (CustomDialog.GroupDialog) dialog(chat, "GroupDialog");
        // The list's first child is tapped directly, since it is a plain ViewGroup and not an
        // adapter view.
        View row = ((android.view.ViewGroup) privateChats.getView().findViewById(R.id.group_dialog_list)).getChildAt(0);
        row.performClick();
        // The profile is opened with the sender passed as a serializable userBase extra.
        UserBase sender = (UserBase) started(chat, MemberSpaceActivity.class).getSerializableExtra("userBase");
        assertEquals("1000011", sender.getId());
        // Tapping the row only opens the profile and creates no private chat on the server.
        assertEquals(0, count(stand, "privateChats", "toUid", "1000001"));
    }
}
