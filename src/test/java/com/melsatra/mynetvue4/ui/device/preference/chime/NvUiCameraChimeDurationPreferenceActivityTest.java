package com.melsatra.mynetvue4.ui.device.preference.chime;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.IntentBuilder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NvUiCameraChimeDurationPreferenceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void choosingADigitalChimeIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("chimeType", 2).put("chimeDuration", 0).put("speakerVolume", 4));
        cloud.loadDevices();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        // As the doorbell settings screen opens it.
        new IntentBuilder(RuntimeEnvironment.getApplication(), NvUiCameraChimeDurationPreferenceActivity.class)
                .serialNum("AAAA000000000001").start(RuntimeEnvironment.getApplication());
        NvUiCameraChimeDurationPreferenceActivity screen = SignedInCloud.show(NvUiCameraChimeDurationPreferenceActivity.class);
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        // The items under the title bar: digital, mechanical, none, duration.
        ViewGroup items = (ViewGroup) screen.findViewById(R.id.title_bar).getParent();
        items.getChildAt(1).performClick();
        screen.findViewById(R.id.title_bar_right_text).performClick();
        String yes = screen.getString(R.string.DoorbellPreference_UpdateChimeDialog_Positive);
        // The dialog's buttons show once its list is laid out.
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null);
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes);

        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).chimeType == 0);
        // A digital chime rings a second unless the device said otherwise.
        assertEquals(1000, NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).chimeDuration);
    }
}
