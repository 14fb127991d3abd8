/*
 * Robolectric test of the manual light timer, opened from the light timer settings screen. The
 * device reports manualTimerParam 30 and pirTimerParam 60. The test checks that the rows are
 * titled, clicks the manual row, waits for the read, picks the third choice and saves. It then
 * polls until manualTimerParam is 300 and checks that pirTimerParam is still 60.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import static org.junit.Assert.assertEquals;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceLightTimerSettingsActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void choosingTheManualLightTimeIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("manualTimerParam", 30).put("pirTimerParam", 60));
        cloud.loadDevices();
        // The node is read after loadDevices; its deviceID and webEndpoint are the keys for the
        // function-setting lookups below.
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        DeviceLightTimerSettingsActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        DeviceLightTimerSettingsActivity timers = SignedInCloud.show(DeviceLightTimerSettingsActivity.class);
        SettingsFromHome.assertRowsTitled(timers);
        timers.findViewById(R.id.item_manual_timer).performClick();
        ManualLightTimerPreferenceActivity screen = SignedInCloud.show(ManualLightTimerPreferenceActivity.class);
        // Ready once the preference is loaded and the "getFunction" progress fragment is gone;
        // clicking earlier could hit a list not yet filled.
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Laid out on a tall screen, so that all the choices show.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        // The third choice: five minutes.
        list.getChildAt(2).performClick();
        // The test waits until the choice has enabled the save button before clicking it.
        SignedInCloud.waitFor(() -> screen.findViewById(R.id.title_bar_right_text).isEnabled());
        screen.findViewById(R.id.title_bar_right_text).performClick();

        // Five minutes is stored as 300, so the value is in seconds. Polling is used because the
        // save lands later.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).manualTimerParam == 300);
        // The PIR timer stays as the device reported it.
        assertEquals(60, NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).pirTimerParam);
    }
}
