package com.melsatra.client.ui.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melsatra.android.router.Router;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.ui.device.add.router.RouterPathUtils;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.client.ui.qrcode.QRCodeUtils;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.utils.AppUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The add-device flow as the home screen starts it: the product list, the product's first page, the
 * Wi-Fi page and its QR code, binding the camera in the cloud stand-in and naming it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddDeviceFlowTest {
    private static final String SERIAL = "1000123412341234";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // The router keeps the application it was started with; each test has an application of its own.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    @Test
    public void addingADeviceShowsTheProductList() {
        AppUtils.INSTANCE.startAddDeviceFlow(app);
        Intent intent = waitForStarted(null);
        assertEquals(ProductsActivity.class.getName(), intent.getComponent().getClassName());

        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1);
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals(app.getString(R.string.adddev_product_camera), name.getText().toString());
    }

    @Test
    public void choosingAProductOpensTheFirstPageOfItsFlow() {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        RecyclerView list = products.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.item_root));

        Intent intent = waitForStarted(products);
        assertEquals(ShowCaseActivity.class.getName(), intent.getComponent().getClassName());
        ShowCaseActivity page = Robolectric.buildActivity(ShowCaseActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title_text);
        assertEquals(app.getString(R.string.adddev_title_power_on), title.getText().toString());
    }

    @Test
    public void theTypedDeviceIdLeadsToTheWiFiPage() {
        // the power-on page's "next" opens the scanner, as the product's flow names it
        AddDeviceUtils.startup(app, AddDeviceUtils.getAnyProductInfo(app), FlowType.ADD_DEVICE);
        ShowCaseActivity powerOn = Robolectric.buildActivity(ShowCaseActivity.class, waitForStarted(null)).setup().get();
        tap(powerOn.findViewById(R.id.positive_btn));
        Intent intent = waitForStarted(powerOn);
        assertEquals(ScanDeviceIDActivity.class.getName(), intent.getComponent().getClassName());
        // the user lets the scanner use the camera
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        ScanDeviceIDActivity scanner = Robolectric.buildActivity(ScanDeviceIDActivity.class, intent).setup().get();

        tap(scanner.findViewById(R.id.negative_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.device_id_et) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.device_id_et)).setText(" " + SERIAL + " ");
        String ok = app.getString(R.string.AddDevice_Dialog_EnterDeviceID_Positive);
        waitUntil(() -> SignedInCloud.findText(dialog, ok) != null);
        SignedInCloud.tapText(dialog, ok);

        intent = waitForStarted(scanner);
        assertEquals(InputWiFiInfoActivity.class.getName(), intent.getComponent().getClassName());
        FlowConfig flow = intent.getParcelableExtra(RoutingAction.PARAM_FLOW_CONFIG);
        assertEquals(SERIAL, flow.getSerialNumber());
    }

    @Test
    public void theWiFiTypedInIsShownAsAQrCode() throws Exception {
        connectToWiFi("home");
        // the scanner hands the serial number it read to the flow, which opens the Wi-Fi page
        AddDeviceUtils.startAddDeviceFlow(app, new FlowConfig(FlowType.ADD_DEVICE).withFootprint("/AddDeviceV3/DeviceIDScanner"), SERIAL);
        Intent intent = waitForStarted(null);
        assertEquals(InputWiFiInfoActivity.class.getName(), intent.getComponent().getClassName());

        InputWiFiInfoActivity wifi = Robolectric.buildActivity(InputWiFiInfoActivity.class, intent).setup().get();
        ((EditText) wifi.findViewById(R.id.ssid_pwd)).setText("pass1234");
        tap(wifi.findViewById(R.id.positive_btn));

        intent = waitForStarted(null);
        assertEquals(QRCodeImageActivity.class.getName(), intent.getComponent().getClassName());
        QRCodeImageActivity qr = Robolectric.buildActivity(QRCodeImageActivity.class, intent).setup().get();
        ImageView image = qr.findViewById(R.id.image);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(QRCodeUtils.getWiFiConfigMessage("home", "pass1234", AddDeviceUtils.INSTANCE.getLocalLanguage(app)),
                decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void everyPageOfTheBundledFlowsReachesAScreen() throws Exception {
        org.json.JSONObject flows = new org.json.JSONObject(com.melsatra.android.utils.RxUtils.INSTANCE.readAssetString(app, "AddDevice/flows/Generic.json"));
        for (String part : new String[]{"AddDevice", "WiFiConfig"}) {
            for (java.util.Iterator<String> it = flows.getJSONObject(part).getJSONObject("routers").keys(); it.hasNext(); ) {
                com.alibaba.android.arouter.facade.Postcard page = Router.with(RouterPathUtils.transform("Generic", it.next()));
                com.alibaba.android.arouter.core.LogisticsCenter.completion(page);
                assertTrue(page.getPath(), Activity.class.isAssignableFrom(page.getDestination()));
            }
        }
    }

    private void connectToWiFi(String ssid) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Reads the QR code as a camera would: the clear modules show the white page behind them. */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), m = 8;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] page = new int[(w + 2 * m) * (h + 2 * m)];
        java.util.Arrays.fill(page, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                page[(y + m) * (w + 2 * m) + x + m] = (p >>> 24) == 0 ? 0xFFFFFFFF : p;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(w + 2 * m, h + 2 * m, page);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Map.of(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
    }

    /** A person looks at the screen before tapping (the app's clicks drop taps that come too soon). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Lets the app's threads and main looper run until a screen is started (by the app or by from). */
    private Intent waitForStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = from == null ? null : shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(app).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void waitUntil(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.get()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
