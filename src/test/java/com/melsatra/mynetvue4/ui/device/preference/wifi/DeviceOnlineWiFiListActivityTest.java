package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi list of an online AWS IoT camera, which the camera answers over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class DeviceOnlineWiFiListActivityTest {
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
    public void listsTheNetworksTheCameraSees() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door", new JSONObject());
        iot.iot.devices().seesWiFi("AAAA000000000001", "Garden net", -50, 5 /* WPA2 */);
        iot.iot.devices().seesWiFi("AAAA000000000001", "Cafe", -80, 1 /* open */);
        DeviceOnlineWiFiListActivity list = IotCloud.openGeneralSetting("Front door", R.string.setting_wifi, DeviceOnlineWiFiListActivity.class);

        SignedInCloud.waitFor(() -> SignedInCloud.findText(list.getWindow().getDecorView(), "Garden net") != null
                && SignedInCloud.findText(list.getWindow().getDecorView(), "Cafe") != null);
    }
}
