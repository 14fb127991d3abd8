package com.melsatra.mynetvue4.ui.device.preference.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void sharingWithAnUnknownAccountIsRefusedAndTheScreenStays() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        ShareDeviceToUserActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        ShareDeviceToUserActivity screen = SignedInCloud.show(ShareDeviceToUserActivity.class);
        ((EditText) screen.findViewById(R.id.edit_name)).setText("nobody@example.com");
        screen.findViewById(R.id.right_text).performClick();

        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && screen.getSupportFragmentManager().findFragmentByTag("loading") == null);
        assertFalse(screen.isFinishing());
        assertTrue(NvManagers.SERVICE.device().getSharingList(camera).isEmpty());
    }
}
