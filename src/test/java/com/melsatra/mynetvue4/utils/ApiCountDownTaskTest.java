/*
 * Drives ApiCountDownTask on Robolectric's paused main looper and records each callback as a
 * string, so a test can assert both the order of the callbacks and the seconds they report.
 */
package com.melsatra.mynetvue4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiCountDownTaskTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty event list and
     * a fresh task.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The 60 sets the lockout window in seconds, counted from the last request.
     */
    private final ApiCountDownTask task = new ApiCountDownTask(60, new ApiCountDownTask.CountDownCallback() {
        @Override public void onCountDownStateChanged(boolean countingDown) { events.add("state:" + countingDown); }
        @Override public void onCountDownStart(int remainingSeconds) { events.add("start:" + remainingSeconds); }
        @Override public void onCountingDown(int remainingSeconds) { events.add("tick:" + remainingSeconds); }
        @Override public void onCountDownFinish() { events.add("finish"); }
    });

    @Test
    public void aRecentRequestLocksOutForWhatIsLeftOfTheMinute() {
        // A request 57.5 s ago leaves 2.5 s of the 60, which the start callback reports as 3.
        task.checkIfCountDown(System.currentTimeMillis() - 57_500L);
        assertTrue(task.isCountingDown());
        // Advancing the looper clock by 3 s runs every pending tick, up to and including the
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(task.isCountingDown());
        assertEquals(List.of("state:true", "start:3", "tick:2", "tick:1", "finish", "state:false"), events);
    }

    @Test
    public void anOldOrMissingRequestStartsNoLockout() {
        // 61 s is past the 60 s window, and a time of 0 counts as no request, so neither call
        // starts a countdown or fires a callback.
        task.checkIfCountDown(System.currentTimeMillis() - 61_000L);
        task.checkIfCountDown(0L);
        assertFalse(task.isCountingDown());
        assertTrue(events.isEmpty());
    }
}
