/*
 * Tests parts shown on or from the home screen one by one: the label picker after registration,
 * the say-hello popup, the match-list row holder, the advert row, the banner and the reading
 * entry. user turns a backend user row into a UserBase as the app would receive it: it serializes
 * the row and puts the backend root in front of picture paths. opened takes the next started
 * activity, checks that it is the web view and returns its url. Views are built directly on a
 * signed-in home activity. Their clicks are checked through started intents, listener calls,
 * backend tables and the local database.
 */
package com.app.nearby;

import static com.app.nearby.NearbyStand.find;
import static com.app.nearby.NearbyStand.hellos;
import static com.app.nearby.NearbyStand.home;
import static com.app.nearby.NearbyStand.homeController;
import static com.app.nearby.NearbyStand.idle;
import static com.app.nearby.NearbyStand.lbsFlag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.YouYuanDb;
import com.app.model.Advert;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MapUsersActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.widget.PopupSayHelloView;
import com.app.widget.dialog.RegisterPkDialog;
import com.app.widget.viewflow.AdLayout;
import com.app.widget.viewflow.MiGuReadLayout;
import com.app.widget.viewflow.YuanFenBannerAdLayout;
import com.app.widget.viewflow.YuanFenItemHolder;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import testsupport.Stand;

@RunWith(RobolectricTestRunner.class)
public class NearbyPartsTest {

    @Rule
    public Stand stand = new Stand();

    /** A user of the server as the app gets it (pictures as full addresses). */
    private UserBase user(String id) {
        // Only quoted values starting with /img/ get the root; other strings are left as they are.
        String json = Backend.GSON.toJson(stand.backend.find("users", "id", id)).replace("\"/img/", "\"" + stand.backend.root() + "/img/");
        return new Gson().fromJson(json, UserBase.class);
    }

    private static String opened(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(WebViewActivity.EXTRA_URL);
    }

    @Test
    public void labelPickerAfterRegistrationUploadsPicksThenGreetsTheRecommended() {
        stand.backend.find("users", "id", "1000001").remove("labelList"); // just registered
        HomeActivity home = home();
        RegisterPkDialog picker = find(home.getSupportFragmentManager(), RegisterPkDialog.class);
        View root = picker.getView();
        // Each tap on iv1 makes one pick; after three picks the ok button exists and the server
        // row holds three labels.
        for (int i = 0; i < 3; i++) {
            root.findViewById(R.id.iv1).performClick();
        }
        Stand.waitFor(() -> root.findViewById(R.id.btn_ok) != null);
        Stand.waitFor(() -> ((List<?>) stand.backend.find("users", "id", "1000001").get("labelList")).size() == 3);
        root.findViewById(R.id.btn_ok).performClick();
        // Confirming greets five recommended users before the picker closes.
        Stand.waitFor(() -> hellos(stand, 2) == 5);
        Stand.waitFor(() -> !picker.isAdded());
        assertEquals(null, shadowOf(home).getNextStartedActivity()); // lbsFlag "1": no map screen
    }

    /** With lbsFlag "4" the map opens when the user closes the picker, not when the screen turns. */
    @Test
    public void labelPickerOpensTheMapWhenClosedNotWhenTurned() {
        lbsFlag(stand, "4");
        stand.backend.find("users", "id", "1000001").remove("labelList");
        ActivityController<HomeActivity> home = homeController();
        // recreate turns the screen before the picker is closed; with flag "4", no activity may
        // start at that point.
        home.recreate();
        idle();
        assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
        // Cancelling the picker's dialog counts as the user closing it, and that starts the map
        // screen.
        find(home.get().getSupportFragmentManager(), RegisterPkDialog.class).getDialog().cancel();
        idle();
        assertEquals(MapUsersActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sayHelloPopupWalksTheMembersAndItsButtonsGreetOrSkip() {
        HomeActivity home = home();
        // The popup walks the application's member list, so the two users are appended to it
        // first.
        YYApplication.getInstance().getListMemberBase().addAll(Arrays.asList(user("1000011"), user("1000012")));
        PopupSayHelloView popup = new PopupSayHelloView(home);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(popup);
        final List<String> greeted = new ArrayList<>();
        final List<String> skipped = new ArrayList<>();
        // Greeted and skipped ids are collected; the third callback is not checked here.
        popup.setOnSayHelloListener(new PopupSayHelloView.IOnSayHelloListener() {
            @Override
            public void onClickSayHello(String userId) {
                greeted.add(userId);
            }

            @Override
            public void onClickNotSayHello(String userId) {
                skipped.add(userId);
            }

            @Override
            public void showAllMemberDataOk() {
            }
        });
        popup.showSayHelloDialog();
        shown(popup);
        String question = ((TextView) popup.findViewById(R.id.sayhello_question)).getText().toString();
        // The question must be filled in: it starts with 她 and has no format placeholder left.
        assertTrue(question, question.startsWith("她") && !question.contains("%s"));
        popup.findViewById(R.id.question_btn_2).performClick();
        // A greeting passes the id with a "_6" suffix, while a skip passes the plain id; after
        // each answer the popup hides and the recommend data is saved as JSON with the greeted
        // flag set.
        assertEquals(Arrays.asList("1000011_6"), greeted);
        assertEquals(View.GONE, popup.getVisibility());
        String saved = YouYuanDb.getInstance().getTaskState().getSayHelloRecommendData();
        assertTrue(saved, saved.startsWith("{\"listMemberBase\":[") && saved.contains("\"sayHello\":true"));

        // The second showing moves on to the next member, 1000012.
        popup.showSayHelloDialog();
        shown(popup);
        popup.findViewById(R.id.question_btn_1).performClick();
        assertEquals(Arrays.asList("1000012"), skipped);
    }

    private static void shown(PopupSayHelloView popup) {
        // Each poll moves the clock 20 ms, so the popup's delayed showing can run.
        Stand.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return popup.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void listRowsAndBannersOpenProfilesGreetAndOpenTheirLinks() {
        HomeActivity home = home();
        final UserBase[] greeted = new UserBase[1];
        // The holder shows two users side by side; the third argument is the greet listener, which
        // gets the clicked view with its user as tag.
        YuanFenItemHolder holder = YuanFenItemHolder.newInstance(home, null);
        holder.bindItem(user("1000011"), user("1000012"), v -> greeted[0] = (UserBase) v.getTag(), null);
        ViewGroup cards = (ViewGroup) ((ViewGroup) holder.getView()).getChildAt(0);
        cards.getChildAt(0).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(MemberSpaceActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1000011", ((UserBase) profile.getSerializableExtra("userBase")).getId());
        cards.getChildAt(1).findViewById(R.id.iv_say).performClick();
        assertEquals("1000012", greeted[0].getId());

        Gson gson = new Gson();
        AdLayout row = new AdLayout(home);
        // Content and url come from JSON; binding the advert makes the row visible, and a click
        // opens its url in the web view.
        row.bind(gson.fromJson("{\"content\":\"[约会专区,附近的人都在这里]\",\"url\":\"/ad/date\"}", Advert.class));
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertEquals("/ad/date", opened(home));

        YuanFenBannerAdLayout banner = new YuanFenBannerAdLayout(home);
        YuanFenBannerAdLayout.AdResponse ads = new YuanFenBannerAdLayout.AdResponse();
        ads.setListAdv(new ArrayList<>(Arrays.asList(gson.fromJson("{\"url\":\"/ad/one\"}", Advert.class),
                gson.fromJson("{\"url\":\"/ad/two\"}", Advert.class))));
        banner.setAdResponse(ads);
        // start plus an idle shows the first advert, and twenty seconds of looper time later the
        // banner has moved to the second.
        banner.start();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals("/ad/one", opened(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        banner.performClick();
        assertEquals("/ad/two", opened(home));

        MiGuReadLayout read = new MiGuReadLayout(home);
        read.bind("有缘悦读会", "/read/club");
        assertEquals(View.VISIBLE, read.getVisibility());
        read.getChildAt(0).performClick();
        assertEquals("/read/club", opened(home));
        // An empty title hides the reading entry.
        read.bind("", "/read/club");
        assertFalse(read.getVisibility() == View.VISIBLE);
    }
}
