/*
 * Tests the heart-gift cards on message c10 in wangfang's chat with peer 1000001, from the
 * first-time guide through text and voice replies to expiry. replyDialog is the shared way in: it
 * passes the gift guide and the one-time tips dialog and leaves the reply dialog open. card and
 * receive look up the card views again on every call, so checks see the current binding after a
 * rebind. hold drives a recording: it writes a loud or silent clip into the recorder's file while
 * the button is pressed and moves the clock forward between press and release. Each claim is
 * checked in the UI, in the local message store and in the fake backend's tables.
 */
package com.yy.leopard.business.msg.chat;

import static com.yy.leopard.business.msg.chat.ChatStand.dialog;
import static com.yy.leopard.business.msg.chat.ChatStand.idle;
import static com.yy.leopard.business.msg.chat.ChatStand.messages;
import static com.yy.leopard.business.msg.chat.ChatStand.open;
import static com.yy.leopard.business.msg.chat.ChatStand.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.audiorecorder.record.RecorderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.friends.dialog.BeckoningChatTipsDialog;
import com.yy.leopard.business.gift.ReceiveGiftDialog;
import com.yy.leopard.business.gift.ReceiveGiftGuideDialog;
import com.alibaba.fastjson.JSON;
import com.yy.leopard.business.msg.chat.adapter.ChatAdapter;
import com.yy.leopard.business.msg.chat.bean.GirlHeartBean;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.dialog.GetPointDialog;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import testsupport.Stand;

/**
 * A 360dp by 3000dp screen gives the list room to lay out the c10 row and its cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ChatGiftTest {

    /**
     * A fresh Stand is made for each test, since JUnit creates one test instance per test method.
     */
    @Rule
    public Stand stand = new Stand();

    @After
    public void reset() throws Exception {
        // Runs after every test, failing ones included.
        ChatStand.reset();
    }

    /**
     * Returns the index-th child of rv_heart inside the c10 row; card 0 is the live card and card
     * 1 the expired one.
     */
    private static View card(ChatActivity chat, int index) {
        return ((ViewGroup) row(chat, "c10").itemView.findViewById(R.id.rv_heart)).getChildAt(index);
    }

    /**
     * The tv_receive text is empty before a claim, "获得30积分" after one and "已过期" once expired.
     */
    private static String receive(ChatActivity chat, int index) {
        return ((TextView) card(chat, index).findViewById(R.id.tv_receive)).getText().toString();
    }

    /** Opens a girl's chat with the heart gift, past its guide, and taps the first card as far as the reply dialog. */
    private static ChatActivity replyDialog() throws Exception {
        ChatActivity chat = open("wangfang", "1000001");
        // The gift guide must appear by itself on opening, and tapping its cl_root passes it.
        assertNotNull(dialog(chat, ReceiveGiftGuideDialog.class));
        dialog(chat, ReceiveGiftGuideDialog.class).getView().findViewById(R.id.cl_root).performClick();
        card(chat, 0).performClick();
        // The first card tap shows BeckoningChatTipsDialog and sets HAS_SHOW_BECKONING_TIPS, so
        // later taps skip it.
        Stand.waitFor(() -> dialog(chat, BeckoningChatTipsDialog.class) != null);
        assertTrue(ShareUtil.getBoolean("HAS_SHOW_BECKONING_TIPS", false));
        ((AlertDialog) dialog(chat, BeckoningChatTipsDialog.class).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the tips dialog's positive button leads on to ReceiveGiftDialog, and the tips
        // dialog is gone by then.
        Stand.waitFor(() -> dialog(chat, ReceiveGiftDialog.class) != null);
        assertNull(dialog(chat, BeckoningChatTipsDialog.class));
        return chat;
    }

    /** Each card counts down; a text reply claims the card (tips shown once) and the points dialog follows. */
    @Test
    public void heartCardsCountDownAndTextReplyClaims() throws Exception {
        ChatActivity chat = replyDialog();
        // Cards 0 and 1 both show the extra-reward countdown with a non-empty time.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, card(chat, i).findViewById(R.id.layout_countdown_additional).getVisibility());
            assertFalse(((TextView) card(chat, i).findViewById(R.id.tv_countdown_additional_time)).getText().toString().isEmpty());
        }
        View reply = dialog(chat, ReceiveGiftDialog.class).getView();
        assertEquals("TA想知道：你周末最喜欢做什么？", ((TextView) reply.findViewById(R.id.tv_text_tips)).getText().toString());
        // text_close shuts the reply dialog without claiming; idle lets the dismissal run.
        reply.findViewById(R.id.text_close).performClick();
        idle();
        assertNull(dialog(chat, ReceiveGiftDialog.class));

        // A second tap opens the reply dialog directly, because the tips flag is already set.
        card(chat, 0).performClick();
        Stand.waitFor(() -> dialog(chat, ReceiveGiftDialog.class) != null);
        assertNull(dialog(chat, BeckoningChatTipsDialog.class));
        reply = dialog(chat, ReceiveGiftDialog.class).getView();
        ((EditText) reply.findViewById(R.id.et_reply)).setText("喜欢去爬山");
        reply.findViewById(R.id.btn_confirm).performClick();
        Stand.waitFor(() -> dialog(chat, GetPointDialog.class) != null);
        TextView points = dialog(chat, GetPointDialog.class).getDialog().findViewById(android.R.id.message);
        // The points dialog shows a base of 20 and an extra 10, and the card then reads 30 (20 +
        // 10).
        assertEquals("获得20积分\n额外奖励10积分", points.getText().toString());
        Stand.waitFor(() -> "获得30积分".equals(receive(chat, 0)));
        assertEquals("喜欢去爬山", stand.backend.table("chatHeartAnswers").get(0).get("content"));
        // A single chatGiftAdditional row records the extra reward.
        assertEquals(1, stand.backend.table("chatGiftAdditional").size());
        // The reply also appears in the chat as a TYPE_TEXT message with the typed content, sent
        // from 1000011.
        assertTrue(messages(chat).stream().anyMatch(m -> ChatAdapter.TYPE_TEXT.equals(m.getTypeId())
                && "喜欢去爬山".equals(m.getContent()) && "1000011".equals(m.getSendId())));
    }

    /** The list rebinds while the reply is open: the claim is still stored on the card and shown. */
    @Test
    public void claimKeptWhenListRebindsDuringReply() throws Exception {
        ChatActivity chat = replyDialog();
        // Rebinding the whole list while the reply dialog is open replaces the bound card views;
        // idle runs the rebind.
        ChatStand.recycler(chat).getAdapter().notifyDataSetChanged();
        idle();
        View reply = dialog(chat, ReceiveGiftDialog.class).getView();
        ((EditText) reply.findViewById(R.id.et_reply)).setText("喜欢去爬山");
        reply.findViewById(R.id.btn_confirm).performClick();
        Stand.waitFor(() -> dialog(chat, GetPointDialog.class) != null);
        // Reads c10 from the local store, not from the view, so the check covers what outlives the
        // rebind.
        String ext = MessageBeanDaoUtil.getChat("1000011", "1000001").stream()
                .filter(m -> "c10".equals(m.getMsgId())).findFirst().get().getExt();
        // The ext JSON parses into GirlHeartBean, and giftStatus 1 on the first heart marks it
        // claimed.
        assertEquals(1, JSON.parseObject(ext, GirlHeartBean.class).getHeartList().get(0).getGiftStatus());
        Stand.waitFor(() -> "获得30积分".equals(receive(chat, 0)));
    }

    /** An expired card turns to expired on tap; the gift guide is not shown again. */
    @Test
    public void expiredCardShowsExpired() throws Exception {
        ChatActivity chat = open("wangfang", "1000001");
        // The guide is dismissed directly rather than through its cl_root.
        dialog(chat, ReceiveGiftGuideDialog.class).dismiss();
        card(chat, 1).performClick();
        Stand.waitFor(() -> "已过期".equals(receive(chat, 1)));
        // Tapping an expired card shows no tips dialog and does not bring the guide back.
        assertNull(dialog(chat, BeckoningChatTipsDialog.class));
        assertNull(dialog(chat, ReceiveGiftGuideDialog.class));
        // Card 0 is untouched, so its receive text stays empty.
        assertEquals("", receive(chat, 0));
    }

    /** A held recording: under 2 s is too short, a silent one is refused; a spoken one is uploaded and claims the card. */
    @Test
    public void voiceReplyUploadsAndClaims() throws Exception {
        ChatActivity chat = replyDialog();
        View reply = dialog(chat, ReceiveGiftDialog.class).getView();
        // tv_change_voice swaps the text input for the voice panel.
        reply.findViewById(R.id.tv_change_voice).performClick();
        assertEquals(View.VISIBLE, reply.findViewById(R.id.layout_voice).getVisibility());
        View record = reply.findViewById(R.id.iv_record);

        // A 1-second loud clip is refused as too short.
        hold(record, 1, true);
        assertEquals("录制时间过短", ShadowToast.getTextOfLatestToast());
        // A 3-second silent clip is refused for low volume, and neither refused clip reaches
        // chatUploads.
        hold(record, 3, false);
        assertEquals("说话声音大点才行哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(stand.backend.table("chatUploads").isEmpty());

        // A 3-second loud clip is uploaded with time 3, and the heart answer stores the returned
        // voiceId v1.
        hold(record, 3, true);
        Stand.waitFor(() -> dialog(chat, GetPointDialog.class) != null);
        assertEquals(3, stand.backend.table("chatUploads").get(0).get("time"));
        assertEquals("v1", stand.backend.table("chatHeartAnswers").get(0).get("voiceId"));
        Stand.waitFor(() -> "获得30积分".equals(receive(chat, 0)));
    }

    /** Holds the record button for the seconds; the recorder's file gets a spoken (loud) or a silent clip. */
    private static void hold(View button, int seconds, boolean spoken) throws Exception {
        // Touches go to the button's centre in screen coordinates, computed from its location and
        // size.
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        // Both events share t as their down time, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN starts recording, which gives the recorder instance its file path.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // mPath is private, so reflection reads it from the instance returned by getmInstances.
        Field path = RecorderHelper.class.getDeclaredField("mPath");
        path.setAccessible(true);
        // 8000 bytes are filled either with 0x40 (spoken) or with zeros (silent).
        byte[] pcm = new byte[8000];
        Arrays.fill(pcm, (byte) (spoken ? 0x40 : 0));
        // Overwrites the recorder's file; try-with-resources closes it before the release is sent.
        try (FileOutputStream out = new FileOutputStream((String) path.get(RecorderHelper.getmInstances()))) {
            out.write(pcm);
        }
        // Moving the clock by the given seconds and running the main looper's due tasks makes the
        // press last exactly that long.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
        // ACTION_UP carries the advanced time as its event time, which ends the recording.
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
