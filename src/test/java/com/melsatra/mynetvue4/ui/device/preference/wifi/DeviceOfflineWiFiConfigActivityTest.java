/*
 * Checks that the offline Wi-Fi setup screen, started as the general settings would start it for a
 * camera, moves on to the Wi-Fi input screen when its start text is tapped. The camera is added
 * and the device list loaded first, so the screen can find it by its id.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsatra.client.ui.device.add.InputWiFiInfoActivity;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceOfflineWiFiConfigActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void startingTheOfflineSetupAsksForTheWiFi() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        // As the general settings open it for an offline camera.
        DeviceOfflineWiFiConfigActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001", "General setting");
        DeviceOfflineWiFiConfigActivity screen = SignedInCloud.show(DeviceOfflineWiFiConfigActivity.class);
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.WiFiSetting_Text_StartOfflineWiFiConfig));

        AtomicReference<Intent> started = new AtomicReference<>();
        // The started intent is taken from the application and polled until one appears, since it
        // may be started after the tap has returned.
        SignedInCloud.waitFor(() -> {
            started.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null;
        });
        assertEquals(InputWiFiInfoActivity.class.getName(), started.get().getComponent().getClassName());
    }
}
