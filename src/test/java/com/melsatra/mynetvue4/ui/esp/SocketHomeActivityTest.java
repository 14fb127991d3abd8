/*
 * Drives a smart plug through its IoT shadow from the app's screens. The first test toggles power
 * twice, waiting each time for the status text before reading the reported switchOn, then drags
 * the countdown ring half way round, starts it and checks the reported switchCountdown. The second
 * saves two timers in turn, first from the empty list's icon and then from the Add under the first
 * row, and follows the reported switchTimer string as it grows. Each save goes through
 * saveNewTimer; drag feeds one down, move and up sequence to a view.
 */
package com.melsatra.mynetvue4.ui.esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A smart plug on AWS IoT, commanded over MQTT from its screen; the plug reports what it does in its shadow. */
@RunWith(RobolectricTestRunner.class)
public class SocketHomeActivityTest {
    private static final String PLUG = "3017000000000001";
    private final SignedInCloud cloud = new SignedInCloud();
    private IotCloud iot;

    @After
    public void stop() throws Exception {
        if (iot != null) {
            iot.stop();
        }
        cloud.stop();
    }

    @Test
    public void thePlugTurnsOnAndOffAndItsCountdownIsSet() throws Exception {
        // The plug starts off, so the first press below turns it on.
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), PLUG, "Lamp plug",
                new JSONObject().put("switchOn", false));
        SocketHomeActivity plug = IotCloud.openRow(IotCloud.home("Lamp plug"), "Lamp plug", SocketHomeActivity.class);
        TextView status = plug.findViewById(R.id.status_text);
        View power = plug.findViewById(R.id.main_image);
        assertTrue("the power button has a size", power.getWidth() > 0 && power.getHeight() > 0);
        // The power label is looked up only inside the power button's parent, so the same word
        // elsewhere on screen would not count.
        SignedInCloud.assertShowsWords(((ViewGroup) plug.findViewById(R.id.timer)).getChildAt(0), ((ViewGroup) plug.findViewById(R.id.countdown)).getChildAt(0),
                SignedInCloud.findText((View) power.getParent(), plug.getString(R.string.socket_home_power)));

        ScreenInput.press(plug.findViewById(R.id.main_image));
        // Waits for the status text before reading the shadow, so the reported state is read only
        // after the screen has taken the change.
        SignedInCloud.waitFor(() -> plug.getString(R.string.SocketHome_Text_TurnOn).contentEquals(status.getText()));
        assertTrue(iot.iot.reported(PLUG).getBoolean("switchOn"));
        ScreenInput.press(plug.findViewById(R.id.main_image));
        SignedInCloud.waitFor(() -> plug.getString(R.string.SocketHome_Text_TurnOff).contentEquals(status.getText()));
        assertFalse(iot.iot.reported(PLUG).getBoolean("switchOn"));

        SignedInCloud.tapText(plug.getWindow().getDecorView(), plug.getString(R.string.SocketHome_Text_Countdown));
        SocketCountDownActivity countdown = SignedInCloud.show(SocketCountDownActivity.class, SignedInCloud.nextStarted(plug));
        // Dragged round the ring from 12 to 6 o'clock: half of the hour.
        View ring = countdown.findViewById(R.id.progress_ring_view);
        // One draw pass into an off-screen bitmap of the ring's size runs its drawing code before
        // the drag.
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
        drag(ring, ring.getWidth() / 2f, 1, ring.getWidth() / 2f, ring.getHeight() - 1);
        // Taken right after the drag: now in epoch seconds plus 30 minutes, so 1,000,000 gives
        // 1,001,800; the check at the end allows 5 seconds either way for the delay until Start is
        // tapped.
        long asked = System.currentTimeMillis() / 1000 + 30 * 60;
        SignedInCloud.waitFor(() -> SignedInCloud.findText(countdown.getWindow().getDecorView(), countdown.getString(R.string.SocketCountDown_Text_Start)) != null);
        SignedInCloud.tapText(countdown.getWindow().getDecorView(), countdown.getString(R.string.SocketCountDown_Text_Start));

        // The shadow is read only once the countdown screen is finishing.
        SignedInCloud.waitFor(countdown::isFinishing);
        JSONObject set = iot.iot.reported(PLUG).getJSONObject("switchCountdown");
        assertTrue("turns on at the end", set.getBoolean("on"));
        assertEquals(asked, set.getLong("time"), 5);
    }

    @Test
    public void aSecondTimerIsAddedFromTheTimerList() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), PLUG, "Lamp plug",
                new JSONObject().put("switchOn", false));
        SocketHomeActivity plug = IotCloud.openRow(IotCloud.home("Lamp plug"), "Lamp plug", SocketHomeActivity.class);
        SignedInCloud.tapText(plug.getWindow().getDecorView(), plug.getString(R.string.SwitchTimerPreference_Text_Title));
        // Kept so that the same list can be shown again after the first save.
        Intent listIntent = SignedInCloud.nextStarted(plug);
        ScreenInput.press(SignedInCloud.show(SwitchTimerActivity.class, listIntent).findViewById(R.id.empty_icon));
        saveNewTimer();
        // One saved timer makes switchTimer 8 characters long; the second save below brings it to
        // 16.
        SignedInCloud.waitFor(() -> iot.iot.reported(PLUG).optString("switchTimer").length() == 8);

        // With one timer listed, its Add under the row adds a second.
        SwitchTimerActivity list = SignedInCloud.show(SwitchTimerActivity.class, listIntent);
        RecyclerView rows = list.findViewById(R.id.list);
        SignedInCloud.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        SettingsFromHome.assertRowsTitled(list);
        View add = list.findViewById(R.id.list_add_text);
        SignedInCloud.assertShowsWords(add);
        ScreenInput.press(add);
        saveNewTimer();
        SignedInCloud.waitFor(() -> iot.iot.reported(PLUG).optString("switchTimer").length() == 16);
    }

    /** Saves the timer that the edit screen just opened offers (turn on at its time, every day). */
    private static void saveNewTimer() throws Exception {
        SwitchTimerEditActivity edit = SignedInCloud.show(SwitchTimerEditActivity.class);
        // Waits for the edit model's preference, so that the save press is not made before it
        // exists.
        SignedInCloud.waitFor(() -> edit.mModel.getPreference() != null);
        ScreenInput.press(edit.findViewById(R.id.title_bar_right_text));
    }

    /**
     * Timestamps 0, 100 and 200 ms after one down time; the single move jumps straight from the
     * start point to the end point.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
