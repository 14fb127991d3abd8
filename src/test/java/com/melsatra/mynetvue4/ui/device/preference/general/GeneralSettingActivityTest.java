package com.melsatra.mynetvue4.ui.device.preference.general;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void deletingTheDeviceRemovesItFromTheCloud() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        GeneralSettingActivity.start(RuntimeEnvironment.getApplication(), NvManagers.SERVICE.node().getNode("AAAA000000000001"));
        GeneralSettingActivity screen = SignedInCloud.show(GeneralSettingActivity.class);
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.GeneralSetting_Text_DeleteDevice));
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.GeneralSetting_Dialog_DeleteDevice_Positive));

        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all, 0, null).isEmpty());
    }

    @Test
    public void flippingTheVideoIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("flipOn", false).put("speakerVolume", 4));
        cloud.loadDevices();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        GeneralSettingActivity.start(RuntimeEnvironment.getApplication(), node);
        GeneralSettingActivity screen = SignedInCloud.show(GeneralSettingActivity.class);
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        screen.findViewById(R.id.flip).findViewById(R.id.right_switch).performClick();

        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).flipOn);
        assertEquals(4, NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).speakerVolume);
    }

    @Test
    public void theDeviceInfoRowShowsItsTitleAndOpensDeviceInfo() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        GeneralSettingActivity.start(RuntimeEnvironment.getApplication(), NvManagers.SERVICE.node().getNode("AAAA000000000001"));
        GeneralSettingActivity screen = SignedInCloud.show(GeneralSettingActivity.class);
        SignedInCloud.tapText(screen.getWindow().getDecorView(), "Device info");

        assertEquals(DeviceInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
