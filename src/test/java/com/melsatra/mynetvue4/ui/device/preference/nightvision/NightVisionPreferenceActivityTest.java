package com.melsatra.mynetvue4.ui.device.preference.nightvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Night vision of an AWS IoT camera, kept in its device shadow. */
@RunWith(RobolectricTestRunner.class)
public class NightVisionPreferenceActivityTest {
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
    public void alwaysOffIsKeptInTheShadowAndShownOnReopening() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("nightVisionMode", 0).put("ability", new JSONObject().put("CN2", 0x2000 /* night vision mode */)));
        HomeActivity home = IotCloud.home("Front door");
        GeneralSettingActivity general = IotCloud.openSettings(home, "Front door", home.getString(R.string.GeneralSetting_Text_Title), GeneralSettingActivity.class);

        SignedInCloud.waitFor(() -> SignedInCloud.findText(general.getWindow().getDecorView(), "Auto") != null);
        SignedInCloud.tapText(general.getWindow().getDecorView(), general.getString(R.string.NightVisionModePreference_Text_Title));
        NightVisionPreferenceActivity picker = SignedInCloud.show(NightVisionPreferenceActivity.class, SignedInCloud.nextStarted(general));
        IotCloud.awaitPreference(picker);
        SignedInCloud.tapText(picker.getWindow().getDecorView(), "Always off");
        SignedInCloud.tapText(picker.getWindow().getDecorView(), picker.getString(R.string.Common_Navigation_Text_Save));
        SignedInCloud.waitFor(picker::isFinishing);

        assertEquals(2, iot.iot.reported("AAAA000000000001").getInt("nightVisionMode"));
        NightVisionPreferenceActivity reopened = SignedInCloud.show(NightVisionPreferenceActivity.class, picker.getIntent());
        SignedInCloud.waitFor(() -> ((CheckBox) ((android.view.View) SignedInCloud.findText(reopened.getWindow().getDecorView(), "Always off")
                .getParent()).findViewById(R.id.checkbox)).isChecked());
    }
}
