/*
 * Robolectric test that switching on the light timer of an IoT camera reaches the device's
 * reported state and shows again on a fresh screen. IotCloud.withDevice builds the signed-in
 * camera with brightness 60 and the light timer ability bit.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.widget.CheckBox;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The light of an AWS IoT camera: its timer is kept in the device shadow. */
@RunWith(RobolectricTestRunner.class)
public class LightSettingsActivityTest {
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
    public void theTimerSwitchedOnIsKeptInTheShadowAndShownOnReopening() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("lightBrightness", 60).put("ability", new JSONObject().put("CN2", 0x02000000 /* light timer */)));
        LightSettingsActivity screen = IotCloud.openGeneralSetting("Front door", R.string.preferences_front_light_title, LightSettingsActivity.class);
        // Waits for the screen's preference so that the switch is live before it is clicked.
        IotCloud.awaitPreference(screen);

        screen.findViewById(R.id.timer).findViewById(R.id.right_switch).performClick();

        // Only the presence of the key is checked, not its value.
        SignedInCloud.waitFor(() -> iot.iot.reported("AAAA000000000001").has("lightTimer"));
        // A new screen from the same intent has to read the state back for the switch to show as
        // checked.
        LightSettingsActivity reopened = SignedInCloud.show(LightSettingsActivity.class, screen.getIntent());
        SignedInCloud.waitFor(() -> ((CheckBox) reopened.findViewById(R.id.timer).findViewById(R.id.right_switch)).isChecked());
    }
}
