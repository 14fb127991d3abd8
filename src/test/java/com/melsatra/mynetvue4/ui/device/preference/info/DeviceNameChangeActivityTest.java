package com.melsatra.mynetvue4.ui.device.preference.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceNameChangeActivityTest {
    @Rule public final SignedInApp app = new SignedInApp();

    @Test
    public void renamingOnTheInfoScreenReachesTheCloudDeviceList() throws Exception {
        long alice = app.cloud.addAccount("alice@example.com", "secret", "Alice");
        app.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        app.signIn("alice@example.com", "secret");

        DeviceInfoActivity.Companion.start(app.app, "AAAA000000000001");
        DeviceInfoActivity info = app.show(DeviceInfoActivity.class);
        info.findViewById(R.id.item_device_name).performClick();
        Intent rename = shadowOf(info).getNextStartedActivity();
        DeviceNameChangeActivity screen = SignedInApp.show(DeviceNameChangeActivity.class, rename);
        ((EditText) screen.findViewById(R.id.complete_name_et)).setText("Back yard");
        screen.findViewById(R.id.title_bar_right_text).performClick();

        SignedInApp.waitFor(screen::isFinishing);
        assertEquals("Back yard", NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all, 0, null).get(0).deviceName);
    }
}
