/*
 * Checks the bar value and text that a SocketCountDownModel derives in two states, built with the
 * flag pairs (true, false) and (false, true), on a bare Application context.
 */
package com.melsatra.mynetvue4.ui.esp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketCountDownModelTest {

    @Test
    public void runningCountdownShowsTheTimeLeftAndFillsTheBar() {
        Context context = RuntimeEnvironment.getApplication();
        SocketCountDownModel model = new SocketCountDownModel(context, true, false);
        model.setLeftTimeInSeconds(1800);
        // 1800 seconds left gives 50 on the bar and a minutes:seconds text.
        assertEquals(50, model.progress.get());
        assertEquals("Turn on in 30:00", model.countdownText.get());
    }

    @Test
    public void editingShowsTheMinutesChosenOnTheBar() {
        Context context = RuntimeEnvironment.getApplication();
        SocketCountDownModel model = new SocketCountDownModel(context, false, true);
        // Setting the bar to 50 yields 30 whole minutes, the same half hour as above, in minutes
        // only.
        model.progress.set(50);
        assertEquals("Turn off in 30 min", model.countdownText.get());
    }
}
