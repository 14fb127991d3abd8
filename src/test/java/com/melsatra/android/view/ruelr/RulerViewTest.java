/*
 * Robolectric tests of RulerView that read private fields through ReflectionHelpers: the handler
 * with its actionTimeSelected runnable, and the unitAttrsQ deque of unit positions. One test
 * flings the ruler, then detaches and reattaches it while the main looper is advanced by hand. The
 * other lays the ruler out twice at two close widths and checks where the first unit lands.
 */
package com.melsatra.android.view.ruelr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RulerViewTest {

    /** A ruler taken off the screen in the middle of a fling stops waiting for the fling's end. */
    @Test
    public void detachedRulerStopsWaitingForItsFling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        RulerView ruler = new RulerView(activity);
        parent.addView(ruler, new FrameLayout.LayoutParams(1000, 100));
        // Idling the main looper lets the attach and layout finish before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Down at x 900, a move to 500 after 10 ms, and up at 100 after 20 ms make an 800 px
        // leftward swipe, fast enough that the ruler is still scrolling after the up.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 50, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 50, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 50, 0));
        assertTrue(ruler.isScrolling());

        parent.removeView(ruler);
        // Advancing the paused looper by 30 seconds goes far past the fling, so anything still
        // posted would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        Handler handler = ReflectionHelpers.getField(ruler, "handler");
        Runnable summary = ReflectionHelpers.getField(ruler, "actionTimeSelected");
        // Once detached, the ruler has no pending actionTimeSelected, and addView below posts it
        // again on the same handler.
        assertFalse(handler.hasCallbacks(summary));
        parent.addView(ruler);
        assertTrue(handler.hasCallbacks(summary));
    }

    /** Laid out again at a new width that keeps its unit count, the ruler places its units from the new centre. */
    @Test
    public void unitsMoveWithANewWidthOfTheSameUnitCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RulerView ruler = new RulerView(activity);
        // Both widths keep the unit count the same, which is the case the test covers: the units
        // are kept and must be placed again.
        ruler.layout(0, 0, 1000, 100);
        ruler.layout(0, 0, 1002, 100);
        Deque<RulerUnitAttributes> units = ReflectionHelpers.getField(ruler, "unitAttrsQ");
        // 501 is half of 1002, the new centre; a position kept from the first layout would still
        // read 500.
        assertEquals(501f, units.getFirst().x, 0f);
    }
}
