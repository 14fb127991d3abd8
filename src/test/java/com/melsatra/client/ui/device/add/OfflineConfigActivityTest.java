package com.melsatra.client.ui.device.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The last page of giving an offline device a new Wi-Fi: it waits until the cloud stand-in says the
 * device is online on the Wi-Fi it was given, then ends the Wi-Fi setup.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineConfigActivityTest {
    private static final String SERIAL = "1000123412341234";
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void theDeviceOnlineOnTheNewWiFiEndsTheSetup() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, SERIAL, "Front door");
        cloud.loadDevices();
        Application app = RuntimeEnvironment.getApplication();
        DeviceOfflineWiFiConfigActivity.start(app, SERIAL, "General setting");
        DeviceOfflineWiFiConfigActivity settings = SignedInCloud.show(DeviceOfflineWiFiConfigActivity.class);
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(com.melsatra.mynetvue4.R.string.WiFiSetting_Text_StartOfflineWiFiConfig));
        // the flow as the Wi-Fi and QR code pages leave it: the Wi-Fi typed in and the device's address in the LAN
        FlowConfig flow = next(app).getParcelableExtra(RoutingAction.PARAM_FLOW_CONFIG);
        flow.withWifiSSID("home").model.withIP("127.0.0.1:36868");
        // the device has read the QR code and joined that Wi-Fi
        cloud.cloud.deviceJoinedWiFi(SERIAL, "home");

        AddDeviceUtils.performAction(app, flow, "@router(/AddDeviceV3/CheckWiFiConfigurationResult)");
        Intent intent = next(app);
        assertEquals(OfflineConfigActivity.class.getName(), intent.getComponent().getClassName());
        OfflineConfigActivity page = SignedInCloud.show(OfflineConfigActivity.class, intent);

        String success = app.getString(R.string.WiFiConfigResult_Text_ConnectSuccess);
        SignedInCloud.waitFor(() -> SignedInCloud.findText(page.getWindow().getDecorView(), success) != null);
        SignedInCloud.waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(sent -> AddDeviceUtils.ACTION_TERMINATE_WIFI_CONFIG.equals(sent.getAction())));
    }

    private static Intent next(Application app) throws Exception {
        SignedInCloud.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
