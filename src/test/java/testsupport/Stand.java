package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.app.YYApplication;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import backend.Backend;

/** Runs the server stand-in on a free port of this machine for a test and points the app at it. */
public class Stand extends ExternalResource {

    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = new Backend();
        System.setProperty(YYApplication.SERVER_ROOT_PROPERTY, backend.start(0));
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty(YYApplication.SERVER_ROOT_PROPERTY);
    }

    /** The text of a page that a screen opens (a path of the stand-in, or a full address); only a 200 answer passes. */
    public String page(String url) {
        try (InputStream in = new URL(url.startsWith("/") ? backend.root() + url : url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from worker threads). With the
     * frames paused, a frame passes each turn, so a pending layout's barrier cannot hold the answers back.
     */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (ShadowChoreographer.isPaused()) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    /** The alarm scheduled to send the broadcast action, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        AlarmManager alarms = (AlarmManager) YYApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /** Forgets the signed-in user that UserUtil keeps in memory, which outlives a test. */
    public static void forgetUser() throws Exception {
        Field cached = UserUtil.class.getDeclaredField("sUser");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** Signs in the account (null: the default man) as the leopard start does. */
    public static void signIn(String account) throws Exception {
        forgetUser();
        final boolean[] done = {false};
        HttpApiManger.getInstance().request("/user/login", Collections.singletonMap("account", account),
                new GeneralRequestCallBack<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse response) {
                        YYApplication.getInstance().setToken(response.getToken());
                        UserUtil.saveUser(response.getUserInfo());
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
    }
}
