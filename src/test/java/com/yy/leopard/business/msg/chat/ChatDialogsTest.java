/*
 * Robolectric tests of the chat screen's dialogs and overlays. Each test opens a ChatActivity
 * through ChatStand as liwei, with peer 1000011 (1000012 for a second chat), and taps real views.
 * It then checks the next launched Intent via started, the fragment dialog found by dialog, or the
 * fake backend held by the Stand rule, polling with Stand.waitFor where the result arrives later.
 * Backend records are read and also changed in place, as with user 1000001's diamonds and
 * vipLevel, to steer which dialog the next tap produces.
 */
package com.yy.leopard.business.msg.chat;

import static com.yy.leopard.business.msg.chat.ChatStand.dialog;
import static com.yy.leopard.business.msg.chat.ChatStand.later;
import static com.yy.leopard.business.msg.chat.ChatStand.open;
import static com.yy.leopard.business.msg.chat.ChatStand.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.chat.ui.ChatAppraiseDialog;
import com.yy.leopard.business.msg.chat.ui.MsgSwitchDialog;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.space.bean.LoveTeachJS;
import com.yy.leopard.business.webview.AndroidToJS;
import com.yy.leopard.business.webview.CommonWebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import testsupport.Stand;

/**
 * The qualifiers give every test a 360dp-wide, 3000dp-tall screen, so the chat layout is measured
 * in a very tall viewport.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ChatDialogsTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Stand and
     * its own backend data.
     */
    @Rule
    public Stand stand = new Stand();

    @After
    public void reset() throws Exception {
        // An @After method runs even when the test throws, so ChatStand.reset() is reached after
        // failing tests as well.
        ChatStand.reset();
    }

    /** The love class card slides up once for a man; its page gets LoveTeachJS, whose call reaches analytics. */
    @Test
    public void loveClassOpensItsPageWithTheBridge() throws Exception {
        // The love-class card is expected as the first child of fl_assistant_chat as soon as the
        // chat opens.
        ChatActivity chat = open("liwei", "1000011");
        ViewGroup holder = chat.findViewById(R.id.fl_assistant_chat);
        View card = holder.getChildAt(0);
        assertTrue(((TextView) card.findViewById(R.id.tv_ok)).getText().toString().startsWith("恋爱私教"));
        // Checks only that tv_tips was given a GradientDrawable background, not its colours.
        assertTrue(card.findViewById(R.id.tv_tips).getBackground() instanceof GradientDrawable);
        card.findViewById(R.id.tv_ok).performClick();
        // started returns the Intent the card tap launched; its url extra carries source=2.
        Intent page = started(chat);
        assertEquals("http://app.example/h5/static/lovePrivateCourses.html?source=2", page.getStringExtra("url"));
        // The web activity is built from that same Intent, so it loads the URL just checked.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        // Assumes the WebView is the first child of the activity's content frame.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The Robolectric shadow returns the object registered under AndroidToJS.NAME, and the
        // cast fails the test unless it is a LoveTeachJS.
        LoveTeachJS js = (LoveTeachJS) shadowOf(view).getJavascriptInterface(AndroidToJS.NAME);
        // Calls the bridge method directly with the JSON a page would pass: video id 7, a title
        // and source 2.
        js.xqClickLoveTeachFeed("{\"videoId\":7,\"videoTitle\":\"约会第一课\",\"source\":2}");
        // ShadowLog keeps logged lines, so the analytics call is proven by an UmsAgent entry that
        // starts with onLoveTeachFeedClick and carries the title from the JSON.
        assertTrue(ShadowLog.getLogsForTag("UmsAgent").stream().anyMatch(l -> l.msg.startsWith("onLoveTeachFeedClick")
                && l.msg.contains("约会第一课")));

        // Opening a second chat (peer 1000012) leaves fl_assistant_chat empty, so the card is not
        // shown again.
        assertEquals(0, ((ViewGroup) ChatStand.reopen("1000012").findViewById(R.id.fl_assistant_chat)).getChildCount());
    }

    /** Every way of closing the rating dialog sends the rating. */
    @Test
    public void ratingSentOnAnyDismissal() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        // Each tap on fl_evaluate opens a new ChatAppraiseDialog.
        chat.findViewById(R.id.fl_evaluate).performClick();
        // The first dismissal uses the dialog's own tv_cancel button.
        dialog(chat, ChatAppraiseDialog.class).getView().findViewById(R.id.tv_cancel).performClick();
        // The rating is sent asynchronously, so the test waits for the first chatComments row
        // instead of reading it at once.
        Stand.waitFor(() -> stand.backend.table("chatComments").size() == 1);
        // The button path is stored with operate 0.
        assertEquals(0, stand.backend.table("chatComments").get(0).get("operate"));
        chat.findViewById(R.id.fl_evaluate).performClick();
        // The second dismissal cancels the underlying Dialog directly, the path taken by back or
        // an outside touch, and is stored with operate 1, so the two paths stay distinguishable.
        dialog(chat, ChatAppraiseDialog.class).getDialog().cancel();
        Stand.waitFor(() -> stand.backend.table("chatComments").size() == 2);
        assertEquals(1, stand.backend.table("chatComments").get(1).get("operate"));
        assertEquals("1000011", stand.backend.table("chatComments").get(1).get("otherUserId"));
    }

    /**
     * Taps the mode-change icon and waits for the MsgSwitchDialog. Which of its kinds appears
     * depends on the backend state of user 1000001 at that moment, and the dialog's view is
     * returned so callers can read its texts and tap its buttons.
     */
    private static View switchDialog(ChatActivity chat) {
        later();
        chat.findViewById(R.id.iv_mode_change).performClick();
        Stand.waitFor(() -> dialog(chat, MsgSwitchDialog.class) != null);
        return dialog(chat, MsgSwitchDialog.class).getView();
    }

    /** The IM switch paywall: explain, then privilege (unlock opens the pay page, unpaid stays locked), balance; paid switches. */
    @Test
    public void switchPaywallInItsThreeKinds() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        // With no VIP level and no diamonds, the first kind explains that switching is a member
        // privilege.
        View explain = switchDialog(chat);
        assertEquals("切换聊天模式是会员特权，开通会员即可使用", ((TextView) explain.findViewById(R.id.tv_content)).getText().toString());
        explain.findViewById(R.id.bt_unlock).performClick();
        Intent pay = started(chat);
        // Unlock launches PayInterceptH5Activity with source 23.
        assertEquals(PayInterceptH5Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(23, pay.getIntExtra("source", 0));
        // The dialog closes itself after unlock, so the next switchDialog call finds a new
        // instance.
        Stand.waitFor(() -> dialog(chat, MsgSwitchDialog.class) == null);

        // The second opening is the privilege kind; its unlock launches a page extra of
        // /pay/buyDiamond instead of the H5 pay page.
        View privilege = switchDialog(chat);
        later();
        privilege.findViewById(R.id.bt_unlock).performClick();
        assertEquals("/pay/buyDiamond", started(chat).getStringExtra("page"));
        Stand.waitFor(() -> dialog(chat, MsgSwitchDialog.class) == null);

        // The returned map is the stored user record, so the puts below change what the backend
        // serves; the same reference is read again to check imSwitch.
        Map<String, Object> me = stand.backend.find("users", "id", "1000001");
        me.put("diamonds", 5);
        View balance = switchDialog(chat);
        // With diamonds set to 5, the balance kind shows the count after two spaces, so the text
        // must match exactly.
        assertEquals("宝石余额  5", ((TextView) balance.findViewById(R.id.tv_diamondNumber)).getText().toString());
        assertEquals("宝石余额不足", ((TextView) balance.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("开通会员即可切换聊天模式", ((TextView) balance.findViewById(R.id.tv_content)).getText().toString());
        balance.findViewById(R.id.iv_close).performClick();
        Stand.waitFor(() -> dialog(chat, MsgSwitchDialog.class) == null);
        // Closing the balance dialog with iv_close switches nothing, so imSwitch is still absent.
        assertNull(me.get("imSwitch"));

        // Once vipLevel is 1, the tap switches without any dialog; success shows only as a toast
        // and imSwitch set to 1.
        me.put("vipLevel", 1);
        later();
        chat.findViewById(R.id.iv_mode_change).performClick();
        Stand.waitFor(() -> "已切换聊天模式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, me.get("imSwitch"));
    }

    /** A failed sign-status check leaves the unlock button working: a later tap opens the pay page. */
    @Test
    public void unlockWorksAfterFailedSignCheck() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        View explain = switchDialog(chat);
        // A one-element array lets the lambda increment the counter, since a captured local
        // variable cannot be reassigned.
        int[] calls = {0};
        // The hook makes only the first /pay/signStatus call fail with a 500 and answers every
        // later call with an all-zero sign status.
        stand.backend.on("/pay/signStatus", c -> {
            if (calls[0]++ == 0) {
                throw new Backend.Failure(500, "x");
            }
            return Backend.map("status", 0, "signAlipay", 0, "signHuabei", 0);
        });
        // Each poll taps unlock again, so the loop ends only when the second, successful call has
        // happened.
        Stand.waitFor(() -> {
            later();
            explain.findViewById(R.id.bt_unlock).performClick();
            return calls[0] == 2;
        });
        // After the failed check the button still works, and the next launched Intent targets the
        // pay page.
        assertEquals(PayInterceptH5Activity.class.getName(), started(chat).getComponent().getClassName());
    }

    /** The official notices: the lucky entry claims them one by one, then hides. */
    @Test
    public void noticesClaimedOneByOne() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        // The notice text is read from child 1 of the lucky-guy layout.
        ViewGroup lucky = chat.findViewById(R.id.layout_lucky_guy);
        TextView text = (TextView) lucky.getChildAt(1);
        Stand.waitFor(() -> "恭喜你成为今日幸运用户".equals(text.getText().toString()));
        assertEquals(View.VISIBLE, lucky.getVisibility());
        // One tap claims the shown notice (n1) and brings up the next notice's text.
        lucky.performClick();
        Stand.waitFor(() -> "你的回答被评为优质回答".equals(text.getText().toString()));
        // The backend stores the claim as the string "1", not a number.
        assertEquals("1", stand.backend.find("chatNotices", "id", "n1").get("status"));
        assertEquals("领取成功，获得30积分", ShadowToast.getTextOfLatestToast());
        // The second tap claims n2; with no notice left, the whole entry turns GONE.
        lucky.performClick();
        Stand.waitFor(() -> lucky.getVisibility() == View.GONE);
        assertEquals("1", stand.backend.find("chatNotices", "id", "n2").get("status"));
        // After both claims the user's point total reads 45.
        assertEquals(45, stand.backend.find("users", "id", "1000001").get("points"));
    }
}
