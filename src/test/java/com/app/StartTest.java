/*
 * Robolectric tests of start-up against the backend the Stand rule provides: the welcome screen
 * signs in and opens the home screen, the main screen stores the signed-in user's id and sex, and
 * failed requests reach onFailure with the HTTP status or -1.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.app.api.RequestManager;
import com.app.model.response.RegisterResponse;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.WelcomeActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.util.net.NewHttpResponeCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import testsupport.Stand;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public Stand stand = new Stand();

    @Test
    public void welcomeSignsInAndOpensHome() {
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent().putExtra("from", "pushNewMessage")).setup().get();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the condition stores it in
        // next[0] the moment it appears.
        Stand.waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("pushNewMessage", next[0].getStringExtra("from"));
        // Sign-in fills the current user and the configuration held by the application.
        assertEquals("李伟", YYApplication.getInstance().getCurrentUser().getNickName());
        assertEquals("1", YYApplication.getInstance().getConfigInfo().getOtherCfg().getLbsFlag());
        Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        // the home screen starts the news loop
        AlarmManager alarms = (AlarmManager) YYApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        // The alarm's operation is a PendingIntent whose saved intent carries the action.
        assertEquals("com.yy.LOOP_NEARBY", shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation)
                .getSavedIntent().getAction());
    }

    @Test
    public void mainSignsInTheLeopardUser() {
        ShadowChoreographer.setPaused(true); // the main tabs' endless animations would run the clock away
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until the signed-in id is stored; sex 0 is then read from the same user data.
        Stand.waitFor(() -> UserUtil.getUid() == 1000001L);
        assertEquals(0, UserUtil.getUserSex());
    }

    @Test
    public void failedRequestsReachOnFailure() {
        final int[] status = {0};
        NewHttpResponeCallBack callback = new NewHttpResponeCallBack.SimpleImpl() {
            @Override
            public void onFailure(String apiName, Throwable error, int statusCode, String msg) {
                status[0] = statusCode;
            }
        };
        // An unknown path answers 404, which arrives as the status code.
        RequestManager.getInstance().request("/no/such/endpoint", RegisterResponse.class, callback);
        Stand.waitFor(() -> status[0] == 404);
        // With the backend stopped no response comes back, and the callback receives -1.
        stand.backend.stop();
        RequestManager.getInstance().request("/user/login", RegisterResponse.class, callback);
        Stand.waitFor(() -> status[0] == -1);
        // The failed sign-in leaves no current user.
        assertNull(YYApplication.getInstance().getCurrentUser());
    }
}
