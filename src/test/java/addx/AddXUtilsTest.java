package addx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.addxbase.mvvm.DeviceViewModel;
import com.ai.addxbind.devicebind.ui.AddDevice1Activity;
import com.ai.addxbind.devicebind.ui.BindCameraActivity;
import com.ai.addxbind.devicebind.ui.BlankFinishActivity;
import com.ai.addxbind.devicebind.ui.CableWireChooseActivity;
import com.ai.addxbind.devicebind.ui.ChooseWifiActivity;
import com.ai.addxbind.devicebind.ui.AddDeviceQRCodeActivity;
import com.ai.addxbind.devicebind.ui.BindNetworkActivity;
import com.ai.addxbind.devicebind.ui.ConnResultActivity;
import com.ai.addxbind.devicebind.ui.SetDeviceNameActivity;
import android.widget.ImageView;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertTrue;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.config.product.Product;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import org.robolectric.RuntimeEnvironment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxsettings.R;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The AddX jobs from home, against the cloud stand-in and the AddX cloud stand-in: the app gets an
 * AddX token from its cloud, the SDK starts at the token's endpoint, and each screen talks to the
 * AddX cloud. The signed-in user has one AddX camera, "Porch".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class AddXUtilsTest {
    private long alice;
    private ActivityController<HomeActivity> home;

    @Before
    public void signInAndOpenHome() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        // The system creates the SDK's context provider at process start.
        Robolectric.setupContentProvider(MyApp.ContextProvider.class);
        SignedInCloud.awaitAppStart();
        alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.addx.addDevice((int) alice, new JSONObject().put("serialNumber", "A4X0001").put("deviceName", "Porch")
                        .put("modelNo", "CG1").put("deviceModel", new JSONObject().put("modelName", "CG1").put("canStandby", true)),
                new JSONObject().put("needMotion", 1).put("needVideo", 1).put("motionSensitivity", 1));
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_username), "alice@example.com");
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_pwd), "secret1");
        ScreenInput.press(login.findViewById(com.melsatra.mynetvue4.R.id.top_btn));
        SignedInCloud.waitFor(login::isFinishing);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Home has listed the AddX devices, with the SDK started for them.
        waitForText(home.get(), "Porch");
        SignedInCloud.waitFor(AddXUtils.INSTANCE::isSdkInitialized);
    }

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void homeListsTheAddXCameraAndItsSettingsOpenWithTheSettingsFromTheAddXCloud() throws Exception {
        View row = waitForText(home.get(), "Porch");

        ScreenInput.press(controlBarButton(row, 6));

        DeviceSettingActivity settings = SignedInCloud.show(DeviceSettingActivity.class, nextStarted(home.get(), DeviceSettingActivity.class));
        assertEquals("Porch", ((TextView) settings.findViewById(R.id.tv_device_name)).getText().toString());
        TextView motion = ((FlexboxLayout) settings.findViewById(R.id.group_sport)).getChildAt(0).findViewById(R.id.tv_right_block_value);
        String expected = settings.getString(R.string.level_sensitivity, settings.getString(R.string.high));
        SignedInCloud.waitFor(() -> expected.equals(motion.getText().toString()));
    }

    @Test
    public void anAddXCameraBoundThroughTheAddXPagesShowsOnHome() throws Exception {
        Product product = new Product();
        product.model = "Vigil_Plus";
        AddDeviceUtils.startup(home.get(), product, FlowType.ADD_DEVICE);
        // The window asks whether to add a new device or a shared one.
        PopupWindow window = AddXUtilsTest.<PopupWindow>until(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RecyclerView choices = window.getContentView().findViewById(com.melsatra.android.R.id.recycler_view);
        View addNew = until(() -> choices.getChildAt(0));
        ScreenInput.press(addNew);

        BlankFinishActivity flow = SignedInCloud.show(BlankFinishActivity.class, nextStarted(home.get(), BlankFinishActivity.class));
        AddDevice1Activity powerOn = SignedInCloud.show(AddDevice1Activity.class, shadowOf(flow).getNextStartedActivityForResult().intent);
        // The step fetches the bind code the camera will be given.
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.bindCode((int) alice).equals(DeviceViewModel.sBindCode));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The person has heard the camera's voice and goes on.
        ScreenInput.press(powerOn.findViewById(com.ai.addxbind.R.id.heard_light_on));
        ScreenInput.press(powerOn.findViewById(com.ai.addxbind.R.id.tv_next));
        BindCameraActivity findCamera = SignedInCloud.show(BindCameraActivity.class, nextStarted(powerOn, BindCameraActivity.class));
        ScreenInput.press(findCamera.findViewById(com.ai.addxbind.R.id.heard_scan_qr));
        ScreenInput.press(findCamera.findViewById(com.ai.addxbind.R.id.tv_next));
        // Over Wi-Fi, not a cable.
        CableWireChooseActivity connection = SignedInCloud.show(CableWireChooseActivity.class, nextStarted(findCamera, CableWireChooseActivity.class));
        ScreenInput.press(connection.findViewById(com.ai.addxbind.R.id.wire_title_root));
        ChooseWifiActivity wifi = SignedInCloud.show(ChooseWifiActivity.class, nextStarted(connection, ChooseWifiActivity.class));
        ScreenInput.type(wifi.findViewById(com.ai.addxbind.R.id.et_wifi), "HomeNet");
        ScreenInput.type(wifi.findViewById(com.ai.addxbind.R.id.et_wifi_password), "wifi-secret");
        ScreenInput.press(wifi.findViewById(com.ai.addxbind.R.id.tv_next));
        ScreenInput.press(ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right));
        AddDeviceQRCodeActivity qr = SignedInCloud.show(AddDeviceQRCodeActivity.class, nextStarted(wifi, AddDeviceQRCodeActivity.class));
        ImageView code = qr.findViewById(com.ai.addxbind.R.id.qr_code);
        SignedInCloud.waitFor(() -> code.getDrawable() != null);

        // The camera reads the code, joins the Wi-Fi and reports to the AddX cloud with the code.
        assertTrue(CloudTestApplication.addx.cameraJoined(DeviceViewModel.sBindCode, "A4X0002", "CG1"));
        ConnResultActivity connecting = SignedInCloud.show(ConnResultActivity.class, nextStarted(qr, ConnResultActivity.class));
        SetDeviceNameActivity naming = SignedInCloud.show(SetDeviceNameActivity.class, nextStarted(connecting, SetDeviceNameActivity.class));
        ScreenInput.type(naming.findViewById(com.ai.addxbind.R.id.et_device_name), "Garden cam");
        ScreenInput.press(naming.findViewById(com.ai.addxbind.R.id.tv_next));
        BindNetworkActivity signal = SignedInCloud.show(BindNetworkActivity.class, nextStarted(naming, BindNetworkActivity.class));
        ScreenInput.press(signal.findViewById(com.ai.addxbind.R.id.tv_next));

        // Home, on top again, refreshes its list.
        home.newIntent(nextStarted(signal, HomeActivity.class));
        waitForText(home.get(), "Garden cam");
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        System.out.println("DEBUG " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    static <T> T until(java.util.function.Supplier<T> value) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            found.set(value.get());
            return found.get() != null;
        });
        return found.get();
    }

    /** The row's control bar button at the index (playback, events, power, settings as the bar lays them out). */
    static View controlBarButton(View row, int index) {
        while (findType(row, DeviceListItemControlBar.class) == null) {
            row = (View) row.getParent();
        }
        return ((ViewGroup) findType(row, DeviceListItemControlBar.class).getChildAt(0)).getChildAt(index);
    }

    static <T extends View> T findType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the next screen of the type that the activity starts (skipping others it starts, such as permission requests). */
    static Intent nextStarted(Activity activity, Class<?> type) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                    next.set(started);
                }
            }
            return next.get() != null;
        });
        return next.get();
    }

    /** The text on the activity's screen, once shown (lists draw their rows on a frame, so the clock moves on between looks). */
    static View waitForText(Activity activity, String text) throws Exception {
        AtomicReference<View> found = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found.set(SignedInCloud.findText(activity.getWindow().getDecorView(), text));
            return found.get() != null;
        });
        return found.get();
    }
}
