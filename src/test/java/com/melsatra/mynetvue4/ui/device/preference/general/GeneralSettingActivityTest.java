package com.melsatra.mynetvue4.ui.device.preference.general;

import static org.junit.Assert.assertTrue;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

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
}
