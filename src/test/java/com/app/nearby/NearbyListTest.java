/*
 * Checks the nearby list mode of the home screen and its search header. listMode sets lbsFlag to
 * "0" so the nearby tab shows a list. It then finds the tab fragment and the NearbyFragment list
 * through nested child fragment managers and waits until the adapter holds the header plus five
 * users; both tests rely on these fields. The first test fires the nearby poll alarm to light the
 * news badge, greets a row, checks scroll-to-top on a second tab press and reads the news page.
 * The second fills the header through dialogs and tags, then compares a search without VIP against
 * one with VIP.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.ChangeMatcherEvent;
import com.app.model.MatcherInfo;
import com.app.model.NearbyUser;
import com.app.ui.activity.HomeActivity;
import com.app.ui.fragment.NearbyFragment;
import com.app.ui.fragment.NearbyTabFragment;
import com.app.ui.fragment.NewThingFragment;
import com.app.util.EventBusHelper;
import com.app.util.cache.YYPreferences;
import com.app.widget.dialog.ChangeResidenceDialog;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.MatcherDialog;
import com.app.widget.indicator.TabPageIndicator;
import com.app.widget.viewflow.MatcherLayout;
import com.app.widget.viewflow.SearchMatcherLayout;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import testsupport.Stand;

@RunWith(RobolectricTestRunner.class)
public class NearbyListTest {

    @Rule
    public Stand stand = new Stand();

    private HomeActivity home;
    private NearbyTabFragment tabs;
    private ListView list;

    @Before
    public void listMode() {
        lbsFlag(stand, "0");
        home = home();
        tabs = find(nearbyTab(home).getChildFragmentManager(), NearbyTabFragment.class);
        list = (ListView) find(tabs.getChildFragmentManager(), NearbyFragment.class).getView();
        Stand.waitFor(() -> list.getAdapter().getCount() == 1 + 5); // the search header and five women
    }

    /**
     * Each indicator tab is a group whose second child is the badge text; tab 1 is the news tab.
     */
    private TextView badge(int tab) {
        TabPageIndicator indicator = (TabPageIndicator) tabs.getView().findViewById(R.id.indicator);
        return (TextView) ((ViewGroup) indicator.getChildAt(tab)).getChildAt(1);
    }

    @Test
    public void nearbyAndNewsTabsWithRedDotScrollTopAndHello() throws Exception {
        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem()); // a man who has not paid starts on the nearby page

        // The nearby poll (the alarm that home started) stores the news and lights the news tab's dot.
        stand.backend.table("tweets").add(Backend.map("id", "804", "uid", "1000011", "content", "晚霞很美", "time", "2024-05-21 19:00:00"));
        // The loop push preference is switched on before the alarm's pending intent is sent
        // directly to run the poll.
        YYPreferences.getInstance().setOpenLoopPush(true);
        Stand.alarm("com.yy.LOOP_NEARBY").operation.send();
        Stand.waitFor(() -> badge(1).getVisibility() == View.VISIBLE);

        // Position 1 is the first user row, because position 0 is the search header.
        View row = list.getAdapter().getView(1, null, list);
        View hello = row.findViewById(R.id.search_list_item_user_hello);
        hello.performClick();
        // The hello button carries its NearbyUser as tag; its flag becomes 1 once the greeting
        // succeeds, and exactly one greeting must reach the backend.
        Stand.waitFor(() -> ((NearbyUser) hello.getTag()).getIsSayHello() == 1);
        assertEquals(1, hellos(stand, 3));

        // a second tap on the nearby tab takes the list to its top
        list.setSelection(3);
        // Without a layout pass, setSelection would not show up in getFirstVisiblePosition.
        layout();
        assertEquals(3, list.getFirstVisiblePosition());
        // Calling nearbyTab again acts as a second tap on the tab already shown.
        nearbyTab(home);
        layout();
        assertEquals(0, list.getFirstVisiblePosition());

        pager.setCurrentItem(1);
        idle();
        // Opening the news page hides the badge again.
        assertEquals(View.GONE, badge(1).getVisibility());
        ListView news = (ListView) find(tabs.getChildFragmentManager(), NewThingFragment.class).getView();
        Stand.waitFor(() -> news.getAdapter().getCount() > 0);
        // the women's news of the user's province, newest first, stored once (the alarm reaches one receiver)
        assertEquals(2, news.getAdapter().getCount());
        assertEquals("王芳：晚霞很美\n2024-05-21 19:00:00", news.getAdapter().getItem(0));
        assertEquals("王芳：周末去爬山了\n2024-05-19 10:00:00", news.getAdapter().getItem(1));
    }

    /**
     * Uses the same exact 480 by 60 size on every call, so only a few rows fit and positions from
     * different passes can be compared.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 60);
    }

    /** Receives the change event of the search header. */
    public static class Changes {
        /**
         * Events are kept in arrival order; the receiver is registered only around the VIP search
         * and removed in a finally block, so it never sees events from other tests.
         */
        final List<ChangeMatcherEvent> events = new ArrayList<>();

        /**
         * Called by the event bus with each change event, on the main thread.
         */
        public void onEventMainThread(ChangeMatcherEvent event) {
            events.add(event);
        }
    }

    @Test
    public void searchHeaderChoicesUploadForAVipAndOfferVipToOthers() {
        // Adapter row 0 is the search header itself.
        SearchMatcherLayout header = (SearchMatcherLayout) list.getAdapter().getView(0, null, list);
        MatcherLayout matcher = view(header, MatcherLayout.class);
        matcher.getChildAt(0).performClick();
        idle();
        AlertDialog area = (AlertDialog) find(home.getSupportFragmentManager(), ChangeResidenceDialog.class).getDialog();
        // Item 1 of the residence list gives 上海, whose province id is checked as 31 further down.
        shadowOf(area).clickOnItem(1);
        assertEquals("上海", ((TextView) matcher.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The arguments are picker indices, not ages; the label check shows the ages they give.
        pickRange(matcher, 1, 8, 12); // 25 ~ 29
        assertEquals("25~29岁", ((TextView) matcher.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // Index 0 leaves no lower bound and 31 gives the 170 upper bound; the server later stores
        // these as minHeight 0 and maxHeight 170.
        pickRange(matcher, 2, 0, 31); // no lower bound ~ 170
        TagFlowLayout tags = view(header, TagFlowLayout.class);
        // The tags at indices 2 and 5 are clicked, and their texts are read afterwards to compare
        // with the event's label list.
        assertEquals(10, tags.getChildCount());
        tags.getChildAt(2).performClick();
        tags.getChildAt(5).performClick();
        String[] picked = {((TextView) tags.getChildAt(2)).getText().toString(), ((TextView) tags.getChildAt(5)).getText().toString()};

        Button search = view(header, Button.class);
        search.performClick();
        // Without VIP the search opens the common dialog, and no matcherInfo reaches the server.
        Stand.waitFor(() -> find(home.getSupportFragmentManager(), CommonDiaLog.class) != null);
        assertEquals(null, stand.backend.find("users", "id", "1000001").get("matcherInfo"));

        // The same header is searched again after vipLevel is set on the server's user row.
        stand.backend.find("users", "id", "1000001").put("vipLevel", 1);
        Changes changes = new Changes();
        EventBusHelper.getDefault().register(changes);
        // The finally block unregisters the receiver even when the wait times out.
        try {
            search.performClick();
            Stand.waitFor(() -> changes.events.size() == 1);
        } finally {
            EventBusHelper.getDefault().unregister(changes);
        }
        assertEquals(Arrays.asList(picked), changes.events.get(0).getLabelList());
        @SuppressWarnings("unchecked")
        Map<String, Object> stored = (Map<String, Object>) stand.backend.find("users", "id", "1000001").get("matcherInfo");
        // The stored map holds numbers as doubles, so the expected values are doubles too.
        assertEquals(25.0, stored.get("minAge"));
        assertEquals(170.0, stored.get("maxHeight"));
        assertEquals(0.0, stored.get("minHeight"));
        MatcherInfo kept = YYApplication.getInstance().getCurrentUser().getMatcherInfo();
        assertEquals(31, kept.getArea().getProvinceId());
        // the list is loaded again within the choice: of the women in 上海 (刘娜 28, 孙悦 24) only 刘娜
        Stand.waitFor(() -> list.getAdapter().getCount() == 1 + 1);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("刘娜", ((TextView) row.findViewById(R.id.tv_nearby_person_item_nickname)).getText().toString());
    }

    private void pickRange(MatcherLayout matcher, int row, int min, int max) {
        matcher.getChildAt(row).performClick();
        idle();
        AlertDialog dialog = null;
        // Range dialogs opened earlier may still be listed, so only an added MatcherDialog counts,
        // and the last match wins; if there is none, dialog stays null and the next line throws.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatcherDialog && f.isAdded()) {
                dialog = (AlertDialog) ((MatcherDialog) f).getDialog();
            }
        }
        ((NumberPicker) dialog.findViewById(R.id.matcher_min)).setValue(min);
        ((NumberPicker) dialog.findViewById(R.id.matcher_max)).setValue(max);
        // The positive button confirms both picker values at once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
