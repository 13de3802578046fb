/*
 * Tests PollingServiceWorker run by a test WorkManager whose synchronous executor finishes work
 * inside enqueue. The worker reads its input data, starts the class in the static
 * ServiceConfig.serviceClass with the given action, and enqueues its next run under the unique
 * name given as input. When no service class is set, no service starts and nothing is enqueued,
 * which ends the chain.
 */
package com.dalmerel.common.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dalmerel.common.config.ServiceConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WorkManager runs the worker: it starts the configured service and schedules its next run. */
@RunWith(RobolectricTestRunner.class)
public class PollingServiceWorkerTest {

    /** The service a host app would configure. */
    public static class SocketService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private WorkManager workManager;

    @Before
    public void startWorkManager() {
        // The synchronous executor runs each work request on the calling thread, so its state is
        // final once enqueue returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        workManager = WorkManager.getInstance(app);
    }

    @After
    public void clearService() {
        // serviceClass is static, so it is reset after each test to keep the test without a
        // service from inheriting SocketService.
        ServiceConfig.serviceClass = null;
    }

    private OneTimeWorkRequest run() throws Exception {
        // The UNIQUE_SERVICE_WORK value names the unique work the tests then look up as
        // "socket-loop". The action is passed on as the started service's intent action.
        OneTimeWorkRequest first = new OneTimeWorkRequest.Builder(PollingServiceWorker.class)
                .setInputData(new Data.Builder().putLong("time", 30000L).putString("action", "com.yy.socket.CONNECT")
                        .putString("UNIQUE_SERVICE_WORK", "socket-loop").build())
                .build();
        // get() blocks until the enqueue operation completes, which, with the synchronous
        // executor, includes running the worker.
        workManager.enqueue(first).getResult().get();
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(first.getId()).get().getState());
        return first;
    }

    @Test
    public void runStartsTheServiceAndSchedulesTheNextRun() throws Exception {
        ServiceConfig.serviceClass = SocketService.class;
        run();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.yy.socket.CONNECT", started.getAction());

        List<WorkInfo> next = workManager.getWorkInfosForUniqueWork("socket-loop").get();
        // Exactly one follow-up request exists, still waiting for its delay.
        assertEquals(1, next.size());
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
        // its delay met, the next run starts the service again
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(next.get(0).getId());
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutAServiceTheChainEnds() throws Exception {
        run();
        assertNull(shadowOf(app).getNextStartedService());
        // An empty list under the unique name shows that no next run was enqueued.
        assertTrue(workManager.getWorkInfosForUniqueWork("socket-loop").get().isEmpty());
    }
}
