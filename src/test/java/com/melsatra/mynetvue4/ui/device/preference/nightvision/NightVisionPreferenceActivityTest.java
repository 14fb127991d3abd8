/*
 * Checks that night vision and sound detection, two settings in one camera's device shadow, are
 * each saved without losing the other. IotCloud builds a camera whose shadow reports mode 0 and
 * sound detection off at sensitivity 40, with ability bits that make both rows appear. Both
 * settings are reached from the general settings screen opened from the home row. Night vision is
 * set to "Always off" and saved, then sound detection is switched on, and a reopened night vision
 * picker must still show the earlier choice.
 */
package com.melsatra.mynetvue4.ui.device.preference.nightvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Night vision of an AWS IoT camera, kept in its device shadow beside its other settings. */
@RunWith(RobolectricTestRunner.class)
public class NightVisionPreferenceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * Null until the test builds the camera, so stop() only stops it when it was made.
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
    public void alwaysOffThenNoiseDetectionOnAreBothKeptAndShownOnReopening() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("nightVisionMode", 0).put("soundDetect", new JSONObject().put("on", false).put("sensitivity", 40))
                        .put("ability", new JSONObject().put("CN2", 0x2000 /* night vision mode */).put("VI", 0x100 /* sound detection */)));
        HomeActivity home = IotCloud.home("Front door");
        GeneralSettingActivity general = IotCloud.openSettings(home, "Front door", home.getString(R.string.GeneralSetting_Text_Title), GeneralSettingActivity.class);

        // The tap waits until the text "Auto" has appeared on the general screen, so its rows have
        // been filled in.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(general.getWindow().getDecorView(), "Auto") != null);
        SignedInCloud.tapText(general.getWindow().getDecorView(), general.getString(R.string.NightVisionModePreference_Text_Title));
        // Built from the intent the general screen started, as a tap on that row would open it.
        NightVisionPreferenceActivity picker = SignedInCloud.show(NightVisionPreferenceActivity.class, SignedInCloud.nextStarted(general));
        IotCloud.awaitPreference(picker);
        SignedInCloud.tapText(picker.getWindow().getDecorView(), "Always off");
        SignedInCloud.tapText(picker.getWindow().getDecorView(), picker.getString(R.string.Common_Navigation_Text_Save));
        SignedInCloud.waitFor(picker::isFinishing);
        // Saving "Always off" is reported to the shadow as 2.
        assertEquals(2, iot.iot.reported("AAAA000000000001").getInt("nightVisionMode"));

        // Another setting of the shadow, opened next, shows what the shadow keeps (off), and switching it on keeps its sensitivity.
        SignedInCloud.tapText(general.getWindow().getDecorView(), general.getString(R.string.setting_noice_detection));
        SoundDetectionPreferencesActivity noise = SignedInCloud.show(SoundDetectionPreferencesActivity.class, SignedInCloud.nextStarted(general));
        IotCloud.awaitPreference(noise);
        CheckBox noiseSwitch = noise.findViewById(R.id.status_switch).findViewById(R.id.right_switch);
        assertFalse(noiseSwitch.isChecked());
        noiseSwitch.performClick();
        SignedInCloud.waitFor(() -> iot.iot.reported("AAAA000000000001").getJSONObject("soundDetect").getBoolean("on"));
        // The sensitivity of 40 is still there after the switch, so turning detection on does not
        // reset the other field of the same object.
        assertEquals(40, iot.iot.reported("AAAA000000000001").getJSONObject("soundDetect").getInt("sensitivity"));

        // Reopened from the first picker's intent, so it reads the shadow again after the sound
        // detection change.
        NightVisionPreferenceActivity reopened = SignedInCloud.show(NightVisionPreferenceActivity.class, picker.getIntent());
        SignedInCloud.waitFor(() -> ((CheckBox) ((android.view.View) SignedInCloud.findText(reopened.getWindow().getDecorView(), "Always off")
                .getParent()).findViewById(R.id.checkbox)).isChecked());
    }
}
