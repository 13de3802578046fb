/*
 * Robolectric tests of the main activity's tab fragment and the screens it opens, run for the
 * default male account and for the "wangfang" account. start() moves the defaultAccount flag in
 * the backend users table and then waits until the TabMainFragment's view exists. launch() keeps
 * each controller so that tearDown can destroy it. Tests move the main looper clock with idle and
 * until, find nested fragments through their child managers, read private fields by reflection and
 * take started intents one at a time with next. Heard gathers EventBus events, but only in the
 * tests that register it.
 */
package com.yy.leopard.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.bizutils.singleclick.XClickUtil;
import com.yy.leopard.business.cose.fragment.CoseFragment;
import com.yy.leopard.business.cose.fragment.CoseShellFragment;
import com.yy.leopard.business.main.holder.GuideGirlToLikeHoder;
import com.yy.leopard.business.match1v1.MatchOneVOneFragment;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.entities.User;
import com.yy.leopard.event.SetUserIconStateEvent;
import com.yy.leopard.event.ShowQuickTaskEvent;
import com.yy.leopard.widget.NearbyLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import testsupport.Stand;

/** Launcher two's main tabs and the screens they open, for men and women, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Supplies stand.backend, whose users, barrages and other tables the tests change and read,
     * and Stand.forgetUser.
     */
    @Rule
    public Stand stand = new Stand();

    /**
     * Registered only by the tests that check events, and unregistered in tearDown only if it is
     * registered.
     */
    private final Heard heard = new Heard();

    /** Events the tests listen for. */
    public static class Heard {
        /**
         * Events in the order they are delivered, of the two subscribed types only.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(ShowQuickTaskEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(SetUserIconStateEvent event) {
            events.add(event);
        }
    }

    /**
     * Every controller that launch() or a test adds is paused, stopped and destroyed in tearDown,
     * in the order it was added.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // frames run only as the test moves the clock, so the countdowns read as the test expects
        ShadowChoreographer.setPaused(true);
        // the statics of the last test: its signed-in user and its last click
        Stand.forgetUser();
        // XClickUtil keeps the id of the last clicked view in a static field, and setting it to
        // NO_ID stops a first click from being taken as a repeat of a click in an earlier test.
        Field click = XClickUtil.class.getDeclaredField("lastViewId");
        click.setAccessible(true);
        click.set(null, View.NO_ID);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        if (EventBus.getDefault().isRegistered(heard)) {
            EventBus.getDefault().unregister(heard);
        }
    }

    private <T extends Activity> T launch(Class<T> screen) {
        // setup() takes the screen through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        started.add(controller);
        return controller.get();
    }

    /** Launcher two signed in as the account (null: the default man), once its tabs show. */
    private MainActivity start(String account) {
        // Clears the current default account, then marks the named one. Both users rows must
        // exist, or find() yields nothing to put into.
        if (account != null) {
            stand.backend.find("users", "defaultAccount", true).put("defaultAccount", false);
            stand.backend.find("users", "account", account).put("defaultAccount", true);
        }
        MainActivity main = launch(MainActivity.class);
        // Waits for the tab fragment and its view, because every test reads views from it at once.
        until(() -> tabs(main) != null && tabs(main).getView() != null);
        idle(100);
        return main;
    }

    private static TabMainFragment tabs(MainActivity main) {
        return find(main.getSupportFragmentManager(), TabMainFragment.class);
    }

    /**
     * Returns the first fragment of the type that this manager holds directly, or null if there is
     * none. Nested fragments need their parent's child manager passed in.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the clock run in 50 ms steps (answers arrive meanwhile) until the condition holds. */
    private static void until(Callable<Boolean> condition) {
        try {
            boolean reached = condition.call();
            for (int i = 0; i < 1000 && !reached; i++) {
                idle(50);
                Thread.sleep(5);
                reached = condition.call();
            }
            assertTrue(reached);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // Returns the first intent not yet taken, because getNextStartedActivity removes each one
        // it returns.
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static View view(Fragment fragment, int id) {
        // Fails with a NullPointerException if the fragment's view has not been created.
        return fragment.getView().findViewById(id);
    }

    @Test
    public void menGetMatchCoseAndLikeYouWithRedDotGuideAndPayWelfare() throws Exception {
        MainActivity main = start(null);
        TabMainFragment tabs = tabs(main);
        ViewPager pager = (ViewPager) view(tabs, R.id.tab_main_pager);
        // Men get three pages: match, want-to-chat and like-you.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("匹配", pager.getAdapter().getPageTitle(TabMainFragment.TAB_MATCH));
        assertEquals("想聊", pager.getAdapter().getPageTitle(TabMainFragment.TAB_COSE));
        assertEquals("喜欢", pager.getAdapter().getPageTitle(TabMainFragment.TAB_LIKE_YOU));
        assertEquals(View.GONE, view(tabs, R.id.layout_welfare).getVisibility());
        // two women like him: the like-you tab gets its red dot, and 20 s later the guide bubble
        Field dots = TabMainFragment.class.getDeclaredField("favorCounts");
        dots.setAccessible(true);
        until(() -> ((boolean[]) dots.get(tabs))[TabMainFragment.TAB_LIKE_YOU]);
        idle(20000);
        assertEquals(View.VISIBLE, view(tabs, R.id.iv_like_guide).getVisibility());
        // not VIP: the welfare countdown, and its dialog opens by itself once
        until(() -> main.getSupportFragmentManager().findFragmentByTag("LoginPayInterceptDialog") != null);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("LoginPayInterceptDialog");
        idle(1000);
        // The countdown reads as hours in the twenties, for example 23:59:59, after a second has
        // run.
        assertTrue(((TextView) view(tabs, R.id.tv_countdown)).getText().toString().matches("2\\d:\\d\\d:\\d\\d"));
        // The countdown strip stays hidden while the dialog is open, and it shows once the dialog
        // is closed.
        assertEquals(View.GONE, view(tabs, R.id.ll_countdown).getVisibility());
        view(dialog, R.id.tv_pay_open).performClick();
        Intent vip = next(main);
        assertEquals("com.yy.leopard.business.pay.PayInterceptH5Activity", vip.getComponent().getClassName());
        view(dialog, R.id.iv_pay_close).performClick();
        idle(100);
        assertEquals(View.VISIBLE, view(tabs, R.id.ll_countdown).getVisibility());
    }

    @Test
    public void womenGetCoseAndLikeYouWithLikeTaskAndTenMinuteBoost() {
        MainActivity main = start("wangfang");
        TabMainFragment tabs = tabs(main);
        ViewPager pager = (ViewPager) view(tabs, R.id.tab_main_pager);
        // Women get two pages and start on the like-you tab.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("想聊", pager.getAdapter().getPageTitle(0));
        assertEquals(TabMainFragment.TAB_LIKE_YOU, pager.getCurrentItem());
        assertEquals(View.VISIBLE, view(tabs, R.id.layout_welfare).getVisibility());
        view(tabs, R.id.iv_welfare).performClick();
        assertEquals("com.yy.leopard.business.space.activity.WelfareActivity", next(main).getComponent().getClassName());
        TextView task = (TextView) view(tabs, R.id.tv_girl_like_count);
        // The task label counts her likes against the goal, starting at zero.
        until(() -> "点2次喜欢0/2".equals(task.getText().toString()));
        view(tabs, R.id.cl_girl_like_count).performClick();
        assertEquals("/h5/likeTaskRule", next(main).getStringExtra("url"));
        // she likes back two of the three men who like her: the task is done, the boost begins
        LikeYouGirlFragment likeYou = find(tabs.getChildFragmentManager(), LikeYouGirlFragment.class);
        RecyclerView list = (RecyclerView) view(likeYou, R.id.rv_people);
        until(() -> list.getAdapter().getItemCount() == 3);
        idle(100);
        list.getChildAt(0).findViewById(R.id.tv_people_like).performClick();
        until(() -> "点2次喜欢1/2".equals(task.getText().toString()));
        list.getChildAt(1).findViewById(R.id.tv_people_like).performClick();
        // The second like completes the task and opens the ten-minute boost dialog.
        until(() -> main.getSupportFragmentManager().findFragmentByTag("GirlShow10MinutesDialog") != null);
        // The label then moves on to the next goal.
        assertEquals("点3次喜欢2/3", task.getText().toString());
        // Each like was stored as a favorLikes row from her id.
        assertEquals(2, stand.backend.where("favorLikes", "fromId", "1000011").size());
        idle(1000);
        assertEquals(View.VISIBLE, view(tabs, R.id.cl_countdown).getVisibility());
        // One second into a ten-minute countdown the text starts with 09:5, as in 09:59.
        assertTrue(((TextView) view(tabs, R.id.tv_girl_count_down)).getText().toString().startsWith("09:5"));
        assertEquals(View.GONE, view(tabs, R.id.ll_countdown).getVisibility());
    }

    @Test
    public void matchTabPagesTheBarrageAndMatchesWhileFreeMatchesLast() {
        MainActivity main = start(null);
        MatchOneVOneFragment match = find(tabs(main).getChildFragmentManager(), MatchOneVOneFragment.class);
        Map<String, Object> me = stand.backend.find("users", "id", "1000001");
        // A cursor of at least 40 shows that the barrage has loaded more than its first page.
        until(() -> me.get("barrageCursor") != null && ((Number) me.get("barrageCursor")).intValue() >= 40);
        assertEquals(3, Constant.freeMatchCount);
        // A tap on the match animation starts a date and uses up one free match.
        view(match, R.id.lottie_match).performClick();
        Intent date = next(main);
        assertEquals("com.yy.leopard.business.fastqa.boy.activity.FastQaActivity", date.getComponent().getClassName());
        assertEquals("1000011", date.getStringExtra("uid"));
        assertEquals(3, date.getIntExtra("source", 0));
        assertEquals(2, Constant.freeMatchCount);
        // The count goes down both in Constant and in the backend's users row.
        assertEquals(2, ((Number) me.get("freeMatchCount")).intValue());
    }

    @Test
    public void freeMatchGateSendsNonVipUsersToTheVipPageOnceUsedUp() {
        MainActivity main = start(null);
        View button = view(find(tabs(main).getChildFragmentManager(), MatchOneVOneFragment.class), R.id.lottie_match);
        // With no free matches left, a non-VIP is sent to the VIP page with source 10.
        Constant.freeMatchCount = 0;
        button.performClick();
        Intent vip = next(main);
        assertEquals("com.yy.leopard.business.pay.PayInterceptH5Activity", vip.getComponent().getClassName());
        assertEquals(10, vip.getIntExtra("source", 0));
        assertTrue(vip.getStringExtra("guide").endsWith("/img/ff5a7e.png"));
        // Builds the pay screen from that intent to check the URL its WebView loads.
        WebView page = Robolectric.buildActivity(PayInterceptH5Activity.class, vip).setup().get().findViewById(com.app.R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().matches("http://127.0.0.1:\\d+/pay/buyVip\\?userId=1000001&source=10&guide=.*"));
        // overdrawn below zero (as a VIP may): still the VIP page, now with a toast
        Constant.freeMatchCount = -1;
        // Lets more than a second pass before the same button is tapped again.
        idle(1100);
        button.performClick();
        assertEquals("com.yy.leopard.business.pay.PayInterceptH5Activity", next(main).getComponent().getClassName());
        assertEquals("开通会员，无限畅玩", ShadowToast.getTextOfLatestToast());
        // a VIP plays on past the free matches, overdrawing the count
        Constant.freeMatchCount = 0;
        // Stores a user with only vipLevel set, which lets the tap start a date and take the count
        // below zero.
        UserUtil.saveUser(new Gson().fromJson("{\"vipLevel\":1}", User.class));
        idle(1100);
        button.performClick();
        assertEquals("com.yy.leopard.business.fastqa.boy.activity.FastQaActivity", next(main).getComponent().getClassName());
        assertEquals(-1, Constant.freeMatchCount);
    }

    @Test
    public void barragePagingGoesOnAfterAFailedFirstPage() {
        Map<String, Object> me = stand.backend.find("users", "id", "1000001");
        List<Map<String, Object>> barrages = stand.backend.table("matchBarrages");
        // The barrages are saved and the table is emptied, so the first page request finds
        // nothing.
        List<Map<String, Object>> saved = new ArrayList<>(barrages);
        barrages.clear();
        start(null);
        until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // Once the empty-data toast has shown, the rows are put back and paging must carry on.
        barrages.addAll(saved);
        until(() -> me.get("barrageCursor") != null && ((Number) me.get("barrageCursor")).intValue() >= 40);
    }

    @Test
    public void nearbyRadarScansShowsThePeopleAndOpensFastQaOrProfile() {
        MainActivity main = start(null);
        // the rotating avatars of the people nearby, above the want-to-chat list
        CoseFragment cose = find(find(tabs(main).getChildFragmentManager(), CoseShellFragment.class)
                .getChildFragmentManager(), CoseFragment.class);
        // The header's first child holds the avatars, and its child at index 2 is the front one.
        ViewGroup avatars = (ViewGroup) ((ViewGroup) view(cose, R.id.fl_people_header)).getChildAt(0);
        View front = avatars.getChildAt(2);
        // The swap is seen when a different view sits at index 2.
        until(() -> avatars.getChildAt(2) != front);

        // A location must be set before NearbyActivity starts its scan.
        Constant.location = "39.9,116.4";
        NearbyActivity nearby = launch(NearbyActivity.class);
        NearbyLocation people = nearby.findViewById(R.id.nearby_location);
        until(() -> people.getChildCount() > 0);
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.iv_scan).getVisibility());
        // Gives the scan 300 ms for each person shown plus 900 ms, so 4 people get 2100 ms.
        idle(300 * (people.getChildCount() + 3));
        assertEquals("搜索到4位附近有缘人", ((TextView) nearby.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(View.GONE, nearby.findViewById(R.id.iv_scan).getVisibility());
        View open = null;
        View closed = null;
        for (int i = 0; i < people.getChildCount(); i++) {
            View item = people.getChildAt(i);
            assertEquals(View.VISIBLE, item.getVisibility());
            // A person whose drama1V1 is 1 opens a date; any other value opens the profile.
            if (((com.yy.leopard.business.main.bean.NearBy) item.getTag()).getDrama1V1() == 1) {
                open = item;
            } else {
                closed = item;
            }
        }
        open.performClick();
        Intent date = next(nearby);
        assertEquals("com.yy.leopard.business.fastqa.boy.activity.FastQaActivity", date.getComponent().getClassName());
        assertEquals(String.valueOf(((com.yy.leopard.business.main.bean.NearBy) open.getTag()).getUserId()),
                date.getStringExtra("uid"));
        // Starting a date also finishes the nearby screen.
        assertTrue(nearby.isFinishing());
        closed.performClick();
        Intent profile = next(nearby);
        assertEquals("com.yy.leopard.business.space.OtherSpaceActivity", profile.getComponent().getClassName());
        assertEquals(((com.yy.leopard.business.main.bean.NearBy) closed.getTag()).getUserId(),
                profile.getLongExtra("userId", 0));
    }

    @Test
    public void closingMainDuringTheAvatarSwapThrowsNothing() {
        MainActivity main = start(null);
        CoseFragment cose = find(find(tabs(main).getChildFragmentManager(), CoseShellFragment.class)
                .getChildFragmentManager(), CoseFragment.class);
        View front = ((ViewGroup) ((ViewGroup) view(cose, R.id.fl_people_header)).getChildAt(0)).getChildAt(2);
        // A negative translationX shows that the front avatar has started sliding away.
        until(() -> front.getTranslationX() < 0);
        // the swap ends after the screen is gone, and loads the next avatar
        started.remove(0).pause().stop().destroy();
        // The swap finishes after destruction, and the test passes if nothing throws.
        idle(1000);
    }

    @Test
    public void likeYouBoyScreenShowsItsListAndUploadsThePickedPortrait() throws Exception {
        start(null);
        LikeYouBoyActivity screen = launch(LikeYouBoyActivity.class);
        Fragment list = screen.getSupportFragmentManager().findFragmentById(R.id.fl_like_you_boy_layout);
        assertTrue(list instanceof LikeYouBoyFragment);
        // The boy list's adapter shows two people.
        until(() -> ((RecyclerView) view(list, R.id.rv_people)).getAdapter().getItemCount() == 2);
        // A temporary four-byte file is used as the picked portrait.
        File picture = File.createTempFile("portrait", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // Registered before the result is delivered, so that the icon event is caught.
        EventBus.getDefault().register(heard);
        // The result is handed over directly with request code 100 and the picked image under
        // "ImageBeans".
        screen.onActivityResult(100, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans",
                new ArrayList<>(Collections.singletonList(new ImageBean(picture.getPath())))));
        until(() -> !heard.events.isEmpty());
        assertTrue(heard.events.get(0) instanceof SetUserIconStateEvent);
        assertEquals(picture.getPath(), UserUtil.getUser().getUserIcon());
        // The stored portrait data must equal the fixed text expected for the four bytes written
        // above.
        assertEquals("AQIDBA==", stand.backend.find("portraits", "userId", "1000001").get("data"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // the own profile's header shows the picture as under review
        ActivityController<MySpaceActivity> own = Robolectric.buildActivity(MySpaceActivity.class,
                new Intent().putExtra(MySpaceActivity.USER_ID, 1000001L)).setup();
        // Added to started so that tearDown destroys this screen as well.
        started.add(own);
        // Waits for the profile to load, using the nickname as the sign.
        until(() -> "李伟".equals(((TextView) own.get().findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals(View.VISIBLE, own.get().findViewById(R.id.tv_icon_status).getVisibility());
    }

    @Test
    public void guidePopupToLikeOpensMainOnItsTabAndPostsTheTabEvents() {
        MainActivity main = start("wangfang");
        ViewPager pager = (ViewPager) view(tabs(main), R.id.tab_main_pager);
        // Moves away from the like-you tab, so the later change back can be seen.
        pager.setCurrentItem(TabMainFragment.TAB_COSE);
        GuideGirlToLikeHoder guide = new GuideGirlToLikeHoder(main);
        // setData is called with null, and the holder's root view is then used as it stands.
        guide.setData(null);
        EventBus.getDefault().register(heard);
        guide.getRootView().findViewById(R.id.tv_to_like).performClick();
        // The main activity is asked to open on tab 0.
        Intent again = next(main);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(0, again.getIntExtra(MainActivity.TAB, -1));
        idle(100);
        // Robolectric only records the started intent, so the existing pager here is what moves to
        // the like-you tab.
        assertEquals(TabMainFragment.TAB_LIKE_YOU, pager.getCurrentItem());
        assertTrue(heard.events.get(0) instanceof ShowQuickTaskEvent);
    }
}
