package com.melsatra.client.ui.device.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.mynetvue4.SignedInCloud;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Binding a camera that has joined the Wi-Fi: the app asks the cloud stand-in to bind it to the
 * signed-in user, then opens the naming page, whose name is sent to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingActivityTest {
    private static final String SERIAL = "1000123412341234";
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void theCameraIsBoundToTheUserAndNamed() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        Application app = RuntimeEnvironment.getApplication();
        // the flow as the earlier pages leave it: the scanned camera, the Wi-Fi it was given and its address in the LAN
        AddDeviceUtils.startAddDeviceFlow(app, new FlowConfig(FlowType.ADD_DEVICE).withFootprint("/AddDeviceV3/DeviceIDScanner"), SERIAL);
        FlowConfig flow = next(app).getParcelableExtra(RoutingAction.PARAM_FLOW_CONFIG);
        flow.withWifiSSID("home").model.withIP("127.0.0.1:36868");
        // the camera has joined that Wi-Fi and registers itself with the key it makes from it
        cloud.cloud.cameraOnline(SERIAL, md5("home127.0.0.1:36868"));

        AddDeviceUtils.performAction(app, flow, "@router(/AddDeviceV3/BindingDevice)");
        Intent binding = next(app);
        assertEquals(DeviceBindingActivity.class.getName(), binding.getComponent().getClassName());
        SignedInCloud.show(DeviceBindingActivity.class, binding);

        Intent naming = next(app);
        assertEquals(NameDeviceActivity.class.getName(), naming.getComponent().getClassName());
        assertEquals(app.getString(R.string.device_name_default), NvManagers.SERVICE.device().getDevice(SERIAL).deviceName);
        NameDeviceActivity page = SignedInCloud.show(NameDeviceActivity.class, naming);
        RecyclerView names = page.findViewById(R.id.recycler_view);
        SignedInCloud.waitFor(() -> names.getChildCount() > 1);
        names.getChildAt(0).findViewById(R.id.name_cb).performClick();
        page.findViewById(R.id.positive_btn).performClick();

        SignedInCloud.waitFor(() -> app.getString(R.string.adddev_name_front_door).equals(NvManagers.SERVICE.device().getDevice(SERIAL).deviceName));
    }

    private static Intent next(Application app) throws Exception {
        SignedInCloud.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
