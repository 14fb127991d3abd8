package addx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.mvvm.DeviceViewModel;
import com.ai.addxbind.devicebind.ui.AddDevice1Activity;
import com.ai.addxbind.devicebind.ui.BindCameraActivity;
import com.ai.addxbind.devicebind.ui.BlankFinishActivity;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.config.product.Product;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxsettings.ADDXSettings;
import com.ai.addxsettings.ui.MotionDetectionActivity;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.R;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;

import java.time.Duration;
import java.util.function.Supplier;

import addxcloud.AddxCloudServer;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The AddX jobs that AddXUtils starts, against the AddX cloud stand-in on this machine. The SDK is
 * set up as its init leaves it once the cloud has answered: ApiClient on the cloud's URL with the
 * user's token.
 */
@RunWith(RobolectricTestRunner.class)
public class AddXUtilsTest {
    private final AddxCloudServer cloud = new AddxCloudServer();
    private final MockWebServer server = new MockWebServer();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // The system creates the SDK's context provider at process start.
        Robolectric.setupContentProvider(MyApp.ContextProvider.class);
        server.setDispatcher(cloud);
        server.start();
        ApiClient.getInstance().init(RuntimeEnvironment.getApplication(), "en", "US", server.url("/").toString(),
                "staging", 0, "other", cloud.signIn(7));
        AddXUtils.INSTANCE.setSdkInitialized(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void deviceSettingsOpenWithTheSettingsFromTheCloud() throws Exception {
        cloud.addDevice(7, new JSONObject().put("serialNumber", "A4X0001").put("deviceName", "Porch")
                        .put("deviceModel", new JSONObject().put("modelName", "CG1").put("canStandby", true)),
                new JSONObject().put("needMotion", 1).put("motionSensitivity", 1));
        NVLocalDeviceNode node = new NVLocalDeviceNode();
        node.serialNumber = "N0001";
        node.onAddX = true;
        node.addXSn = "A4X0001";

        SettingsActivity.start(host, node);

        Intent started = waitFor(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(DeviceSettingActivity.class.getName(), started.getComponent().getClassName());
        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class, started).setup().get();
        assertEquals("Porch", ((TextView) settings.findViewById(R.id.tv_device_name)).getText().toString());
        FlexboxLayout items = settings.findViewById(R.id.group_sport);
        TextView motion = items.getChildAt(0).findViewById(R.id.tv_right_block_value);
        String expected = settings.getString(R.string.level_sensitivity, settings.getString(R.string.high));
        waitFor(() -> expected.equals(motion.getText().toString()) ? motion : null);
    }

    @Test
    public void aDeviceTheCloudDoesNotGiveThisUserOpensNoSettingsAndSaysSo() throws Exception {
        cloud.addDevice(8, new JSONObject().put("serialNumber", "A4X0003").put("deviceName", "Shed"), new JSONObject());
        NVLocalDeviceNode node = new NVLocalDeviceNode();
        node.serialNumber = "N0003";
        node.onAddX = true;
        node.addXSn = "A4X0003";

        SettingsActivity.start(host, node);

        String told = waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals(host.getString(com.melsatra.mynetvue4.R.string.AddxDeviceAuth_Text_GetTokenFailed), told);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void motionDetectionSwitchedOnThereIsSentToTheCloud() throws Exception {
        cloud.addDevice(7, new JSONObject().put("serialNumber", "A4X0002").put("deviceName", "Yard")
                        .put("deviceModel", new JSONObject().put("modelName", "CG1")),
                new JSONObject().put("needMotion", 0).put("needVideo", 1).put("motionSensitivity", 2));
        DeviceBean bean = new DeviceBean();
        bean.setSerialNumber("A4X0002");
        bean.setUserId(7);
        bean.setAdminId(7);
        bean.setRole(1);
        ADDXSettings.startSetting(host, bean);
        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        ((FlexboxLayout) settings.findViewById(R.id.group_sport)).getChildAt(0).performClick();

        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(MotionDetectionActivity.class.getName(), started.getComponent().getClassName());
        MotionDetectionActivity motion = Robolectric.buildActivity(MotionDetectionActivity.class, started).setup().get();
        SwitchCompat detection = ((CommonSettingItemView) motion.findViewById(R.id.switch_motion_detection)).getSwitch();
        waitFor(() -> motion.getCacheConfigOrNull());
        detection.setPressed(true);
        detection.performClick();
        waitFor(() -> cloud.settings("A4X0002").optInt("needMotion") == 1 ? Boolean.TRUE : null);
        assertEquals(2, cloud.settings("A4X0002").getInt("motionSensitivity"));
    }

    @Test
    public void addingAnAddXProductStartsTheBindFlowAtItsFirstStep() throws Exception {
        Product product = new Product();
        product.model = "Vigil_Plus";
        AddDeviceUtils.startup(host, product, FlowType.ADD_DEVICE);

        // The window asks whether to add a new device or a shared one.
        PopupWindow window = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RecyclerView choices = window.getContentView().findViewById(com.melsatra.android.R.id.recycler_view);
        View addNew = waitFor(() -> choices.getChildAt(0));
        // The window drops taps that come within 300 ms of the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        addNew.performClick();

        Intent blank = waitFor(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(BlankFinishActivity.class.getName(), blank.getComponent().getClassName());
        BlankFinishActivity flow = Robolectric.buildActivity(BlankFinishActivity.class, blank).setup().get();
        Intent first = shadowOf(flow).getNextStartedActivityForResult().intent;
        assertEquals(AddDevice1Activity.class.getName(), first.getComponent().getClassName());
        AddDevice1Activity powerOn = Robolectric.buildActivity(AddDevice1Activity.class, first).setup().get();
        // The step fetches the bind code the camera will be given.
        assertEquals(cloud.bindCode(7), waitFor(() -> DeviceViewModel.sBindCode));

        // The person has heard the camera's voice and goes on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        powerOn.findViewById(com.ai.addxbind.R.id.heard_light_on).performClick();
        powerOn.findViewById(com.ai.addxbind.R.id.tv_next).performClick();
        Intent next = waitFor(() -> shadowOf(powerOn).getNextStartedActivity());
        assertEquals(BindCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bootup", next.getStringExtra("PAGE_ACTION_FROM"));
        Robolectric.buildActivity(BindCameraActivity.class, next).setup();
    }

    /** Runs the main looper (its clock too) until the value shows, for at most ten seconds. */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T t = value.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
