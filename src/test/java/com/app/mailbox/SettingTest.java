/*
 * Robolectric tests of the settings screen and its message-reminder switch, run against the Stand
 * backend. Rows are read as the adapter's string items in order and clicked by a byte id from
 * SettingActivity, so the tests check which rows exist for each account and what each row opens.
 * Confirmation dialogs are answered by pressing OK in the CommonDiaLog fragment. The tests cover
 * the row sets, the update download, the QQ row, and whether the reminder switch follows the
 * server's answer.
 */
package com.app.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestManager;
import com.app.service.DownloadService;
import com.app.ui.activity.AboutActivity;
import com.app.ui.activity.ExitMsgWarnActivity;
import com.app.ui.activity.SettingActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.util.cache.YYPreferences;
import com.app.widget.SwitchView;
import com.app.widget.dialog.CommonDiaLog;
import com.calraro.tcyyhz.BuildConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import testsupport.Stand;

/** Job 7: the settings screen (from its manifest entry) and the message-reminder switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Each test gets a fresh backend through this rule, and edits it before calling open().
     */
    @Rule
    public Stand stand = new Stand();

    /**
     * Signs in again on each call, so backend edits made between calls appear in the next screen;
     * it does not wait for the screen's own requests.
     */
    private SettingActivity open() {
        MailboxTest.signIn();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The item ids of the rows, in order. */
    private static List<String> rows(SettingActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.setting_listview)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                ids.add((String) adapter.getItem(i));
            }
        }
        return ids;
    }

    /**
     * Matches the row whose item equals the id's decimal text, for example id 20 against "20". It
     * clicks with a null view, and throws if no row has that id.
     */
    private static void click(SettingActivity activity, byte id) {
        ListView list = (ListView) activity.findViewById(R.id.setting_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(id).equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Waits for the confirmation fragment to appear, then presses its OK button.
     */
    private static void ok(SettingActivity activity) {
        Stand.waitFor(() -> MailboxTest.find(activity, CommonDiaLog.class) != null);
        MailboxTest.find(activity, CommonDiaLog.class).getView().findViewById(R.id.common_dialog_ok).performClick();
    }

    @Test
    public void rowSetFollowsGenderPayAndMatchmaker() {
        // The default account's row ids, in their on-screen order.
        assertEquals("[0, 20, 17, 18, 23, 21, 16, 4, 24, 3]", rows(open()).toString());
        // a paid man (as sign-in learns) gets the custom-call and VIP-recommend rows
        stand.backend.find("users", "id", "1000001").put("vipLevel", 1);
        assertTrue(rows(open()).containsAll(java.util.Arrays.asList("8", "22")));

        MailboxTest.signInAs(stand, "1000011");
        stand.backend.find("users", "id", "1000011").put("isMatchmakerUser", 1);
        stand.backend.find("users", "id", "1000011").put("isVerifyQQ", 1);
        // For this account the matchmaker and QQ flags add rows 5, 6, 7 and 9 after row 0.
        assertEquals("[0, 5, 6, 7, 9, 20, 17, 18, 23, 21, 16, 4, 24, 3]", rows(open()).toString());
    }

    @Test
    public void rowsOpenTheirScreensAndTheUpdateDownloads() {
        SettingActivity activity = open();
        // The app flags a newer version once the backend's version answer arrives.
        Stand.waitFor(() -> YYApplication.getInstance().isNewVersion());
        click(activity, SettingActivity.SETTING_CHECK_UPDATE);
        ok(activity);
        // Confirming starts DownloadService with the apk's url as an extra.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals("/download/tcyyhz-85.apk", service.getStringExtra("url"));
        // Robolectric records started services without running them, so the service is built and
        // started by hand with flags 0 and start id 1.
        DownloadService download = Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1).get();
        File apk = new File(download.getCacheDir(), "tcyyhz-85.apk");
        // The apk is written to the cache directory under the last segment of its url.
        Stand.waitFor(() -> apk.length() > 0);

        click(activity, SettingActivity.SETTING_ABOUT);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, SettingActivity.SETTING_SAFETY);
        assertEquals("/h5/securityCenter", shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
        click(activity, SettingActivity.SETTING_FEEDBACK);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second-to-last UmsAgent log entry records the feedback click.
        assertTrue(ShadowLog.getLogsForTag("UmsAgent").get(ShadowLog.getLogsForTag("UmsAgent").size() - 2).msg.endsWith("click feedbackClick"));

        // Changing user asks for confirmation; OK starts the launcher and finishes the settings
        // screen.
        activity.findViewById(R.id.setting_change_user_button).performClick();
        ok(activity);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Runs the main looper until the screen has had the answers to its requests. */
    private static void answered(Object screen) {
        Stand.waitFor(() -> {
            Field pending = RequestManager.class.getDeclaredField("pending");
            pending.setAccessible(true);
            for (Object call : (List<?>) pending.get(RequestManager.getInstance())) {
                Field owner = call.getClass().getDeclaredField("owner");
                owner.setAccessible(true);
                if (owner.get(call) == screen) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void noUpdateIsOfferedToTheInstalledVersion() {
        // The backend's version now matches the build's own version code, so no update should be
        // offered.
        stand.backend.table("version").get(0).put("versionCode", BuildConfig.VERSION_CODE);
        SettingActivity activity = open();
        answered(activity);
        assertFalse(YYApplication.getInstance().isNewVersion());
        click(activity, SettingActivity.SETTING_CHECK_UPDATE);
        // Clicking the update row without a newer version shows no confirmation.
        assertNull(MailboxTest.find(activity, CommonDiaLog.class));
    }

    @Test
    public void unbindingQqRemovesItsRow() {
        MailboxTest.signInAs(stand, "1000011");
        stand.backend.find("users", "id", "1000011").put("isVerifyQQ", 1);
        SettingActivity activity = open();
        assertTrue(rows(activity).contains("9"));
        click(activity, SettingActivity.SETTING_CANCEL_QQ);
        // Row 9 is the QQ row, and it goes away once the backend confirms the unbind.
        Stand.waitFor(() -> !rows(activity).contains("9"));
        assertEquals("已解绑QQ", ShadowToast.getTextOfLatestToast());
        // The backend's QQ flag is cleared as well as the row.
        assertEquals(0, ((Number) stand.backend.find("users", "id", "1000011").get("isVerifyQQ")).intValue());

        // The app's close broadcast closes the page.
        activity.sendBroadcast(new Intent("com.youyuan.CLOSE_ACTIVITY"));
        Stand.waitFor(activity::isFinishing);
    }

    @Test
    public void reminderSwitchIsKeptOnlyWhenTheServerTakesIt() {
        SettingActivity settings = open();
        click(settings, SettingActivity.SETTING_MSG_WARN);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ExitMsgWarnActivity.class.getName(), intent.getComponent().getClassName());
        ExitMsgWarnActivity warn = Robolectric.buildActivity(ExitMsgWarnActivity.class, intent).setup().get();
        SwitchView sv = (SwitchView) warn.findViewById(R.id.exit_msg_sv);
        // The switch starts off, matching the account's default reminder type.
        assertFalse(sv.getSwitchStatus());

        sv.performClick();
        // Type 1 is saved locally only after the backend accepts it, and the backend's user row
        // shows the same value.
        Stand.waitFor(() -> YYPreferences.getInstance().getMsgWarnType() == 1);
        assertEquals(1, ((Number) stand.backend.find("users", "id", "1000001").get("msgWarnType")).intValue());

        // With the backend stopped, the next toggle's request fails.
        stand.backend.stop();
        sv.performClick();
        // The switch returns to on and the stored type stays 1, because the failed change is not
        // kept.
        Stand.waitFor(() -> sv.getSwitchStatus());
        assertEquals(1, YYPreferences.getInstance().getMsgWarnType());
    }
}
