/*
 * Tests the device id. The SDK writes it into a preferences file named after the package with
 * "_dna" added, and HyUtils uploads it to the backend's devices table. One test uses the id
 * written at application start; the other calls upload before the id exists and checks that a
 * later retry finds it.
 */
package com.belmedex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import com.app.ui.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import testsupport.Stand;

/** The device id: made by the SDK at the application's start, uploaded at sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HyUtilsTest {

    @Rule
    public Stand stand = new Stand();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Holds device_id. The empty default used below applies only when the SDK has written nothing.
     */
    private SharedPreferences dna() {
        return app.getSharedPreferences(app.getPackageName() + "_dna", 0);
    }

    private Map<String, Object> uploaded(String deviceId) {
        return stand.backend.find("devices", "deviceId", deviceId);
    }

    @Test
    public void signInUploadsTheIdTheSdkMadeAtStart() {
        // The id is read before sign-in, since the SDK wrote it when the application started.
        String deviceId = dna().getString("device_id", "");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Stand.waitFor(() -> uploaded(deviceId) != null);
        assertEquals("1000001", uploaded(deviceId).get("uid"));
    }

    @Test
    public void uploadWaitsForTheSdkToStoreTheId() throws Exception {
        // HyUtils.count is static, so it is reset to give this test a fresh starting value.
        HyUtils.count = 0;
        dna().edit().clear().commit();
        // Upload starts while the cleared file holds no id; initShuzilm writes one half a second
        // later.
        HyUtils.uploadHyDeviceId(app);
        Thread.sleep(500);
        HyUtils.initShuzilm(app, "120220");
        String deviceId = dna().getString("device_id", "");
        // the next look, six seconds after the first, finds it
        for (int i = 0; i < 100 && uploaded(deviceId) == null; i++) {
            Thread.sleep(100);
        }
        // The loop stops after about ten seconds; a null here means no retry uploaded the id.
        assertEquals(deviceId, uploaded(deviceId).get("deviceId"));
    }
}
