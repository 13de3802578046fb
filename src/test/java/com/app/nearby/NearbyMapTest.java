/*
 * Covers the map mode of the nearby tab. It checks which child fragment lbsFlag chooses, the pins
 * drawn after the radar, and the invitation icon, whose accept and publish paths depend on payment
 * and on a daily count kept in the local database. mapShown opens the tab, moves the main looper
 * three seconds ahead and waits until the pin layer holds more than one pin. The helpers read that
 * layer as map child 1 and the invitation icon as child 2. dialog idles and returns the fragment
 * tagged "dialog", and paid sets vipLevel on the backend user so later requests count as paid.
 */
package com.app.nearby;

import static com.app.nearby.NearbyStand.find;
import static com.app.nearby.NearbyStand.hellos;
import static com.app.nearby.NearbyStand.home;
import static com.app.nearby.NearbyStand.idle;
import static com.app.nearby.NearbyStand.lbsFlag;
import static com.app.nearby.NearbyStand.nearbyTab;
import static com.app.nearby.NearbyStand.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.R;
import com.app.db.YouYuanDb;
import com.app.model.CommissionedRecord;
import com.app.model.InvitationRecord;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.fragment.MapUsersFragment;
import com.app.ui.fragment.NearbyBoxFragment;
import com.app.ui.fragment.NearbyTabFragment;
import com.app.widget.RippleBackground;
import com.app.widget.dialog.MapYaoYueDialog;
import com.app.widget.dialog.MapYaoYuePayDialog;
import com.app.widget.dialog.MapYaoYueReleaseDialog;
import com.app.widget.viewflow.MapIconLayout;
import com.yy.util.date.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

import testsupport.Stand;

@RunWith(RobolectricTestRunner.class)
public class NearbyMapTest {

    @Rule
    public Stand stand = new Stand();

    private HomeActivity home;
    private ViewGroup map;

    /** Signs in, opens the nearby tab (map mode) and lets the radar fetch the users. */
    private void mapShown() {
        home = home();
        NearbyBoxFragment box = nearbyTab(home);
        map = (ViewGroup) find(box.getChildFragmentManager(), MapUsersFragment.class).getView();
        // Plain idling would not run work delayed by the radar; moving the clock forward does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Stand.waitFor(() -> pins().getChildCount() > 1);
    }

    private ViewGroup pins() {
        // These child indices depend on the map layout's order: 1 is the pin layer and 2 the
        // invitation icon.
        return (ViewGroup) map.getChildAt(1);
    }

    private MapIconLayout invitation() {
        return (MapIconLayout) map.getChildAt(2);
    }

    private Fragment dialog() {
        // Idling first makes sure a dialog from a just-posted transaction is attached before the
        // lookup by tag.
        idle();
        return home.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private void paid() {
        stand.backend.find("users", "id", "1000001").put("vipLevel", 1);
    }

    @Test
    public void lbsFlagChoosesTheMapAndTheTopButtonsSwitch() {
        // With the flag left as the stand sets it, the map fragment is shown first.
        HomeActivity home = home();
        NearbyBoxFragment box = nearbyTab(home);
        FragmentManager child = box.getChildFragmentManager();
        assertNotNull(find(child, MapUsersFragment.class));
        // The list button replaces the map with the tab fragment, and the map button swaps it
        // back.
        box.getView().findViewById(R.id.nearby_right_button_list).performClick();
        idle();
        assertNotNull(find(child, NearbyTabFragment.class));
        assertNull(find(child, MapUsersFragment.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        box.getView().findViewById(R.id.nearby_right_button).performClick();
        idle();
        assertNotNull(find(child, MapUsersFragment.class));
    }

    @Test
    public void lbsFlagZeroShowsTheListWithoutButtons() {
        // Flag "0" shows the list and hides both switch buttons.
        lbsFlag(stand, "0");
        NearbyBoxFragment box = nearbyTab(home());
        assertNotNull(find(box.getChildFragmentManager(), NearbyTabFragment.class));
        assertEquals(View.GONE, box.getView().findViewById(R.id.nearby_right_button).getVisibility());
        assertEquals(View.GONE, box.getView().findViewById(R.id.nearby_right_button_list).getVisibility());
    }

    @Test
    public void radarThenPinsWhoseDialogGreetsAndOpensTheProfile() {
        // With flag "2", the radar ripple is hidden once the pins are drawn.
        lbsFlag(stand, "2");
        mapShown();
        assertEquals(View.GONE, view(map, RippleBackground.class).getVisibility());
        // five women nearby: one is the invitation, four are pins beside the user's own
        assertEquals(5, pins().getChildCount());
        assertEquals(View.VISIBLE, invitation().getVisibility());
        // Each pin click opens a dialog, read through ShadowDialog; the like button greets and the
        // head picture opens the profile.
        pins().getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_like_map).performClick();
        Stand.waitFor(() -> hellos(stand, 24) == 1);
        pins().getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_head_map).performClick();
        // The profile screen gets the user as a serializable extra.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MemberSpaceActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("userBase"));
    }

    @Test
    public void acceptingAnInvitationPaysFirstThenGreets() {
        mapShown();
        ViewGroup icon = invitation();
        // Child 1 of the icon accepts an invitation and child 0 publishes one.
        icon.getChildAt(1).performClick();
        ((MapYaoYueDialog) dialog()).getView().findViewById(R.id.tv_ok).performClick();
        Stand.waitFor(() -> dialog() instanceof MapYaoYuePayDialog);
        // An unpaid accept ends at the pay dialog; its pay button opens the pay page in the web
        // view, and no greeting is sent.
        dialog().getView().findViewById(R.id.tv_pay).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/pay/simpleInfo", next.getStringExtra(WebViewActivity.EXTRA_URL));
        assertTrue(stand.page(next.getStringExtra(WebViewActivity.EXTRA_URL)).contains("未开通"));
        assertEquals(0, hellos(stand, 1));

        // Once paid, the same accept sends the greeting and saves a commissioned record with count
        // 1.
        paid();
        icon.getChildAt(1).performClick();
        ((MapYaoYueDialog) dialog()).getView().findViewById(R.id.tv_ok).performClick();
        Stand.waitFor(() -> YouYuanDb.getInstance().getCommissionedRecord("1000001") != null);
        assertEquals(1, hellos(stand, 1));
        assertEquals(1, YouYuanDb.getInstance().getCommissionedRecord("1000001").getCommissionedCount());
    }

    @Test
    public void publishingAnInvitationPaysFirstThenKeepsTheRecord() {
        mapShown();
        View button = invitation().getChildAt(0);
        button.performClick();
        MapYaoYueReleaseDialog release = (MapYaoYueReleaseDialog) dialog();
        release.getView().findViewById(R.id.tv_release).performClick();
        assertTrue(release.isAdded()); // no text: nothing happens
        ((EditText) release.getView().findViewById(R.id.edit_text)).setText("周末看电影");
        release.getView().findViewById(R.id.tv_release).performClick();
        Stand.waitFor(() -> dialog() instanceof MapYaoYuePayDialog);
        // An unpaid publish ends at the pay dialog and leaves no invitation record.
        assertNull(YouYuanDb.getInstance().getInvitationRecord("1000001"));

        paid();
        button.performClick();
        release = (MapYaoYueReleaseDialog) dialog();
        ((EditText) release.getView().findViewById(R.id.edit_text)).setText("周末看电影");
        release.getView().findViewById(R.id.tv_release).performClick();
        Stand.waitFor(() -> YouYuanDb.getInstance().getInvitationRecord("1000001") != null);
        // A paid publish saves a record with release count 1.
        assertEquals(1, YouYuanDb.getInstance().getInvitationRecord("1000001").getReleaseCount());
    }

    @Test
    public void dailyLimitsOfThreeAreKeptPerDay() {
        mapShown();
        paid();
        // The records are stamped with the current minute in this format, so they count as
        // today's.
        String now = DateUtils.getFormat("yyyy-MM-dd HH:mm").format(new Date());
        YouYuanDb db = YouYuanDb.getInstance();
        // A count of 3 is at the limit, so the accept dialog closes without a greeting; with 2,
        // one more greeting is allowed and the count reaches 3.
        db.saveCommissionedRecord(new CommissionedRecord("1000001", now, 3, "1000011"));
        invitation().getChildAt(1).performClick();
        ((MapYaoYueDialog) dialog()).getView().findViewById(R.id.tv_ok).performClick();
        Stand.waitFor(() -> dialog() == null || !dialog().isAdded());
        assertEquals(0, hellos(stand, 1));
        db.saveCommissionedRecord(new CommissionedRecord("1000001", now, 2, "1000011"));
        invitation().getChildAt(1).performClick();
        ((MapYaoYueDialog) dialog()).getView().findViewById(R.id.tv_ok).performClick();
        Stand.waitFor(() -> db.getCommissionedRecord("1000001").getCommissionedCount() == 3);
        assertEquals(1, hellos(stand, 1));

        // Publishing with count 3 today leaves the record at 3; with a record from an earlier day,
        // the count restarts, so publishing gives 1 and not 4.
        db.saveInvitationRecord(new InvitationRecord(now, 3, "1000001"));
        publish();
        assertEquals(3, db.getInvitationRecord("1000001").getReleaseCount());
        db.saveInvitationRecord(new InvitationRecord("2000-01-01 10:00", 3, "1000001"));
        publish();
        assertEquals(1, db.getInvitationRecord("1000001").getReleaseCount());
    }

    /**
     * Publishes a fixed text and waits until the release dialog is removed, whether the publish
     * was allowed or refused.
     */
    private void publish() {
        invitation().getChildAt(0).performClick();
        MapYaoYueReleaseDialog release = (MapYaoYueReleaseDialog) dialog();
        ((EditText) release.getView().findViewById(R.id.edit_text)).setText("一起吃饭");
        release.getView().findViewById(R.id.tv_release).performClick();
        Stand.waitFor(() -> !release.isAdded());
    }
}
