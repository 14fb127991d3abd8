package com.melsatra.mynetvue4.ui.device.preference.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareDeviceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void sharingWithAnotherAccountAddsItToTheDeviceSharings() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addAccount("bob@example.com", "hunter22", "Bob");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        ShareDeviceActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        ShareDeviceActivity share = SignedInCloud.show(ShareDeviceActivity.class);
        share.findViewById(R.id.empty_icon).performClick();
        ShareDeviceToUserActivity screen = SignedInCloud.show(ShareDeviceToUserActivity.class, shadowOf(share).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("bob@example.com");
        screen.findViewById(R.id.right_text).performClick();

        SignedInCloud.waitFor(screen::isFinishing);
        assertEquals("bob@example.com", NvManagers.SERVICE.device().getSharingList(camera).get(0).toUsername);
    }
}
