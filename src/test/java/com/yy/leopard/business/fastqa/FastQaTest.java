/*
 * Robolectric tests that drive the quick Q&A date screen from start to finish. Each test first
 * signs in through the main activity, then opens FastQaActivity with intent extras. It then
 * advances the main looper clock until the chat list, the choice panel or a dialog reaches the
 * state it expects. Some tests edit the Stand rule's backend tables before opening, to choose the
 * script and its timing. Afterwards they read those tables to check the saved messages, sent gifts
 * and end records. setUp fixes timers, frames, media players and tap guards so that runs repeat
 * the same way, and tearDown puts RxJava's schedulers back.
 */
package com.yy.leopard.business.fastqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.YYApplication;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.dialog.FastBlindDateGirlLeaveDialog;
import com.yy.leopard.business.fastqa.boy.dialog.SendFastQaGiftDialog;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import testsupport.Stand;

@RunWith(RobolectricTestRunner.class)
public class FastQaTest {

    /** View types of the date rows (FastBlindDateAdapter). */
    private static final int LEFT = 1, RIGHT = 2, IMAGE = 3, VOICE = 4, URGE = 5, VIDEO = 7, WAIT = 8;

    /**
     * Supplies stand.backend, whose tables the tests change before a date and read after it, and
     * Stand.waitFor.
     */
    @Rule
    public Stand stand = new Stand();

    /**
     * Kept so that a test can drive the screen's lifecycle itself, as the background test does
     * with pause and stop.
     */
    private ActivityController<FastQaActivity> controller;
    private FastQaActivity activity;
    /** What the app's players were given to play. */
    private final List<DataSource> played = new ArrayList<>();

    /** The emoji panel's timers run only when a test moves this clock. */
    private final TestScheduler rx = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        // Every request for the computation scheduler gets this one TestScheduler, so that Rx work
        // delayed there never runs on real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> rx);
        // frames come as the clock is run (endless animations would otherwise run the clock on by themselves)
        ShadowChoreographer.setPaused(true);
        // players never reach their end here (a looping one would flood the shadow player)
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Each source a player is handed is logged here, and tests poll `played` to see that a
            // voice or a video has started.
            played.add(source);
            // Reports a one-hour duration with no preparation delay, so the player is ready at
            // once and never completes during a test.
            return new ShadowMediaPlayer.MediaInfo(3_600_000, 0);
        });
        // the tap guards keep their last tap from test to test while the clock starts again: set it long past
        for (String guard : new String[]{"com.yy.util.util.ClickUtils", "com.yy.leopard.bizutils.UIUtils"}) {
            // Both guard classes are reached by reflection, and the field is static, so
            // `setLong(null, …)` writes it without an instance.
            Field last = Class.forName(guard).getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // A negative time places the stored tap far before the restarted clock, so the first
            // tap in a test is not refused as a repeat.
            last.setLong(null, -100_000);
        }
    }

    @After
    public void tearDown() {
        // Undoes the scheduler handler, so that later tests get the real computation scheduler
        // again.
        RxJavaPlugins.reset();
    }

    @Test
    public void aDatePlaysThePartnersScript() {
        open();
        // round 1, the greeting: the user says hello, she types, then answers in text
        until(() -> choices().size() == 2);
        assertEquals("先打个招呼吧", askTitle());
        choose(0);
        // Right after the tap his line shows, followed by a WAIT row that stands for her typing
        // until her text replaces it.
        assertEquals(List.of(RIGHT, WAIT), rows());
        until(() -> rows().equals(List.of(RIGHT, LEFT)));
        // rowText(1) reads the second row, which is her reply; holder() scrolls to it so that its
        // view exists.
        assertEquals("你好，我也很高兴认识你\uD83D\uDE42", rowText(1));
        // round 2: she asks, after the progress bar fills; her question comes after her typing
        until(() -> choices().size() == 2);
        // Her question round shows the progress bar while the two choices are up.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_fastqa).getVisibility());
        assertEquals("回答", askTitle());
        assertEquals(List.of(RIGHT, LEFT, LEFT), rows());
        choose(0);
        // her appended answers: a picture, then a voice that plays
        until(() -> rows().equals(List.of(RIGHT, LEFT, LEFT, RIGHT, IMAGE, WAIT)));
        until(() -> rows().equals(List.of(RIGHT, LEFT, LEFT, RIGHT, IMAGE, VOICE)));
        // The voice is matched by its URL string, built with the same server root the app uses.
        until(() -> played.contains(DataSource.toDataSource(media("voice3.wav"))));
        // round 3: the user asks; her answer is a video
        until(() -> "向她提问".equals(askTitle()) && choices().size() == 2);
        choose(1);
        until(() -> rows().get(rows().size() - 1) == VIDEO);
        // The video player was given a Uri, so the expected source is built from the activity and
        // the parsed Uri to compare equal.
        until(() -> played.contains(DataSource.toDataSource(activity, Uri.parse(media("clip.mp4")))));
        // round 4, the last: she asks again
        until(() -> "回答".equals(askTitle()) && choices().size() == 2);
    }

    @Test
    public void urgesComeTwiceThenTheDateEnds() {
        // a greeting that she asks, with more time than three urges take
        stand.backend.table("fastqaConfig").get(0).put("firstDramaId", "hobby");
        // Gives that script's round a long operation time, so the urges and the leave dialog come
        // from silence and not from the round ending.
        stand.backend.find("fastqaDramas", "dramaId", "hobby").put("operationTime", 200);
        // as the radar opens it: the partner is shown first
        open(3000);
        assertEquals("王芳 · 25岁", ((TextView) activity.findViewById(R.id.tv_fastqa_intro_name)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fastqa_content));
        until(() -> choices().size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_fastqa_intro).getVisibility());
        // Each 30 s without an answer adds one URGE row: after 30 s there is one, and after 60 s
        // there are two.
        idle(30_000);
        assertEquals(1, count(URGE));
        idle(30_000);
        assertEquals(2, count(URGE));
        // The third silent period brings the leave dialog instead of a third urge.
        idle(30_000);
        FastBlindDateGirlLeaveDialog leave = (FastBlindDateGirlLeaveDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("FastBlindDateGirlLeaveDialog");
        View dialog = leave.getView();
        assertEquals("你太久没有回应，对方已经离开了",
                ((TextView) dialog.findViewById(R.id.tv_fastqa_dialog_content)).getText().toString());
        // Once the dialog is up, another 60 s adds no urge, so the count stays at two.
        idle(60_000);
        assertEquals(2, count(URGE));
        dialog.findViewById(R.id.tv_fastqa_dialog_cancel).performClick();
        assertTrue(activity.isFinishing());
        // The end record is awaited with waitFor rather than until, so the looper clock does not
        // move any further here.
        Stand.waitFor(() -> !records("end").isEmpty());
        // An endType of 1 marks a date that ended because she left.
        assertEquals(1, ((Number) records("end").get(0).get("endType")).intValue());
    }

    @Test
    public void theDateStartsWhenBackFromTheBackgroundDuringTheIntro() {
        open(3000);
        idle(1000);
        // The screen goes to the background 1 s into the 3 s intro.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // The rest of the intro delay runs out while the activity is stopped.
        idle(3000);
        controller.restart().start().resume();
        idle(100);
        // After the return the intro is hidden, and the first round's choices follow.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_fastqa_intro).getVisibility());
        until(() -> choices().size() == 2);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hisRoundWithoutAnswersEndsTheDateWhenTimeRunsOut() {
        // her greeting, then his round (not the last) whose questions have no answers
        stand.backend.table("fastqaConfig").get(0).put("firstDramaId", "hobby");
        // Empties answerGroups on every question of the "life" script, so that none of his
        // questions has an answer.
        for (Object question : (List<?>) stand.backend.find("fastqaDramas", "dramaId", "life").get("questions")) {
            ((Map<String, Object>) question).put("answerGroups", new ArrayList<>());
        }
        open();
        until(() -> choices().size() == 2);
        choose(0);
        until(() -> "向她提问".equals(askTitle()) && choices().size() == 2);
        // With nothing to answer his round, she leaves instead, and the dialog shows the
        // fastqa_leave_error text.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("FastBlindDateGirlLeaveDialog") != null);
        View dialog = ((FastBlindDateGirlLeaveDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("FastBlindDateGirlLeaveDialog")).getView();
        assertEquals(activity.getString(R.string.fastqa_leave_error),
                ((TextView) dialog.findViewById(R.id.tv_fastqa_dialog_content)).getText().toString());
    }

    @Test
    public void theEmojiPanelShowsHisPickAndHers() {
        open();
        until(() -> activity.findViewById(R.id.fl_express_bar).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.iv_express_btn).performClick();
        RecyclerView panel = activity.findViewById(R.id.rv_express);
        // Lets the panel finish opening before its items are counted and clicked.
        idle(600);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // his list holds the emojis of type 0 and 2
        assertEquals(2, panel.getAdapter().getItemCount());
        // A pick closes the panel and shows his emoji area, whose Lottie composition then loads.
        panel.getChildAt(0).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_express_boy).getVisibility());
        until(() -> ((LottieAnimationView) activity.findViewById(R.id.lottie_express_boy)).getComposition() != null);
        // a second pick within three seconds is refused
        activity.findViewById(R.id.iv_express_btn).performClick();
        idle(600);
        // A second pick is tried within three seconds of the first, so the tip text is shown
        // instead.
        panel.getChildAt(1).performClick();
        assertEquals("不可连续发送表情哦", ((TextView) activity.findViewById(R.id.tv_express_tips)).getText().toString());
        // once she has answered, her first emoji follows his for sure
        until(() -> choices().size() == 2);
        choose(0);
        until(() -> rows().equals(List.of(RIGHT, LEFT)));
        // After her first answer, her emoji area appears with its own animation.
        until(() -> activity.findViewById(R.id.fl_express_girl).getVisibility() == View.VISIBLE);
        until(() -> ((LottieAnimationView) activity.findViewById(R.id.lottie_express_girl)).getComposition() != null);
    }

    @Test
    public void theEndGiftIsRecordedAndOpensTheChat() {
        toTheEnd();
        ViewGroup container = giftDialog().getView().findViewById(R.id.layout_gift_container);
        // The end dialog's container holds a single gift, the free one.
        until(() -> container.getChildCount() == 1);
        assertEquals("免费", ((TextView) container.findViewById(R.id.tv_icon_free_gift)).getText().toString());
        container.findViewById(R.id.layout_btn_confirm).performClick();
        // The chat is opened with the partner's uid and the source 3 from open().
        Intent chat = nextActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1000011", chat.getStringExtra("uid"));
        assertEquals(3, chat.getIntExtra("source", 0));
        assertTrue(activity.isFinishing());
        List<Map<String, Object>> messages = stand.backend.table("fastqaMessages");
        assertEquals(1, messages.size());
        // The date is saved as one message record that holds two lines.
        assertEquals(2, ((List<?>) messages.get(0).get("lines")).size());
        Stand.waitFor(() -> !records("end").isEmpty());
        // An endType of 2 marks a date that ran to its gift, as opposed to 1 when she leaves.
        assertEquals(2, ((Number) records("end").get(0).get("endType")).intValue());
    }

    @Test
    public void aVipGetsTheFullGiftDialogWherePaidGiftsAreRefused() {
        // Makes the signed-in user a VIP before sign-in, which swaps the small gift dialog for the
        // full GiftDialog.
        stand.backend.find("users", "id", "1000001").put("vipLevel", 1);
        toTheEnd();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        GiftDialog gifts = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        ViewGroup list = gifts.getView().findViewById(R.id.ll_gift_list);
        until(() -> list.getChildCount() == 2);
        // The small dialog's container stays empty while the full list is shown.
        assertEquals(0, ((ViewGroup) giftDialog().getView().findViewById(R.id.layout_gift_container)).getChildCount());
        // The second gift's send is refused with a toast, and the dialog stays added.
        list.getChildAt(1).performClick();
        gifts.getView().findViewById(R.id.tv_gift_send).performClick();
        until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gifts.isAdded());
        // The first gift goes through, the screen finishes, and exactly one sentGifts row is
        // written.
        list.getChildAt(0).performClick();
        gifts.getView().findViewById(R.id.tv_gift_send).performClick();
        until(activity::isFinishing);
        assertEquals(1, stand.backend.table("sentGifts").size());
        Stand.waitFor(() -> !records("end").isEmpty());
        assertEquals(2, ((Number) records("end").get(0).get("endType")).intValue());
    }

    /** Plays a date of two rounds (a greeting he asks, then her last question) to its gift dialog. */
    private void toTheEnd() {
        // The "life" script gives two rounds: first his greeting, then her last question.
        stand.backend.table("fastqaConfig").get(0).put("firstDramaId", "life");
        open();
        until(() -> choices().size() == 2);
        choose(0);
        until(() -> "回答".equals(askTitle()) && choices().size() == 2);
        choose(0);
        // Waits until the dialog's view exists, because the tests look up views inside it right
        // away.
        until(() -> giftDialog() != null && giftDialog().getView() != null);
    }

    private SendFastQaGiftDialog giftDialog() {
        // Returns null until the dialog has been added under this tag.
        return (SendFastQaGiftDialog) activity.getSupportFragmentManager().findFragmentByTag("SendFastQaGiftDialog");
    }

    /**
     * A one-element array holds the result because the lambda cannot assign a local variable.
     */
    private Intent nextActivity() {
        Intent[] next = new Intent[1];
        until(() -> {
            Intent intent;
            // Drains every started intent and keeps the last one, so earlier starts do not hide
            // the newest.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    private List<Map<String, Object>> records(String kind) {
        // Returns the fastqaRecords rows whose kind field equals the given kind, such as "end".
        return stand.backend.where("fastqaRecords", "kind", kind);
    }

    private int count(int type) {
        int n = 0;
        for (int t : rows()) {
            n += t == type ? 1 : 0;
        }
        return n;
    }

    private static void idle(long millis) {
        // Advances the main looper clock by the given time and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void open() {
        // A delay of 0, as the match tab uses.
        open(0);
    }

    /** Signs in through launcher two, then opens the date with the extras the match tab and the radar give. */
    private void open(int delay) {
        // launcher two signs the user in; its tabs are then closed so that their animations stay out of the clock
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits in real time until the default account's uid is stored, because the date needs a
        // signed-in user.
        Stand.waitFor(() -> UserUtil.getUid() == 1000001L);
        // The main activity is destroyed before the date opens.
        main.pause().stop().destroy();
        Intent intent = new Intent().putExtra("uid", "1000011").putExtra("nickname", "王芳")
                .putExtra("delay", delay).putExtra("source", 3).putExtra("age", 25);
        // setup() runs create, start and resume, so the date screen is live once this returns.
        controller = Robolectric.buildActivity(FastQaActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Runs the app's clock in 100 ms steps (up to 2 minutes) until the condition holds. */
    private void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 1200; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (condition.call()) {
                    return;
                }
                // A short real-time pause gives work on background threads, such as backend
                // replies, a chance to reach the looper.
                Thread.sleep(2);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The failure message shows the current rows, the number of choices and the ask title to
        // help find where the date stopped.
        throw new AssertionError("condition not reached; rows " + rows() + ", choices " + choices().size()
                + " under \"" + askTitle() + "\"");
    }

    private static String media(String name) {
        // Builds a media URL under the server root that the test run sets as a system property.
        return System.getProperty(YYApplication.SERVER_ROOT_PROPERTY) + "/media/" + name;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_fastqa);
    }

    /** The view types of the rows between the header and the footer. */
    private List<Integer> rows() {
        List<Integer> types = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list() == null ? null : list().getAdapter();
        for (int i = 1; adapter != null && i < adapter.getItemCount() - 1; i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    /**
     * Row indexes leave out the header, so adapter position is row + 1. It tries up to 20 times
     * with 50 ms each and returns null if no holder is bound within about 1 s.
     */
    private RecyclerView.ViewHolder holder(int row) {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 20 && holder == null; i++) {
            list().scrollToPosition(row + 1);
            idle(50);
            holder = list().findViewHolderForAdapterPosition(row + 1);
        }
        return holder;
    }

    private String rowText(int row) {
        return ((TextView) holder(row).itemView.findViewById(R.id.tv_fastqa_text)).getText().toString();
    }

    /**
     * Scrolls to the footer so that the ask panel inside it gets laid out. Choices are counted
     * only while the panel's parent is visible, and otherwise the list is empty.
     */
    private List<TextView> choices() {
        if (list() == null) {
            return new ArrayList<>();
        }
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        idle(50);
        RecyclerView ask = activity.findViewById(R.id.rv_fastqa_ask);
        List<TextView> views = new ArrayList<>();
        if (ask != null && ((View) ask.getParent()).getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ask.getChildCount(); i++) {
                views.add((TextView) ask.getChildAt(i));
            }
        }
        return views;
    }

    private String askTitle() {
        return ((TextView) activity.findViewById(R.id.tv_fastqa_ask_title)).getText().toString();
    }

    private void choose(int index) {
        choices().get(index).performClick();
        // Runs the tasks the click posted, so the chosen line is in the list when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
