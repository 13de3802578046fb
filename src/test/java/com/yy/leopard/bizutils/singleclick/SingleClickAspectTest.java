/*
 * Tests the click throttle that the build weaves in around @SingleClick methods. A click inside
 * the interval is dropped, one after it runs, and a marked method with no View argument never runs
 * its body.
 */
package com.yy.leopard.bizutils.singleclick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The build weaves SingleClickAspect around methods marked @SingleClick (these are woven too). */
@RunWith(RobolectricTestRunner.class)
public class SingleClickAspectTest {

    static class Handler implements View.OnClickListener {
        int clicks;
        int plain;

        /**
         * The interval here is 500 ms, so clicks must come more than 500 ms apart to run.
         */
        @SingleClick(500)
        @Override
        public void onClick(View v) {
            clicks++;
        }

        /** Marked, but without a View argument: the aspect never runs it. */
        @SingleClick
        void withoutView() {
            plain++;
        }
    }

    @Test
    public void twoClicksInsideTheIntervalRunOnce() {
        Handler handler = new Handler();
        View button = new View(RuntimeEnvironment.getApplication());
        button.setId(7);
        button.setOnClickListener(handler);
        button.performClick();
        button.performClick();
        // The second click, at the same clock time, is dropped.
        assertEquals(1, handler.clicks);
        // Advancing the looper clock 600 ms takes the next click past the 500 ms interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        button.performClick();
        assertEquals(2, handler.clicks);
        handler.withoutView();
        // plain staying 0 shows the body was skipped.
        assertEquals(0, handler.plain);
    }
}
