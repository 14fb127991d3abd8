/*
 * Checks that the doorbell preference screen, opened from the home row through general settings,
 * stores a maxed speaker volume and a mechanical chime and shows both on reopening. The volume is
 * stored from the drag alone, while the chime goes through the chime screen and a confirmation
 * dialog. Each change is polled at the device's function setting before the screen is reopened.
 * waitForSettings holds the doorbell screen until its model has the preference and the getFunction
 * fragment has closed.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.SeekBar;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NvUiCameraDoorbellPreferenceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void volumeAndChimeFromTheDoorbellsHomeRowAreStoredAndShownAgain() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        SettingsFromHome devices = new SettingsFromHome(cloud);
        // The doorbell starts with chimeType 0, so the chimeType 1 expected after picking
        // Mechanical has to come from the save.
        cloud.cloud.reportFunctionSetting(devices.doorbell, new JSONObject().put("speakerVolume", 20).put("chimeType", 0).put("chimeDuration", 3000));
        GeneralSettingActivity general = devices.open("Porch", "General setting", GeneralSettingActivity.class);
        SignedInCloud.tapText(general.getWindow().getDecorView(), general.getString(R.string.DoorbellPreference_Text_Title));
        NvUiCameraDoorbellPreferenceActivity screen = SignedInCloud.show(NvUiCameraDoorbellPreferenceActivity.class, SignedInCloud.nextStarted(general));
        waitForSettings(screen);
        SettingsFromHome.assertRowsTitled(screen);

        SeekBar bar = screen.findViewById(R.id.speaker_volume).findViewById(R.id.seek_bar);
        // Dragging to the end sets the bar to its max, which is the volume the device must then
        // hold.
        SettingsFromHome.dragToEnd(bar);
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(SettingsFromHome.DOORBELL);
        // No save is pressed for the volume; the wait shows that the drag alone stores it.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).speakerVolume == bar.getMax());
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.chime_setting_title));
        NvUiCameraChimeDurationPreferenceActivity chime = SignedInCloud.show(NvUiCameraChimeDurationPreferenceActivity.class, SignedInCloud.nextStarted(screen));
        SignedInCloud.waitFor(() -> chime.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        SettingsFromHome.assertRowsTitled(chime);
        SignedInCloud.tapText(chime.getWindow().getDecorView(), chime.getString(R.string.DoorbellPreference_ChimeType_Mechanical));
        // Save opens a dialog, and the change is expected only after its positive word, so the
        // test waits until that word is laid out and taps it.
        SignedInCloud.tapText(chime.getWindow().getDecorView(), chime.getString(R.string.Common_Navigation_Text_Save));
        String yes = chime.getString(R.string.DoorbellPreference_UpdateChimeDialog_Positive);
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null);
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes);
        // chimeType 1 is the value expected once Mechanical is confirmed.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).chimeType == 1);

        NvUiCameraDoorbellPreferenceActivity reopened = SignedInCloud.show(NvUiCameraDoorbellPreferenceActivity.class, screen.getIntent());
        waitForSettings(reopened);
        // The reopened bar must sit at its max from the stored volume, and the Mechanical word
        // must be on screen.
        assertEquals(bar.getMax(), ((SeekBar) reopened.findViewById(R.id.speaker_volume).findViewById(R.id.seek_bar)).getProgress());
        assertNotNull(SignedInCloud.findText(reopened.getWindow().getDecorView(), reopened.getString(R.string.DoorbellPreference_ChimeType_Mechanical)));
    }

    /**
     * The model has a preference and the getFunction progress fragment has closed.
     */
    private static void waitForSettings(NvUiCameraDoorbellPreferenceActivity screen) throws Exception {
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
    }
}
