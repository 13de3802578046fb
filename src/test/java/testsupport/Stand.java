package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.YYApplication;

import org.junit.rules.ExternalResource;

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

    /** Runs the main looper until the condition holds (answers arrive from worker threads). */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }
}
