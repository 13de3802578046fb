/*
 * Checks the red-packet history screen and the pages it opens, against the backend held by the
 * Stand rule. openHistory signs the account in through the launcher, then builds the history
 * activity from a class looked up by name. The first test checks the server's count and rows, the
 * protocol page, and the withdrawal page's URL, which carries the application's token. The second
 * overrides the history endpoint with a single entry that has no sender and checks that the entry
 * is still listed.
 */
package com.app.group;

import static com.app.group.GroupStand.open;
import static com.app.group.GroupStand.row;
import static com.app.group.GroupStand.signInAs;
import static com.app.group.GroupStand.started;
import static com.app.group.GroupStand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.app.R;
import com.app.YYApplication;
import com.app.ui.activity.VideoGirlExtractActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.activity.WelcomeActivity;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import testsupport.Stand;

/** The red-packet history (its fragment is Kotlin). */
@RunWith(RobolectricTestRunner.class)
public class GroupRedPacketTest {

    /**
     * A new Stand for each test, so the endpoint override in the second test does not carry over
     * to the first.
     */
    @Rule
    public Stand stand = new Stand();

    /** Named by text: the screen is in the build only with its Kotlin fragment. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> videoPalActivity() {
        try {
            // Looked up at run time, so this test class compiles even when the activity class is
            // absent.
            return (Class<? extends Activity>) Class.forName("com.app.ui.activity.VideoPalActivity");
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError naming the build property needed, not a
            // bare lookup failure.
            throw new AssertionError("built without the Kotlin fragment (-Dkotlin.phase=process-sources)", e);
        }
    }

    /** Signs wangfang in through the launcher and opens her red-packet history. */
    private Activity openHistory() {
        // The server's default account is switched before the launcher starts, so the history
        // loads for this account.
        signInAs(stand, "wangfang");
        final WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        Stand.waitFor(() -> shadowOf(welcome).getNextStartedActivity() != null);
        // The history is built directly once the launcher has started its next screen; that screen
        // is never built.
        return open(videoPalActivity(), new Intent());
    }

    @Test
    public void redPacketHistoryListsTheServersCountAndOpensTheWithdrawal() {
        Activity pal = openHistory();
        View root = pal.getWindow().getDecorView();
        // The count is filled in asynchronously, so the test waits until it reads 7.
        Stand.waitFor(() -> "7".equals(text(root, R.id.id_red_rose_count)));
        RecyclerView list = (RecyclerView) pal.findViewById(R.id.id_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("李伟", text(row(list, 0), R.id.id_user_name));
        // Each row shows the count of that red packet; the first row's is 5.
        assertEquals("5", text(row(list, 0), R.id.id_rose_des));
        pal.findViewById(R.id.id_protocol).performClick();
        String protocol = started(pal, WebViewActivity.class).getStringExtra("url");
        // A relative URL, fetched through stand.page to check the page text.
        assertEquals("/h5/redPacketProtocol", protocol);
        assertTrue(stand.page(protocol).contains("使用协议"));
        pal.findViewById(R.id.btn_extracty).performClick();
        Intent extract = started(pal, VideoGirlExtractActivity.class);
        // The withdrawal screen gets its layout through the layoutIds extra.
        assertEquals(R.layout.videopal_pay_layout, extract.getIntExtra("layoutIds", 0));
        VideoGirlExtractActivity page = open(VideoGirlExtractActivity.class, extract);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The web view loads the wallet page on the backend, with the application's current token
        // as a query parameter.
        assertEquals(stand.backend.root() + "/wallet/walletlndex.gy?token=" + YYApplication.getInstance().getToken(), url);
        assertTrue(stand.page(url).contains("红包余额：7"));
    }

    /** A red packet whose sender the server no longer has (no user) is still listed. */
    @Test
    public void redPacketWithoutItsSenderIsListed() {
        // The history endpoint returns one entry with no user fields, and its counts as strings.
        stand.backend.on("/redPacket/redPacketHistory", call -> Backend.map("listHistory",
                Collections.singletonList(Backend.map("time", "2024-05-19 09:00:00", "count", "3")), "redPacketCount", "3"));
        Activity pal = openHistory();
        Stand.waitFor(() -> "3".equals(text(pal.getWindow().getDecorView(), R.id.id_red_rose_count)));
        // The entry is listed and shows its count even without a sender.
        assertEquals("3", text(row((RecyclerView) pal.findViewById(R.id.id_list), 0), R.id.id_rose_des));
    }
}
