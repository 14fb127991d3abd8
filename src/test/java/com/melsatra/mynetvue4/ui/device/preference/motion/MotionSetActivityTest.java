/*
 * Robolectric test of the motion settings screen reached from the home row through
 * SettingsFromHome. The device reports only sensitivity 2, and motion starts off. The test
 * switches motion on and checks that the stored sensitivity and hours are unchanged. It then drags
 * the sensitivity bar to its end and waits for the stored value to reach the bar's max. A reopened
 * screen must show the switch on and the bar at max, with waitForSettings as the ready check
 * before each screen is read.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.SeekBar;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionSetActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void motionAndSensitivityFromTheHomeRowAreStoredAndShownAgain() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        SettingsFromHome devices = new SettingsFromHome(cloud);
        // The device reports its sensitivity; its other settings are as it reports them from the start.
        cloud.cloud.reportFunctionSetting(devices.camera, new JSONObject().put("sensitivity", 2));
        MotionSetActivity screen = devices.open("Front door", "Motion setting", MotionSetActivity.class);
        waitForSettings(screen);
        // Motion starts off because the report did not turn it on.
        assertFalse(screen.mModel.getPreference().on);
        SettingsFromHome.assertRowsTitled(screen);

        screen.findViewById(R.id.motion_switch).findViewById(R.id.right_switch).performClick();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(SettingsFromHome.CAMERA);
        // Polls until the device service holds motionOn as true after the switch click.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).motionOn);
        // Turning motion on keeps the sensitivity and the hours the device reported.
        assertEquals(2, NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).sensitivity);
        assertEquals("00:00-23:59", NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).alarmTimePeriod);
        SettingsFromHome.assertRowsTitled(screen);
        SeekBar sensitivity = screen.findViewById(R.id.sensitivity_bar).findViewById(R.id.seek_bar);
        SettingsFromHome.dragToEnd(sensitivity);
        // The target is the bar's own max, so the test holds whatever range the screen gives the
        // bar.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).sensitivity == sensitivity.getMax());

        // A new screen from the same intent must take its values from storage, not from the old
        // views.
        MotionSetActivity reopened = SignedInCloud.show(MotionSetActivity.class, screen.getIntent());
        waitForSettings(reopened);
        assertTrue(((CheckBox) reopened.findViewById(R.id.motion_switch).findViewById(R.id.right_switch)).isChecked());
        assertEquals(sensitivity.getMax(), ((SeekBar) reopened.findViewById(R.id.sensitivity_bar).findViewById(R.id.seek_bar)).getProgress());
    }

    /** Read done: the preference is in and its progress dialog is gone. */
    private static void waitForSettings(MotionSetActivity screen) throws Exception {
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
    }
}
