/*
 * Robolectric tests of the firmware upgrade screen against a SignedInCloud and, in the first test,
 * an IotCloud started beside it. The first test puts a camera on IoT at version 1020 with 1100
 * offered. It opens the screen from device info, confirms the tip dialog, then waits until the
 * upgrade shows as done and the IoT report carries the new version. The second test starts the
 * screen directly and checks that it finds firmware published after the device list was read.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUpgradeActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * Set only by the test that needs IoT and null otherwise, which is why stop checks it first.
     */
    private IotCloud iot;

    @After
    public void stop() throws Exception {
        if (iot != null) {
            // The IoT cloud is stopped before the account cloud it was started from.
            iot.stop();
        }
        cloud.stop();
    }

    @Test
    public void anIoTCameraUpgradesToTheNewestFirmwareAndTheScreenShowsItDone() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        iot = IotCloud.start(cloud.cloud);
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.putOnIot(camera);
        cloud.cloud.reportFirmware(camera, "1.0.0.1020", "1.0.0.1100");
        iot.iot.report("AAAA000000000001", new JSONObject().put("connected", true).put("romVersion", "1.0.0.1020")
                .put("protocolVersion", new JSONObject().put("client", 100)));
        iot.iot.devices().offerFirmware("AAAA000000000001", "1.0.0.1100");
        DeviceInfoActivity info = IotCloud.openGeneralSetting("Front door", R.string.DeviceInfo_Text_Title, DeviceInfoActivity.class);
        SignedInCloud.tapText(info.getWindow().getDecorView(), info.getString(R.string.DeviceInfo_Text_FirmwareUpdate));
        DeviceUpgradeActivity screen = SignedInCloud.show(DeviceUpgradeActivity.class, SignedInCloud.nextStarted(info));
        // The upgrade button becomes visible only once the screen has the firmware state, so the
        // click waits for it.
        SignedInCloud.waitFor(() -> screen.findViewById(R.id.btn_show_time_picker).getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.btn_show_time_picker).performClick();
        // The tip dialog's first button goes on with the upgrade.
        SignedInCloud.waitFor(() -> {
            NVDialogFragment tip = (NVDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("device-upgrade-tip");
            if (tip == null || tip.getDialog() == null) {
                return false;
            }
            RecyclerView buttons = tip.getDialog().findViewById(R.id.recycler_view);
            // The dialog's list is measured and laid out by hand, 800 wide, so its first row
            // exists to click. Returning false until the dialog is up lets waitFor try again.
            buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            buttons.layout(0, 0, 800, 1000);
            buttons.getChildAt(0).findViewById(R.id.button).performClick();
            return true;
        });

        // The upgrading text shows first, then the success text with the upgrade button gone.
        SignedInCloud.waitFor(() -> screen.findViewById(R.id.txt_upgrading_state).getVisibility() == View.VISIBLE);
        SignedInCloud.waitFor(() -> screen.findViewById(R.id.txt_upgrade_success).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.btn_show_time_picker).getVisibility() == View.GONE);
        // The new version must reach the IoT report, not only the screen.
        assertEquals("1.0.0.1100", iot.iot.reported("AAAA000000000001").getString("romVersion"));
    }

    @Test
    public void newerFirmwareOnTheCloudIsOffered() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // No newest version is given here, so at load time there is nothing to offer.
        cloud.cloud.reportFirmware(camera, "1.0.0.1020", null);
        cloud.loadDevices();
        // Published after the device list was read: only the screen's own check finds it.
        cloud.cloud.reportFirmware(camera, "1.0.0.1020", "1.0.0.1100");

        // As the device info screen opens it.
        DeviceUpgradeActivity.Companion.start(RuntimeEnvironment.getApplication(), NvManagers.SERVICE.node().getNode("AAAA000000000001"));
        DeviceUpgradeActivity screen = SignedInCloud.show(DeviceUpgradeActivity.class);

        SignedInCloud.waitFor(() -> screen.findViewById(R.id.btn_show_time_picker).getVisibility() == View.VISIBLE);
        // Each version shows by its last field: 1.0.0.1020 as 1020 and 1.0.0.1100 as 1100.
        assertEquals("Firmware 1020, newest 1100", ((TextView) screen.findViewById(R.id.txt_upgrade_success)).getText().toString());
    }
}
