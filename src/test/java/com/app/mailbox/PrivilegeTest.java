/*
 * Robolectric tests of the privilege zone and the screens it opens: pretend lover, true words, and
 * the VIP pay dialog. openZone signs in, opens the mailbox, and enters the zone through its
 * banner, going through the banner's dialog when the user is unpaid. It then builds the zone from
 * the started intent. The tests click cards and dialog buttons, build each next screen from the
 * intent it starts, and check the views, toasts and rows the backend recorded.
 */
package com.app.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.ui.activity.PretendLoverActivity;
import com.app.ui.activity.PrivilegeActivity;
import com.app.ui.activity.TrueWordsActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.fragment.PersonalLetterTabFragment;
import com.app.widget.dialog.ChangeTrueWordDialog;
import com.app.widget.dialog.CustomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.Stand;

/** Jobs 2 to 5: the privilege zone, pretend lover, true words and the VIP dialog (CustomDialog 7, 8). */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeTest {

    /**
     * Each test gets a fresh backend through this rule, and openZone edits it before signing in.
     */
    @Rule
    public Stand stand = new Stand();

    /**
     * Polls until the activity has started another one and returns that intent; reading it removes
     * it from the shadow's queue.
     */
    private static Intent next(Activity activity) {
        final Intent[] next = new Intent[1];
        Stand.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The shown dialog's content, laid out readable: as wide as its layout says (300 dp). */
    private static View dialogView(FragmentActivity activity) {
        Stand.waitFor(() -> MailboxTest.find(activity, CustomDialog.class) != null
                && MailboxTest.find(activity, CustomDialog.class).getView() != null
                && MailboxTest.find(activity, CustomDialog.class).getView().getWidth() > 0);
        View content = ((ViewGroup) MailboxTest.find(activity, CustomDialog.class).getView()).getChildAt(0);
        assertEquals(300 * content.getResources().getDisplayMetrics().density, content.getWidth(), 1);
        return content;
    }

    /**
     * Signs in, opens the mailbox, then the zone through the banner: a paying user goes straight
     * there, anyone else through the banner's dialog, whose "去看看" opens the class the server names.
     */
    private PrivilegeActivity openZone(boolean paid) {
        // The VIP level is set before sign-in, which is when the app reads it.
        stand.backend.find("users", "id", "1000001").put("vipLevel", paid ? 1 : 0);
        PersonalLetterTabFragment tab = MailboxTest.openMailbox(stand);
        Stand.waitFor(() -> tab.getView().findViewById(R.id.privilege_layout).getVisibility() == View.VISIBLE);
        tab.getView().findViewById(R.id.privilege_image).performClick();
        if (!paid) {
            View dialog = dialogView(tab.getActivity());
            // The banner's dialog lists 3 lines of text before its button.
            assertEquals(3, ((LinearLayout) dialog.findViewById(R.id.text_layout)).getChildCount());
            dialog.findViewById(R.id.btn_see).performClick();
        }
        Intent intent = next(tab.getActivity());
        assertEquals(PrivilegeActivity.class.getName(), intent.getComponent().getClassName());
        return zone(intent);
    }

    private static PrivilegeActivity zone(Intent intent) {
        // textLayout2 having 2 children marks the zone's data as arrived, so the caller can click
        // its cards.
        PrivilegeActivity zone = Robolectric.buildActivity(PrivilegeActivity.class, intent).setup().get();
        Stand.waitFor(() -> ((LinearLayout) zone.findViewById(R.id.textLayout2)).getChildCount() == 2);
        assertEquals("·每天可匹配一位假装情侣", ((TextView) ((LinearLayout) zone.findViewById(R.id.textLayout1)).getChildAt(0)).getText().toString());
        return zone;
    }

    @Test
    public void unpaidCardOffersTheVipDialogAndPayingWithoutPasswordStaysLocked() {
        PrivilegeActivity zone = openZone(false);
        // For an unpaid user the card opens the pay dialog instead of the screen.
        zone.findViewById(R.id.pretendLoverBg).performClick();
        Button pay = (Button) dialogView(zone).findViewById(R.id.btn_see);
        assertEquals("立即支付并解锁", pay.getText().toString());
        pay.performClick();
        Stand.waitFor(() -> MailboxTest.find(zone, CustomDialog.class) == null);
        // The dialog closes and the toast reports that password-free pay is not enabled.
        assertEquals("未开通免密支付，请先开通", ShadowToast.getTextOfLatestToast());
        // The backend still records the attempt, with the VIP page as its service id.
        assertEquals("/h5/crownVip", stand.backend.table("payAttempts").get(0).get("serviceId"));
        assertNull(shadowOf(zone).getNextStartedActivity());

        // Without the no-password offer the dialog's button opens the VIP page instead.
        stand.backend.table("privilegeTheme").get(0).put("isFreePay", 0);
        PrivilegeActivity again = zone(new Intent());
        again.findViewById(R.id.trueWordBg).performClick();
        dialogView(again).findViewById(R.id.btn_see).performClick();
        Intent web = next(again);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/h5/crownVip", web.getStringExtra(WebViewActivity.EXTRA_URL));
        // CustomDialog keeps a static instance, and the test waits until it is cleared after the
        // page opens.
        Stand.waitFor(() -> CustomDialog.getInstance() == null);
    }

    @Test
    public void pretendLoverMatchesShowsHerAndNotifiesHer() {
        PrivilegeActivity zone = openZone(true);
        // A paid user skips the dialog and goes straight to the pretend-lover screen.
        zone.findViewById(R.id.pretendLoverBg).performClick();
        Intent intent = next(zone);
        assertEquals(PretendLoverActivity.class.getName(), intent.getComponent().getClassName());
        PretendLoverActivity lover = Robolectric.buildActivity(PretendLoverActivity.class, intent).setup().get();
        TextView text = (TextView) lover.findViewById(R.id.show_text);
        Stand.waitFor(() -> "正在进行匹配，请耐心等待...".equals(text.getText().toString()));
        // The button cannot be clicked while a match is being found.
        assertFalse(lover.findViewById(R.id.btn).isClickable());
        Stand.waitFor(() -> {
            // Each poll advances the looper by 500 ms so the screen's delayed matching steps run.
            shadowOf(lover.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !stand.backend.table("matches").isEmpty();
        });
        // The backend's first match pairs the user with account 1000011.
        assertEquals("1000011", stand.backend.table("matches").get(0).get("matched"));
        assertTrue(text.getText().toString().contains("王芳"));
        Stand.waitFor(() -> "已成功通知女用户".equals(ShadowToast.getTextOfLatestToast()));
        // The forty flowers fall over the heads, the text and the button.
        assertEquals(3 + 40, ((ViewGroup) lover.findViewById(R.id.rlLayout)).getChildCount());
    }

    @Test
    public void trueWordsSendsThePickedQuestionOnceAndDisablesSending() {
        PrivilegeActivity zone = openZone(true);
        zone.findViewById(R.id.trueWordBg).performClick();
        TrueWordsActivity words = Robolectric.buildActivity(TrueWordsActivity.class, next(zone)).setup().get();
        TextView text = (TextView) words.findViewById(R.id.text);
        // The first question is shown before anything is picked.
        Stand.waitFor(() -> "你谈过几次恋爱？".equals(text.getText().toString()));

        words.findViewById(R.id.rl_more).performClick();
        Stand.waitFor(() -> MailboxTest.find(words, ChangeTrueWordDialog.class) != null);
        ListView list = ((android.app.AlertDialog) MailboxTest.find(words, ChangeTrueWordDialog.class).getDialog()).getListView();
        // Picking position 2 puts that question in the text at once, without waiting.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("你能接受异地恋吗？", text.getText().toString());
        // Opening the picker again keeps the chosen question (the picker preselects it too).
        words.findViewById(R.id.rl_more).performClick();
        assertEquals("你能接受异地恋吗？", text.getText().toString());
        Stand.waitFor(() -> MailboxTest.find(words, ChangeTrueWordDialog.class) != null);
        // The picker is dismissed so the send below acts on the screen, not on the dialog.
        MailboxTest.find(words, ChangeTrueWordDialog.class).dismiss();

        words.findViewById(R.id.btn_send).performClick();
        View dialog = dialogView(words);
        // In this dialog text_layout is a TextView, while in the banner's dialog the same id is a
        // LinearLayout.
        assertEquals("真心话已发送，等待她们的回答吧", ((TextView) dialog.findViewById(R.id.text_layout)).getText().toString());
        // The backend received the picked question, not the default one.
        assertEquals("你能接受异地恋吗？", stand.backend.table("trueWords").get(0).get("text"));
        dialog.findViewById(R.id.btn_ok).performClick();
        // After one send the button can no longer be clicked.
        assertFalse(words.findViewById(R.id.btn_send).isClickable());
        Stand.waitFor(() -> CustomDialog.getInstance() == null);
    }

    @Test
    public void trueWordsWithoutQuestionsOpensAndItsPickerDoesNothing() {
        // An empty question table is the edge case: the screen must open without a question.
        stand.backend.table("trueWordQuestions").clear();
        MailboxTest.signIn();
        // Built with no intent, straight after sign-in.
        TrueWordsActivity words = Robolectric.buildActivity(TrueWordsActivity.class).setup().get();
        // The loading dialog being created and then hidden marks the question request as answered.
        Stand.waitFor(() -> words.getLoadingDialog() != null && !words.getLoadingDialog().isShowing());
        words.findViewById(R.id.rl_more).performClick();
        // After idling no picker was added, and the screen did not close itself.
        shadowOf(words.getMainLooper()).idle();
        assertNull(MailboxTest.find(words, ChangeTrueWordDialog.class));
        assertFalse(words.isFinishing());
    }
}
