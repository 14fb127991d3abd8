/*
 * Checks that switching on sound detection is written to the camera's device shadow and shown when
 * the screen opens again. The shadow starts with detection off at sensitivity 50, and its ability
 * bit makes the setting appear; the screen is opened through the general settings of the home row.
 * After the switch is pressed the test waits for the shadow to report it, checks the layout, then
 * reopens the screen from the same intent and reads the switch.
 */
package com.melsatra.mynetvue4.ui.device.preference.sounddetect;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sound detection of an AWS IoT camera, kept in its device shadow. */
@RunWith(RobolectricTestRunner.class)
public class SoundDetectionPreferencesActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * Null until the camera is built, so stop() checks it first.
     */
    private IotCloud iot;

    @After
    public void stop() throws Exception {
        if (iot != null) {
            iot.stop();
        }
        cloud.stop();
    }

    @Test
    public void switchingItOnIsKeptInTheShadowAndShownOnReopening() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("soundDetect", new JSONObject().put("on", false).put("sensitivity", 50))
                        .put("ability", new JSONObject().put("VI", 0x100 /* sound detection */)));
        SoundDetectionPreferencesActivity screen = IotCloud.openGeneralSetting("Front door", R.string.setting_noice_detection, SoundDetectionPreferencesActivity.class);
        IotCloud.awaitPreference(screen);

        screen.findViewById(R.id.status_switch).findViewById(R.id.right_switch).performClick();

        SignedInCloud.waitFor(() -> iot.iot.reported("AAAA000000000001").getJSONObject("soundDetect").getBoolean("on"));
        // The title bar on top; the sensitivity bar, shown now, has its label.
        assertEquals(0, screen.findViewById(R.id.title_bar).getTop());
        SettingsFromHome.assertRowsTitled(screen);
        SoundDetectionPreferencesActivity reopened = SignedInCloud.show(SoundDetectionPreferencesActivity.class, screen.getIntent());
        SignedInCloud.waitFor(() -> ((CheckBox) reopened.findViewById(R.id.status_switch).findViewById(R.id.right_switch)).isChecked());
    }
}
