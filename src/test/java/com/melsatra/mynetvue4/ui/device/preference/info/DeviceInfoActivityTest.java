/*
 * Robolectric test that signs a user in, adds one device to the cloud and loads the device list.
 * It then opens DeviceInfoActivity for that serial and checks that the serial, the device name and
 * the signed-in email all appear as text on its window.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    /**
     * Runs after each test even when an assertion fails, so the cloud started in the test is
     * always stopped.
     */
    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void showsTheDeviceFromTheCloudList() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // The list is loaded before the screen starts, so the screen can find the added device in
        // it.
        cloud.loadDevices();

        DeviceInfoActivity.Companion.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        View screen = SignedInCloud.show(DeviceInfoActivity.class).getWindow().getDecorView();

        assertNotNull(SignedInCloud.findText(screen, "AAAA000000000001"));
        assertNotNull(SignedInCloud.findText(screen, "Front door"));
        assertNotNull(SignedInCloud.findText(screen, "alice@example.com"));
    }
}
