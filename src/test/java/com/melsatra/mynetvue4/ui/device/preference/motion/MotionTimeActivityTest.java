/*
 * Robolectric test of the motion alarm hours screen. The device reports motion off and hours
 * 8:00-17:00. The test checks that each bar's handle draws its word, drags the end handle far past
 * the bar's edge and saves. It then polls until the stored period is 8:00-24:00 with motion on.
 * draw captures text by handing the view a Canvas whose drawText only collects strings.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionTimeActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    /** Draws the view and returns the words it writes (a bar's handle). */
    private static String draw(View view) {
        StringBuilder words = new StringBuilder();
        // Only drawText is overridden, so the result holds nothing but the strings drawn.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                words.append(text);
            }
        });
        return words.toString();
    }

    @Test
    public void draggingTheEndToMidnightIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("motionOn", false).put("alarmTimePeriod", "8:00-17:00"));
        cloud.loadDevices();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        MotionTimeActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        MotionTimeActivity screen = SignedInCloud.show(MotionTimeActivity.class);
        // Ready once the preference is loaded and the "getFunction" progress fragment is gone.
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        View start = screen.findViewById(R.id.time_set_start);
        View end = screen.findViewById(R.id.time_set_end);
        // The bars show the device's hours when drawn, each handle with its own word.
        assertEquals("Start", draw(start));
        assertEquals("End", draw(end));
        SettingsFromHome.assertRowsTitled(screen);
        // The end bar dragged all the way.
        long now = SystemClock.uptimeMillis();
        // Down at x 400 on the bar, then move and up at x -5000, far outside it, so the handle
        // ends at its limit whatever the bar's width.
        end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 50, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, -5000, 50, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, -5000, 50, 0));
        // The returned text is dropped; the call only has the bar draw once more after the drag
        // and before the save.
        draw(end);
        screen.findViewById(R.id.title_bar_right_text).performClick();

        // Both the period and motionOn must match, and polling is used because the save lands
        // later.
        SignedInCloud.waitFor(() -> {
            NVLocalDeviceFunctionSetting kept = NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint);
            // Saving a time turns motion detection on.
            return "8:00-24:00".equals(kept.alarmTimePeriod) && kept.motionOn;
        });
    }
}
