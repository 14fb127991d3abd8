package com.melsatra.mynetvue4.ui.device.preference.info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUpgradeActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void newerFirmwareOnTheCloudIsOffered() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFirmware(camera, "1.0.0.1020", null);
        cloud.loadDevices();
        // Published after the device list was read: only the screen's own check finds it.
        cloud.cloud.reportFirmware(camera, "1.0.0.1020", "1.0.0.1100");

        // As the device info screen opens it.
        DeviceUpgradeActivity.Companion.start(RuntimeEnvironment.getApplication(), NvManagers.SERVICE.node().getNode("AAAA000000000001"));
        DeviceUpgradeActivity screen = SignedInCloud.show(DeviceUpgradeActivity.class);

        SignedInCloud.waitFor(() -> screen.findViewById(R.id.btn_show_time_picker).getVisibility() == View.VISIBLE);
        assertEquals("Firmware 1020, newest 1100", ((TextView) screen.findViewById(R.id.txt_upgrade_success)).getText().toString());
    }
}
