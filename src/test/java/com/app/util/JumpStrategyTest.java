/*
 * Tests what sign-in does with a deep-link intent and with the per-user daily login counter. Each
 * signIn call builds a new WelcomeActivity and waits for the configuration to load again. The
 * counter is driven by editing the stored last-login time and the backend's registration time
 * between sign-ins.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.YYApplication;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.util.cache.YYPreferences;
import com.yy.util.date.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import testsupport.Stand;

/** The deep link and the daily login counter, as the sign-in runs them. */
@RunWith(RobolectricTestRunner.class)
public class JumpStrategyTest {

    @Rule
    public Stand stand = new Stand();

    private final Application app = RuntimeEnvironment.getApplication();

    private void signIn(Intent link) {
        // Clearing the configuration first makes the wait below see this sign-in's load, not one
        // left from an earlier run.
        YYApplication.getInstance().setConfigInfo(null);
        Robolectric.buildActivity(WelcomeActivity.class, link).setup();
        Stand.waitFor(() -> YYApplication.getInstance().getConfigInfo() != null);
    }

    @Test
    public void anIdInTheLinkOpensThatProfileOverHome() {
        signIn(new Intent().putExtra("id", "1000012"));
        // the latest start first: the profile, above home
        Intent space = shadowOf(app).getNextStartedActivity();
        // Start intents come out latest first, so the profile comes before HomeActivity.
        assertEquals(MemberSpaceActivity.class.getName(), space.getComponent().getClassName());
        // link ids are offset by 1000000
        assertEquals("12", ((UserBase) space.getSerializableExtra("userBase")).getId());
        // appDirect 1 marks the profile as opened from a link.
        assertEquals(1, space.getIntExtra("appDirect", 0));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginCounterCountsOncePerDayAfterTheRegisterDay() {
        YYPreferences pref = YYPreferences.getInstance();
        signIn(new Intent());
        assertEquals(1, pref.getLoginTimes("1000001"));
        signIn(new Intent());
        // A second sign-in on the same day leaves the count at 1.
        assertEquals(1, pref.getLoginTimes("1000001"));
        // last sign-in yesterday: today's counts
        String yesterday = DateUtils.getFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        // Moving the stored last-login time back one day makes the next sign-in count as a new
        // day.
        app.getSharedPreferences(YYPreferences.NAME, 0).edit().putString("1000001_lastLoginTime", yesterday).commit();
        signIn(new Intent());
        assertEquals(2, pref.getLoginTimes("1000001"));
        // registered today: not counted
        stand.backend.find("registrations", "uid", "1000001").put("regTime", DateUtils.format("yyyy-MM-dd HH:mm:ss"));
        // The last-login time is moved back again, so only the registration time set to today
        // keeps the count at 2.
        app.getSharedPreferences(YYPreferences.NAME, 0).edit().putString("1000001_lastLoginTime", yesterday).commit();
        signIn(new Intent());
        assertEquals(2, pref.getLoginTimes("1000001"));
    }
}
