/*
 * Drives the test environment screen through Robolectric and reads the saved values back from the
 * application singleton. A signed-in user picks an environment from an alert list, types a fid,
 * answers the residence dialog three times and saves. choose clicks a list row by its string form.
 * pick waits for the residence dialog now showing, clicks in it, then waits until the fragment
 * manager no longer holds that dialog, so the next pick finds the following dialog and not the old
 * one. A second case saves only an environment and checks that the stored location object is kept.
 */
package com.app.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.LocationInfo;
import com.app.ui.activity.TestPageActivity;
import com.app.widget.dialog.ChangeResidenceDialog;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Stand;

/** Job 9: the test environment page (from its manifest entry). */
@RunWith(RobolectricTestRunner.class)
public class TestPageTest {

    @Rule
    public Stand stand = new Stand();

    /**
     * Clicks the first row whose item's toString equals name, passing the row index as both
     * position and id; if no row matches, the test fails with an AssertionError instead of going
     * on silently.
     */
    private static void choose(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Picks in the residence dialog that is showing now, and waits for it to go. */
    private static void pick(TestPageActivity activity, String name) {
        // The dialog may appear only after asynchronous work, so the lookup is polled first and
        // then repeated once to get the fragment itself.
        Stand.waitFor(() -> MailboxTest.find(activity, ChangeResidenceDialog.class) != null);
        DialogFragment dialog = MailboxTest.find(activity, ChangeResidenceDialog.class);
        choose(((AlertDialog) dialog.getDialog()).getListView(), name);
        // Without this wait, the next pick could find this same dialog again; the identity check
        // means a new dialog of the same class counts as a different one.
        Stand.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f == dialog) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void chosenEnvFidAndAreaAreStoredInTheApplication() {
        MailboxTest.signIn();
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        TestPageActivity activity = Robolectric.buildActivity(TestPageActivity.class).setup().get();
        activity.findViewById(R.id.rv_test_env).performClick();
        // The environment choice is a plain AlertDialog read through the shadow's latest dialog,
        // unlike the residence choices, which are dialog fragments.
        choose(ShadowAlertDialog.getLatestAlertDialog().getListView(), "sptest");
        ((EditText) activity.findViewById(R.id.et_test_fid)).setText("100541");

        activity.findViewById(R.id.rv_test_address).performClick();
        // Each choice opens the next residence dialog, and the address text joins the three names
        // with no separator.
        pick(activity, "北京");
        pick(activity, "北京");
        pick(activity, "朝阳区");
        assertEquals("北京北京朝阳区", ((TextView) activity.findViewById(R.id.tv_test_address)).getText().toString());

        activity.findViewById(R.id.btn_test_save).performClick();
        assertEquals("sptest", YYApplication.getInstance().getTestEnv());
        assertEquals("100541", YYApplication.getInstance().getFid());
        // Only the fid followed by an underscore is fixed here; the rest of the platform info is
        // not checked.
        assertTrue(YYApplication.getInstance().getPlatformInfo().startsWith("100541_"));
        // The location is matched through its Gson JSON, so the district is checked under its
        // serialized field name.
        assertTrue(new Gson().toJson(YYApplication.getInstance().getUploadLocation()).contains("\"district\":\"朝阳区\""));
        // Saving also finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingOnlyAnEnvironmentKeepsTheStoredLocation() {
        MailboxTest.signIn();
        // The location is stored before the activity is built, so the screen starts with it
        // already set.
        LocationInfo stored = new LocationInfo("", "北京", "北京", "朝阳区", "", "", "", 0d, 0d, 0f, 0, 161, "");
        YYApplication.getInstance().setUploadLocation(stored);
        TestPageActivity activity = Robolectric.buildActivity(TestPageActivity.class).setup().get();
        activity.findViewById(R.id.rv_test_env).performClick();
        choose(ShadowAlertDialog.getLatestAlertDialog().getListView(), "sptest");
        activity.findViewById(R.id.btn_test_save).performClick();
        assertEquals("sptest", YYApplication.getInstance().getTestEnv());
        assertFalse(new Gson().toJson(YYApplication.getInstance().getUploadLocation()).contains("null"));
        // assertSame proves the saved object is the very instance set above, not a rebuilt one.
        assertSame(stored, YYApplication.getInstance().getUploadLocation());
    }
}
