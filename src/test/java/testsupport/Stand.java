package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.YYApplication;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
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
}
