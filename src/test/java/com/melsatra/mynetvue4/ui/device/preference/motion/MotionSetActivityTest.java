package com.melsatra.mynetvue4.ui.device.preference.motion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionSetActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void turningMotionDetectionOnIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("motionOn", false).put("sensitivity", 50).put("alarmTimePeriod", "00:00-23:59"));
        cloud.loadDevices();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        MotionSetActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        MotionSetActivity screen = SignedInCloud.show(MotionSetActivity.class);
        // Read done: the preference is in and its progress dialog is gone.
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        assertFalse(screen.mModel.getPreference().on);
        screen.findViewById(R.id.motion_switch).findViewById(R.id.right_switch).performClick();

        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).motionOn);
        // Kept as it was sent: the other settings stay as the device reported them.
        assertEquals("00:00-23:59", NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).alarmTimePeriod);
    }
}
