/*
 * Tests the bound rows of the chat between liwei and 1000011, each reached by message id through
 * row(chat, msgId): match-go quiz questions, an invitation, display-only rows, a heart with no
 * ext, read states under row reuse, the signal card, and the match-go button in three chats. Taps
 * go to views inside the holders. Results are then checked three ways: in the rebound row, which
 * is looked up again after each change; in the local store through MessageBeanDaoUtil; and in the
 * fake backend's tables.
 */
package com.yy.leopard.business.msg.chat;

import static com.yy.leopard.business.msg.chat.ChatStand.later;
import static com.yy.leopard.business.msg.chat.ChatStand.messages;
import static com.yy.leopard.business.msg.chat.ChatStand.open;
import static com.yy.leopard.business.msg.chat.ChatStand.row;
import static com.yy.leopard.business.msg.chat.ChatStand.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.adapter.ChatAdapter;
import com.yy.leopard.business.msg.chat.bean.MatchGoQuqestionExt;
import com.yy.leopard.business.msg.chat.holders.ChatBaseHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemMGQuestionRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemRedPacketsLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatMatchGoHolder;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.user.activity.PhoneMarkActivity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.Backend;
import testsupport.Stand;

/**
 * Every test uses a 360dp by 3000dp screen unless it overrides the qualifiers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ChatRowsTest {

    /**
     * One Stand per test, since JUnit creates one test instance per test method.
     */
    @Rule
    public Stand stand = new Stand();

    @After
    public void reset() throws Exception {
        // Runs after every test, failing ones included.
        ChatStand.reset();
    }

    /**
     * Returns the index-th option view in a question row's rv_mg_option list.
     */
    private static View option(ChatBaseHolder question, int index) {
        ViewGroup options = question.itemView.findViewById(R.id.rv_mg_option);
        return options.getChildAt(index);
    }

    /**
     * Counts the chat's messages whose typeId equals the given type.
     */
    private static long count(ChatActivity chat, String typeId) {
        return messages(chat).stream().filter(m -> typeId.equals(m.getTypeId())).count();
    }

    /** A quiz is answered once: the answer is stored and its row shows the analysis; a second game needs VIP. */
    @Test
    public void quizAnsweredOnceThenVipPage() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        ChatBaseHolder question = row(chat, "c6");
        assertEquals("周末你更想？", ((TextView) question.itemView.findViewById(R.id.tv_mg_title)).getText().toString());
        assertEquals("出门旅行", ((TextView) option(question, 1).findViewById(R.id.tv_question)).getText().toString());

        // Choosing option 0 adds one MG answer message to the chat.
        option(question, 0).performClick();
        Stand.waitFor(() -> count(chat, ChatAdapter.TYPE_MG_ANSWER) == 1);
        MessageBean answer = messages(chat).stream().filter(m -> ChatAdapter.TYPE_MG_ANSWER.equals(m.getTypeId())).findFirst().get();
        ChatBaseHolder answerRow = row(chat, answer.getMsgId());
        // The answer row shows the analysis, the chosen option's text and the answer-shown icon.
        assertEquals("你是享受安静的人", ((TextView) answerRow.itemView.findViewById(R.id.tv_analyze)).getText().toString());
        assertEquals("出门旅行", ((TextView) answerRow.itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, answerRow.itemView.findViewById(R.id.iv_answer_shown).getVisibility());
        // The stored c6 ext records selectPos 0, the option tapped.
        MessageBean stored = MessageBeanDaoUtil.getChat("1000001", "1000011").stream()
                .filter(m -> "c6".equals(m.getMsgId())).findFirst().get();
        assertEquals(0, JsonUtils.fromJson(stored.getExt(), MatchGoQuqestionExt.class).getMGQuestionExt().getSelectPos());
        // The row is looked up again because the tap rebinds it; the chosen option is selected.
        assertTrue(option(row(chat, "c6"), 0).findViewById(R.id.tv_question).isSelected());

        later();
        // A second choice on the answered question adds no answer message, and the backend keeps 0
        // as 1000001's answer in game g1.
        option(row(chat, "c6"), 2).performClick();
        later();
        assertEquals(1, count(chat, ChatAdapter.TYPE_MG_ANSWER));
        assertEquals(0, ((Map<?, ?>) stand.backend.find("chatMgGames", "id", "g1").get("answers")).get("1000001"));

        // Tapping an option in the second game, c7, opens the pay page with source 9 and the
        // peer's uid.
        option(row(chat, "c7"), 0).performClick();
        Intent pay = started(chat);
        assertEquals(PayInterceptH5Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(9, pay.getIntExtra("source", 0));
        assertEquals("1000011", pay.getStringExtra("uid"));
        // c7's stored selectPos stays -1, so the tap recorded no answer.
        assertEquals(-1, JsonUtils.fromJson(MessageBeanDaoUtil.getChat("1000001", "1000011").stream()
                .filter(m -> "c7".equals(m.getMsgId())).findFirst().get().getExt(), MatchGoQuqestionExt.class)
                .getMGQuestionExt().getSelectPos());
    }

    /** Accepting an invitation is recorded by the server and shown; the row then takes no more answers. */
    @Test
    public void invitationAccepted() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        ChatBaseHolder invitation = row(chat, "c5");
        assertEquals("三里屯", ((TextView) invitation.itemView.findViewById(R.id.tv_invitation_place)).getText().toString());
        // Accepting is recorded by the server before the row changes, so the test waits for the
        // button text instead of checking at once.
        invitation.itemView.findViewById(R.id.tv_accept).performClick();
        Stand.waitFor(() -> "已接受".contentEquals(((TextView) row(chat, "c5").itemView.findViewById(R.id.tv_accept)).getText()));
        assertEquals(View.GONE, row(chat, "c5").itemView.findViewById(R.id.tv_refuse).getVisibility());
        // The backend message's ext stores operate 1 for acceptance.
        assertEquals(1, ((Map<?, ?>) stand.backend.find("chatMessages", "msgId", "c5").get("ext")).get("operate"));
        // The refuse view is tapped directly even though it is GONE; operate staying 1 shows the
        // answered row takes no further answer.
        row(chat, "c5").itemView.findViewById(R.id.tv_refuse).performClick();
        later();
        assertEquals(1, ((Map<?, ?>) stand.backend.find("chatMessages", "msgId", "c5").get("ext")).get("operate"));
    }

    /** Read-status, red-packet and status-tip rows show their message; hidden tip states hide the row. */
    @Test
    public void displayRowsShowTheirMessage() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        View text = row(chat, "c2").itemView;
        assertEquals("你好呀，很高兴认识你", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
        // c2 is a text row with a read state: the read icon and its prompt show, and the
        // send-state icon stays hidden.
        assertEquals(View.VISIBLE, text.findViewById(R.id.iv_read_state).getVisibility());
        assertEquals("对方已读", ((TextView) text.findViewById(R.id.tv_prompt_content)).getText().toString());
        assertEquals(View.GONE, text.findViewById(R.id.iv_state).getVisibility());
        // c4 is bound by the left-side red-packet holder and has a portrait drawable.
        assertTrue(row(chat, "c4") instanceof ChatItemRedPacketsLeftHolder);
        assertNotNull(((android.widget.ImageView) row(chat, "c4").itemView.findViewById(R.id.iv_portrait)).getDrawable());
        // c1 is a status tip and is visible.
        assertEquals("你们已互相关注，开始聊天吧", ((TextView) row(chat, "c1").itemView.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, row(chat, "c1").itemView.getVisibility());

        // The chat's first message is the c1 tip; saving it with ext status 2 hides its row.
        MessageBean expired = messages(chat).get(0);
        expired.setExt("{\"status\":2}");
        MessageBeanDaoUtil.save(expired, true);
        Stand.waitFor(() -> row(chat, "c1").itemView.getVisibility() == View.GONE);
    }

    /** A sent heart whose ext is missing still shows its row. */
    @Test
    public void heartRowWithoutExtShown() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        // The heart message is created and saved with a null ext.
        MessageBean heart = ToolsUtil.createSentMessage(ChatAdapter.TYPE_HEART, "送你一颗心", 0, null, "1000011", "TA", null);
        MessageBeanDaoUtil.save(heart, true);
        Stand.waitFor(() -> row(chat, heart.getMsgId()) != null);
        assertEquals("送你一颗心", ((TextView) row(chat, heart.getMsgId()).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    /** In a long chat the text rows are reused: each shows its own message's read state. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reusedTextRowsShowTheirOwnReadState() throws Exception {
        // Thirty text messages r0 to r29 are stored before the chat opens. sendTime grows with i,
        // which keeps them in that order. Even-numbered ones carry readStatus 2 with a prompt, and
        // odd-numbered ones have an empty ext.
        for (int i = 0; i < 30; i++) {
            stand.backend.table("chatMessages").add(Backend.map("msgId", "r" + i, "typeId", ChatAdapter.TYPE_TEXT,
                    "sendId", "1000001", "receiveId", "1000011", "sendTime", 1700001000000L + i, "content", "第" + i + "句",
                    "ext", i % 2 == 0 ? Backend.map("readStatus", 2, "promptContent", "对方已读") : Backend.map()));
        }
        ChatActivity chat = open("liwei", "1000011");
        // Expected visibility alternates (even VISIBLE, odd GONE) for both the icon and the
        // prompt, so a holder moved from an even row to an odd one must hide both.
        for (int i = 29; i >= 0; i--) {
            View text = row(chat, "r" + i).itemView;
            int shown = i % 2 == 0 ? View.VISIBLE : View.GONE;
            assertEquals(shown, text.findViewById(R.id.iv_read_state).getVisibility());
            assertEquals(shown, text.findViewById(R.id.tv_prompt_content).getVisibility());
        }
    }

    /** The signal card: without a phone, send opens the phone screen; with one, send posts its event. */
    @Test
    public void signalCardNeedsPhoneThenSends() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        View card = row(chat, "c8").itemView;
        assertTrue(((TextView) card.findViewById(R.id.tv_signal_title)).getText().toString().startsWith("爱情信号"));
        assertEquals("取消", ((TextView) card.findViewById(R.id.btn_signal_cancel)).getText().toString());
        // Clearing the user's mobile number makes sending require a phone first.
        UserUtil.getUser().setMobileNo(null);
        card.findViewById(R.id.btn_signal_send).performClick();
        // Send opens the phone screen with source 7.
        Intent phoneIntent = started(chat);
        assertEquals(7, phoneIntent.getIntExtra("source", 0));
        // The phone activity is built from that Intent. Its form is the first content child, with
        // the number field at child 0 and submit at child 1.
        PhoneMarkActivity phone = Robolectric.buildActivity(PhoneMarkActivity.class, phoneIntent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) phone.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("13900000009");
        form.getChildAt(1).performClick();
        // Finishing the phone activity marks the end of the submission.
        Stand.waitFor(phone::isFinishing);
        // The number is saved both on the local user and in the backend record, and the card is
        // still there.
        assertEquals("13900000009", UserUtil.getUser().getMobileNo());
        assertEquals("13900000009", stand.backend.find("users", "id", "1000001").get("phone"));
        assertNotNull(row(chat, "c8"));

        // With a phone set, send removes the c8 row and records choice 1. It also replaces the
        // backend's c8 message with a new message carrying the card's text.
        row(chat, "c8").itemView.findViewById(R.id.btn_signal_send).performClick();
        Stand.waitFor(() -> row(chat, "c8") == null && !stand.backend.table("chatSignals").isEmpty());
        assertEquals(1, stand.backend.table("chatSignals").get(0).get("choice"));
        assertNull(stand.backend.find("chatMessages", "msgId", "c8"));
        assertNotNull(stand.backend.find("chatMessages", "content", "周末一起看电影吧"));
    }

    @Test
    public void signalCardCancelled() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        // Cancel also removes the row but records choice 0 and adds no message.
        row(chat, "c8").itemView.findViewById(R.id.btn_signal_cancel).performClick();
        Stand.waitFor(() -> row(chat, "c8") == null && !stand.backend.table("chatSignals").isEmpty());
        assertEquals(0, stand.backend.table("chatSignals").get(0).get("choice"));
        assertNull(stand.backend.find("chatMessages", "content", "周末一起看电影吧"));
    }

    /** Match-go: ready (2) starts a quiz and turns to waiting (4); not yet (1) shows why; same sex (0) hides it. */
    @Test
    public void matchGoThroughItsStates() throws Exception {
        ChatActivity chat = open("liwei", "1000011");
        // matchGo returns the chat's match-go holder, whose status is 2 here.
        ChatMatchGoHolder button = ChatStand.matchGo(chat);
        assertEquals(2, button.getMgBtnStatus());
        View root = button.getRootView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_chat_matchgo_liao).getVisibility());
        root.findViewById(R.id.iv_chat_matchgo_liao).performClick();
        // After the tap the status moves to 4, and the quiz appears as the last message, bound by
        // the right-side question holder.
        Stand.waitFor(() -> button.getMgBtnStatus() == 4);
        MessageBean quiz = messages(chat).get(messages(chat).size() - 1);
        assertEquals(ChatAdapter.TYPE_MG_QUESTION, quiz.getTypeId());
        assertTrue(row(chat, quiz.getMsgId()) instanceof ChatItemMGQuestionRightHolder);
        assertEquals("默契测试进行中，快去答题吧", ((TextView) root.findViewById(R.id.tv_selected_tips)).getText().toString());

        // In the chat with 1000012 the status is 1, and tapping shows the not-yet tip instead of
        // starting a quiz.
        ChatMatchGoHolder notYet = ChatStand.matchGo(ChatStand.reopen("1000012"));
        assertEquals(1, notYet.getMgBtnStatus());
        later();
        notYet.getRootView().findViewById(R.id.iv_chat_matchgo_liao).performClick();
        assertEquals(View.VISIBLE, notYet.getRootView().findViewById(R.id.tv_unselected_tips).getVisibility());
        assertEquals("互相聊几句就能开启默契测试",
                ((TextView) notYet.getRootView().findViewById(R.id.tv_unselected_tips)).getText().toString());

        // In the chat with 1000002 the status is 0 and the button is GONE.
        ChatMatchGoHolder none = ChatStand.matchGo(ChatStand.reopen("1000002"));
        assertEquals(0, none.getMgBtnStatus());
        assertEquals(View.GONE, none.getRootView().findViewById(R.id.iv_chat_matchgo_liao).getVisibility());
    }
}
