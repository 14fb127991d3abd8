/*
 * Covers the general settings screen and the pages it opens, each test starting from a signed-in
 * cloud and checking the result where it is stored. Two tests run an IoT camera through IotCloud
 * and check the state the device reports there. The others use cloud-registered devices and read
 * function settings, the device list or the device info page through NvManagers. The usual flow is
 * to act on the screen, poll the store with SignedInCloud.waitFor, then reopen the screen from its
 * own intent and check that it shows the stored value. stop() tears down the IoT cloud, when a
 * test made one, before the main cloud.
 */
package com.melsatra.mynetvue4.ui.device.preference.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * Only the IoT tests assign this; it stays null otherwise, which is why stop() checks it.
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
    public void sleepOfAnIoTCameraIsObeyedAndShownOnReopening() throws Exception {
        // The camera reports sleep as false along with the sleep ability, so the sleep row is
        // offered and one click on its switch turns sleep on.
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("sleep", false).put("ability", new JSONObject().put("CN2", 0x800 /* sleep */)));
        HomeActivity home = IotCloud.home("Front door");
        GeneralSettingActivity screen = IotCloud.openSettings(home, "Front door", home.getString(R.string.GeneralSetting_Text_Title), GeneralSettingActivity.class);
        // Holds the test until the screen has the device's settings, so the switch click acts on
        // loaded state.
        IotCloud.awaitPreference(screen);

        screen.findViewById(R.id.sleep).findViewById(R.id.right_switch).performClick();

        // Reads the state the device reported to the IoT cloud rather than the app's view, polling
        // until sleep is true.
        SignedInCloud.waitFor(() -> iot.iot.reported("AAAA000000000001").getBoolean("sleep"));
        GeneralSettingActivity reopened = SignedInCloud.show(GeneralSettingActivity.class, screen.getIntent());
        SignedInCloud.waitFor(() -> ((CheckBox) reopened.findViewById(R.id.sleep).findViewById(R.id.right_switch)).isChecked());
    }

    @Test
    public void aSleepPeriodPickedOnItsPageIsSavedWithTheTitleBarsSaveAndListed() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("ability", new JSONObject().put("CN2", 0x800 /* sleep */)));
        SleepTimerActivity list = IotCloud.openGeneralSetting("Front door", R.string.SleepTimerPreference_Text_Title, SleepTimerActivity.class);
        IotCloud.awaitPreference(list);
        // Pressing the empty-list icon opens the page for a new sleep period.
        ScreenInput.press(list.findViewById(R.id.empty_icon));
        SleepTimePeriodActivity period = SignedInCloud.show(SleepTimePeriodActivity.class, SignedInCloud.nextStarted(list));
        IotCloud.awaitPreference(period);
        // Start at 22 and end at 6 crosses midnight, which is why the list later shows the end on
        // the next day.
        pickHour(period, R.string.start_str, 22);
        pickHour(period, R.string.end_str, 6);
        View save = period.findViewById(R.id.title_bar_right_text);
        // The title bar's save must show its words before it is pressed.
        SignedInCloud.assertShowsWords(save);
        ScreenInput.press(save);

        // On, every day, from 22:00 to 06:00.
        SignedInCloud.waitFor(() -> "00d02dff".equals(iot.iot.reported("AAAA000000000001").optString("sleepTimer")));
        // The page finishes once the save is done; the list is reopened from its own intent and
        // must show the period in 12-hour form.
        SignedInCloud.waitFor(period::isFinishing);
        SleepTimerActivity listed = SignedInCloud.show(SleepTimerActivity.class, list.getIntent());
        SignedInCloud.waitFor(() -> SignedInCloud.findText(listed.getWindow().getDecorView(), "10:00 PM-(next day)6:00 AM") != null);
    }

    /** Taps the page's row titled so, sets the hour in the picker it opens, and confirms. */
    private static void pickHour(SleepTimePeriodActivity page, int row, int hour) {
        SignedInCloud.tapText(page.getWindow().getDecorView(), page.getString(row));
        // The picker opens in a popup window, so its views are found through the application's
        // latest popup rather than the activity.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((PlayerTimePicker) window.findViewById(R.id.player_time_picker)).setHour(hour);
        ((PlayerTimePicker) window.findViewById(R.id.player_time_picker)).setMinute(0);
        // The minute is set to 0 before OK, so each pick is a whole hour such as 22:00.
        ScreenInput.press(window.findViewById(R.id.btn_ok));
    }

    @Test
    public void deletingTheDeviceRemovesItFromTheCloud() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        // The device only has to exist in the cloud for this test, so nothing else is reported for
        // it.
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        // The screen is started straight with the node, without going through the home screen.
        GeneralSettingActivity.start(RuntimeEnvironment.getApplication(), NvManagers.SERVICE.node().getNode("AAAA000000000001"));
        GeneralSettingActivity screen = SignedInCloud.show(GeneralSettingActivity.class);
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.GeneralSetting_Text_DeleteDevice));
        // Cancel closes the dialog; the row asks again.
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.GeneralSetting_Dialog_DeleteDevice_Negative));
        // After Cancel no RemoveDevice fragment exists, so nothing was deleted.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("RemoveDevice"));
        // Advances the main looper by one second before the row is tapped a second time, which
        // must open a fresh dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.GeneralSetting_Text_DeleteDevice));
        // Each button the dialog shows has its word.
        SettingsFromHome.assertRowsTitled(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.GeneralSetting_Dialog_DeleteDevice_Positive));

        // Polls the remote list of all devices until it is empty, since this was the only device
        // added.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all, 0, null).isEmpty());
    }

    @Test
    public void flipAndSpeakerVolumeFromTheHomeRowAreStoredAndShownAgain() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        SettingsFromHome devices = new SettingsFromHome(cloud);
        // devices.open reaches the screen through the home row of the camera named Front door.
        GeneralSettingActivity general = devices.open("Front door", "General setting", GeneralSettingActivity.class);
        waitForSettings(general);
        SettingsFromHome.assertRowsTitled(general);

        // One click turns flip on and the drag sets the volume to max; both are expected to be
        // stored without pressing save.
        general.findViewById(R.id.flip).findViewById(R.id.right_switch).performClick();
        SeekBar volume = general.findViewById(R.id.speaker_volume).findViewById(R.id.seek_bar);
        SettingsFromHome.dragToEnd(volume);

        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(SettingsFromHome.CAMERA);
        // Both values are read from the same node's function setting, so the wait ends only when
        // both have arrived.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).flipOn
                && NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).speakerVolume == volume.getMax());
        GeneralSettingActivity reopened = SignedInCloud.show(GeneralSettingActivity.class, general.getIntent());
        waitForSettings(reopened);
        assertTrue(((CheckBox) reopened.findViewById(R.id.flip).findViewById(R.id.right_switch)).isChecked());
        assertEquals(volume.getMax(), ((SeekBar) reopened.findViewById(R.id.speaker_volume).findViewById(R.id.seek_bar)).getProgress());
    }

    /** The screen has read the device's settings and closed its progress dialog. */
    private static void waitForSettings(GeneralSettingActivity screen) throws Exception {
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
    }

    @Test
    public void theDeviceInfoRowOpensDeviceInfoWithTheFirmwareAndNetworkTheDeviceReports() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        // Firmware, the Wi-Fi ability and a joined network are all reported before loadDevices, so
        // the node is built with them.
        long camera = cloud.cloud.addDevice(cloud.userId, "2114000000000001", "Front door");
        cloud.cloud.reportFirmware(camera, "2.1.0", "2.1.0");
        cloud.cloud.reportAbility(camera, new JSONObject().put("CN", 0x20 /* Wi-Fi */).toString());
        cloud.cloud.deviceJoinedWiFi("2114000000000001", "HomeNet");
        cloud.loadDevices();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("2114000000000001");
        // The expected firmware text is taken from the node's short form, so the check matches
        // what the app displays.
        String firmware = node.getShortFirmware();
        // The app reads each device's live info as it lists it.
        SignedInCloud.waitFor(() -> "HomeNet".equals(node.wifiSSID));

        // The general screen is started straight for this node.
        GeneralSettingActivity.start(RuntimeEnvironment.getApplication(), node);
        GeneralSettingActivity screen = SignedInCloud.show(GeneralSettingActivity.class);
        // Reading the general settings (which carry no firmware) leaves the firmware as reported.
        waitForSettings(screen);
        SignedInCloud.tapText(screen.getWindow().getDecorView(), "Device info");

        // Tapping Device info starts DeviceInfoActivity, and that started intent is what is shown
        // here.
        DeviceInfoActivity info = SignedInCloud.show(DeviceInfoActivity.class, shadowOf(screen).getNextStartedActivity());
        assertNotNull(SignedInCloud.findText(info.getWindow().getDecorView(), firmware));
        // The model reads as its name.
        assertNotNull(SignedInCloud.findText(info.getWindow().getDecorView(), "Home camera"));
        // The network it is on, from the device's live info.
        assertNotNull(SignedInCloud.findText(info.getWindow().getDecorView(), "HomeNet"));
        // The Wi-Fi's MAC, which the device list does not carry, is asked of the cloud.
        View wlanMac = (View) SignedInCloud.findText(info.getWindow().getDecorView(), info.getString(R.string.DeviceInfo_Text_WLANMAC)).getParent();
        // The MAC row is found by its label and checked through its parent; the wait lasts until
        // the row is shown and its right text is six pairs of uppercase hex digits joined by
        // colons.
        SignedInCloud.waitFor(() -> wlanMac.isShown()
                && ((TextView) wlanMac.findViewById(R.id.right_text)).getText().toString().matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
    }
}
