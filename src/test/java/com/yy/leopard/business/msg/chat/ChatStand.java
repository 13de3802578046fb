package com.yy.leopard.business.msg.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.YYApplication;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.adapter.ChatAdapter;
import com.yy.leopard.business.msg.chat.holders.ChatBaseHolder;
import com.yy.leopard.business.msg.chat.holders.ChatMatchGoHolder;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.entities.MessageBean;
import com.yy.util.util.ClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Stand;

/** Signs a user in and opens a chat the way the app's screens open it; finds rows and dialogs. */
final class ChatStand {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private ChatStand() {
    }

    /** Signs in the account (as MainActivity does), then a screen opens the chat with the user. */
    static ChatActivity open(String account, String otherUid) throws Exception {
        reset();
        Stand.signIn(account);
        return reopen(otherUid);
    }

    /**
     * Clears what a test leaves in static state (open chats on the event bus, the click guard), so
     * that it reaches no other test.
     */
    static void reset() throws Exception {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        Field click = ClickUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.set(null, 0L);
    }

    /** Opens the chat with the user again, as the signed-in user. */
    static ChatActivity reopen(String otherUid) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.openActivity(screen, 0, otherUid, "TA", YYApplication.getInstance().getServieUrl() + "/img/e0567a.png");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        OPENED.add(controller);
        ChatActivity chat = controller.get();
        Stand.waitFor(() -> matchGo(chat).getData() != null);
        idle();
        return chat;
    }

    /** The match-go button of the chat (its holder is the tag of its view). */
    static ChatMatchGoHolder matchGo(ChatActivity chat) {
        return (ChatMatchGoHolder) ((ViewGroup) chat.findViewById(R.id.fl_function)).getChildAt(0).getTag();
    }

    static RecyclerView recycler(ChatActivity chat) {
        return chat.findViewById(R.id.recycler);
    }

    static List<MessageBean> messages(ChatActivity chat) {
        return ((ChatAdapter) recycler(chat).getAdapter()).getData();
    }

    /** The row of the message with the id, scrolled into view; null when there is no such message. */
    static ChatBaseHolder row(ChatActivity chat, String msgId) {
        List<MessageBean> data = messages(chat);
        for (int i = 0; i < data.size(); i++) {
            if (msgId.equals(data.get(i).getMsgId())) {
                recycler(chat).scrollToPosition(i);
                idle();
                return (ChatBaseHolder) recycler(chat).findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(ChatActivity chat, Class<T> type) {
        idle();
        return (T) chat.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Lets the click guards (1 s) pass, then runs the main looper. */
    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
    }

    /** The next screen the activity starts (waits for it). */
    static Intent started(Activity activity) {
        final Intent[] next = new Intent[1];
        Stand.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
