/*
 * Runs the add-device flow end to end under Robolectric. Each test signs in, opens home, picks a
 * category and a product, then walks each page the app starts. `show` checks every page's activity
 * class and title layout, and `next` finds the next started intent on the page's own queue or on
 * the application's. The phone's Wi-Fi state is set through the connectivity and Wi-Fi shadows in
 * `joinPhoneTo`. Device objects listen on ports handed to the app as system properties, and `stop`
 * clears those after each test. Successful flows end in `bindAndName` and `assertHomeShows`, which
 * deliver the last intent to the same home activity and wait for the device's name there.
 */
package com.melsatra.client.ui.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import nvdevice.Camera;
import nvdevice.EspDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Adding a device from home, through its product's pages, against the device stand-ins on this
 * machine (the app's LAN and ESP settings point at them) and the cloud stand-in; "Done" ends on home,
 * which shows the new device; going back from a Wi-Fi step and on again shows that step again. Texts
 * are measured as on a phone's screen (native graphics), so a page's title is seen to keep clear of
 * its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CloudTestApplication.class, qualifiers = "w360dp-h640dp")
public class DeviceBindingActivityTest {
    /**
     * Maps SSID "home" to the password the tests type on the Wi-Fi page. Every Camera and
     * EspDevice built here gets this map.
     */
    private static final Map<String, String> NETWORKS = Map.of("home", "pass1234");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller, not just an activity, so `assertHomeShows` can hand the final intent
     * to this same home through `newIntent`.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Set only by the tests that build a camera; it stays null otherwise, which `stop` checks
     * before stopping it.
     */
    private Camera camera;
    /**
     * Set only by the smart-plug test that builds an EspDevice; null in every other test.
     */
    private EspDevice plug;

    /**
     * Signs in through the real login page, then builds home from the intent login started.
     * `awaitAppStart` comes before `addAccount`, so the account is added once the test application
     * is up.
     */
    @Before
    public void signInAndOpenHome() throws Exception {
        SignedInCloud.awaitAppStart();
        CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_username), "alice@example.com");
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_pwd), "secret1");
        ScreenInput.press(login.findViewById(com.melsatra.mynetvue4.R.id.top_btn));
        // Login's start of home is read only after login is finishing, so the intent is already
        // queued on its shadow.
        SignedInCloud.waitFor(login::isFinishing);
        // Home is built from login's own intent, so it gets whatever extras login put on it.
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Drops intents queued on the application during sign-in. `next` falls back to the
        // application's queue, so a leftover one would be returned in place of the page a test
        // expects.
        shadowOf(app).clearNextStartedActivities();
        // The phone starts on a connected Wi-Fi network whose SSID matches the one key of
        // NETWORKS. Its BSSID differs from the plug's access point set in
        // `findThePlugsAccessPoint`.
        joinPhoneTo("home", "00:00:00:00:00:01", "192.168.1.20");
    }

    /**
     * Cleanup runs after each test, including failed ones.
     */
    @After
    public void stop() throws Exception {
        // System properties are JVM-wide and outlive the test, so a port left set could point the
        // next test's app at a device that has stopped.
        System.clearProperty("nv.lan.discovery.port");
        System.clearProperty("nv.esp.port");
        if (camera != null) {
            camera.stop();
        }
        if (plug != null) {
            plug.stop();
        }
        CloudTestApplication.stop();
    }

    @Test
    public void aCameraReadsTheQrCodeAndIsAdded() throws Exception {
        // The camera's serial is the same 16-digit ID typed in the dialog below, so the flow ends
        // by binding this camera.
        camera = new Camera("1000123412341234", CloudTestApplication.cloud, NETWORKS);
        // Set before any add page is opened.
        System.setProperty("nv.lan.discovery.port", String.valueOf(camera.lanPort()));
        Activity powerOn = openProduct(R.string.adddev_category_camera, R.string.adddev_product_camera);
        // The power-on page's positive button leads to the ID scanner.
        ScreenInput.press(powerOn.findViewById(R.id.positive_btn));
        // Granted before the scanner page is created, so the page starts with camera access
        // already given.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = show(ScanDeviceIDActivity.class, powerOn);

        // the ID typed by hand: a short one is refused, the whole one taken
        ScreenInput.press(scanner.findViewById(R.id.negative_btn));
        // Waits for the dialog that holds the ID field, not merely any latest dialog.
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.device_id_et) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String ok = app.getString(R.string.AddDevice_Dialog_EnterDeviceID_Positive);
        // Its positive text must be found before it can be tapped by text.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(dialog, ok) != null);
        assertTrue(SignedInCloud.findText(dialog, app.getString(R.string.AddDevice_Dialog_EnterDeviceID_Title)).isShown());
        // "1000123" has seven digits, and `AddDeviceUtilsTest` shows only 16 digits pass, so the
        // dialog stays open and shows the invalid-ID tip.
        ScreenInput.type(dialog.findViewById(R.id.device_id_et), "1000123");
        SignedInCloud.tapText(dialog, ok);
        assertEquals(app.getString(R.string.AddDevice_Dialog_EnterDeviceID_InvalidDeviceID),
                ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        // The full 16 digits, the camera's own serial, which the dialog accepts.
        ScreenInput.type(dialog.findViewById(R.id.device_id_et), "1000123412341234");
        SignedInCloud.tapText(dialog, ok);

        // The Wi-Fi page's intent is taken from the scanner's queue or the application's,
        // whichever holds it.
        ActivityController<InputWiFiInfoActivity> wifi = typeTheWiFiPassword(scanner, "pass1234");
        // back from the QR code to the Wi-Fi page, and on again
        ScreenInput.press(backToTheWiFiPage(wifi, show(QRCodeImageActivity.class, wifi.get())));
        // A second QR page is started when "Connect to Wi-Fi" is pressed again; only this one's
        // code is shown to the camera.
        Activity qr = showQrCodeToTheCamera(show(QRCodeImageActivity.class, wifi.get()));

        // Pressed once the camera has read the code, moving on to binding.
        ScreenInput.press(qr.findViewById(R.id.positive_btn));
        // Row 0 of the suggested names is chosen, which is why home must then show the "front
        // door" name.
        Activity naming = bindAndName(show(DeviceBindingActivity.class, qr), 0);
        // Each page of the flow is passed on, so each must be finishing once home is reached.
        assertHomeShows(naming, app.getString(R.string.adddev_name_front_door), powerOn, scanner, qr);
    }

    @Test
    public void anIndoorCamerasWiFiIsSentAgainAfterGoingBack() throws Exception {
        Activity powerOn = openProduct(R.string.adddev_category_camera, R.string.adddev_product_indoor_camera);
        ScreenInput.press(powerOn.findViewById(R.id.positive_btn));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanDeviceIDActivity scanner = show(ScanDeviceIDActivity.class, powerOn);
        // The recognized ID is handed straight to the scanner, with no camera preview involved;
        // "scan" is passed as given.
        scanner.handleRecognizedDeviceID("1100123412341234", "scan");
        // "pass 1234" has a space, so pressing Connect brings up the dialog about it.
        ActivityController<InputWiFiInfoActivity> wifi = typeTheWiFiPassword(scanner, "pass 1234");

        // a password with a space is asked about: "Edit" stays to retype it, "Continue" goes on
        ScreenInput.press(passwordDialogButton("Edit"));
        // After "Edit", the whole password is selected, from 0 to its length, ready to be typed
        // over.
        TextView password = wifi.get().findViewById(R.id.ssid_pwd);
        assertEquals(0, password.getSelectionStart());
        assertEquals(password.length(), password.getSelectionEnd());
        // "Edit" starts no page from the Wi-Fi page.
        assertNull(shadowOf(wifi.get()).getNextStartedActivity());
        // Pressing Connect again with the same password asks again, and "Continue" then goes on.
        ScreenInput.press(wifi.get().findViewById(R.id.positive_btn));
        ScreenInput.press(passwordDialogButton("Continue"));

        // back from sending the Wi-Fi settings, and on again
        ScreenInput.press(backToTheWiFiPage(wifi, show(SmartLinkActivity.class, wifi.get())));
        // The password still has its space, so coming back and pressing Connect asks once more.
        ScreenInput.press(passwordDialogButton("Continue"));
        Activity sending = show(SmartLinkActivity.class, wifi.get());
        // Confirms the page reached is the Wi-Fi sending step, by its title.
        assertEquals(app.getString(R.string.adddev_title_smart_link), ((TextView) sending.findViewById(R.id.title_text)).getText().toString());

        // the person gives up: close, shown with its word, asks first, then closes the add pages
        SignedInCloud.assertShowsWords(sending.findViewById(R.id.title_close_label));
        ScreenInput.press(sending.findViewById(R.id.title_close));
        // Closing asks first; the quit button is found by its text in the latest dialog.
        String quit = app.getString(R.string.AddDevice_Dialog_Interrupt_Positive);
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), quit) != null);
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), quit);
        // Quitting finishes the sending page and the product's first page together.
        SignedInCloud.waitFor(() -> sending.isFinishing() && powerOn.isFinishing());
    }

    @Test
    public void aDoorbellIsAddedWithItsChime() throws Exception {
        // The doorbell is a Camera with its own serial, registered with the same cloud and
        // networks.
        camera = new Camera("2000123412341234", CloudTestApplication.cloud, NETWORKS);
        System.setProperty("nv.lan.discovery.port", String.valueOf(camera.lanPort()));
        Activity powerOn = openProduct(R.string.adddev_category_doorbell, R.string.adddev_product_doorbell);
        // the doorbell's first page tells about its chime
        ScreenInput.press(powerOn.findViewById(R.id.negative_btn));
        Activity intro = show(DoorBellChimeIntroActivity.class, powerOn);
        assertTrue(SignedInCloud.findText(intro.getWindow().getDecorView(), app.getString(R.string.adddev_chime_intro)) != null);
        // Back closes only the intro; the power-on page stays, and its positive button is pressed
        // next.
        ScreenInput.press(intro.findViewById(R.id.title_back));
        assertTrue(intro.isFinishing());

        ScreenInput.press(powerOn.findViewById(R.id.positive_btn));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanDeviceIDActivity scanner = show(ScanDeviceIDActivity.class, powerOn);
        scanner.handleRecognizedDeviceID("2000123412341234", "scan");
        ActivityController<InputWiFiInfoActivity> wifi = typeTheWiFiPassword(scanner, "pass1234");
        Activity qr = showQrCodeToTheCamera(show(QRCodeImageActivity.class, wifi.get()));
        ScreenInput.press(qr.findViewById(R.id.positive_btn));

        // Row 1 of the suggested names is chosen, so home must show the "back door" name.
        Activity naming = bindAndName(show(DeviceBindingActivity.class, qr), 1);
        // once named, the doorbell's chime is set
        NvUiCameraChimeDurationPreferenceActivity chime = show(NvUiCameraChimeDurationPreferenceActivity.class, naming);
        // By the time the chime page is shown, the naming page is finishing.
        assertTrue(naming.isFinishing());
        // Backing out of the chime page returns home, so `assertHomeShows` reads the home intent
        // from the chime page.
        chime.onBackPressed();
        assertHomeShows(chime, app.getString(R.string.adddev_name_back_door), powerOn, scanner, qr);
    }

    @Test
    public void aSmartPlugJoinsTheWiFiFromItsAccessPointAndIsAdded() throws Exception {
        // The plug takes a token and has two ports: one for its own service and one for LAN
        // discovery. Both are put into properties before the flow opens.
        plug = new EspDevice("3000123412341234", "plug-token", CloudTestApplication.cloud, NETWORKS);
        System.setProperty("nv.esp.port", String.valueOf(plug.port()));
        System.setProperty("nv.lan.discovery.port", String.valueOf(plug.lanPort()));
        Activity powerOn = openProduct(R.string.adddev_category_smart_home, R.string.adddev_product_plug);
        ScreenInput.press(powerOn.findViewById(R.id.positive_btn));
        // The plug's positive button leads to the connect page, not the QR scanner used for
        // cameras.
        Activity connect = show(EspConnectActivity.class, powerOn);

        // the phone finds the plug's access point and joins it
        ScanResult accessPoint = findThePlugsAccessPoint();
        // The phone joins the access point with the same SSID and BSSID the scan reported, so its
        // connection matches that scan result.
        joinPhoneTo("renviza_plug", accessPoint.BSSID, "192.168.4.2");
        // Receivers for scan results are told new results are there, so the connect page can react
        // to the plug's access point.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        Activity networks = show(EspWiFiListActivity.class, connect);
        RecyclerView list = networks.findViewById(R.id.wifi_list);
        // Waits until the network list shows exactly one row, then presses that row.
        SignedInCloud.waitFor(() -> list.getChildCount() == 1);
        ScreenInput.press(list.getChildAt(0));
        String next = app.getString(R.string.AddDevice_Dialog_EnterSSID_Positive);
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), next) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The Wi-Fi password goes into the dialog's field, then its positive text is tapped.
        ScreenInput.type(dialog.findViewById(R.id.password1), "pass1234");
        SignedInCloud.tapText(dialog, next);

        Activity result = show(EspWiFiConfigResultActivity.class, networks);
        // Row 0 of the suggested names, so home must show the "living room" name.
        Activity naming = bindAndName(show(DeviceBindingActivity.class, result), 0);
        assertHomeShows(naming, app.getString(R.string.adddev_name_living_room), powerOn, connect, result);
    }

    @Test
    public void aNameTypedOnAfterTappingASuggestedOneIsTheNameGiven() throws Exception {
        camera = new Camera("1000123412341234", CloudTestApplication.cloud, NETWORKS);
        System.setProperty("nv.lan.discovery.port", String.valueOf(camera.lanPort()));
        Activity powerOn = openProduct(R.string.adddev_category_camera, R.string.adddev_product_camera);
        ScreenInput.press(powerOn.findViewById(R.id.positive_btn));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanDeviceIDActivity scanner = show(ScanDeviceIDActivity.class, powerOn);
        scanner.handleRecognizedDeviceID("1000123412341234", "scan");
        ActivityController<InputWiFiInfoActivity> wifi = typeTheWiFiPassword(scanner, "pass1234");
        Activity qr = showQrCodeToTheCamera(show(QRCodeImageActivity.class, wifi.get()));
        ScreenInput.press(qr.findViewById(R.id.positive_btn));

        // Binding and naming are shown directly, not through `bindAndName`, because here the name
        // is typed rather than chosen from a row.
        NameDeviceActivity naming = show(NameDeviceActivity.class, show(DeviceBindingActivity.class, qr));
        RecyclerView names = naming.findViewById(R.id.recycler_view);
        // More than two rows must be laid out before row 0 is tapped, the same wait `bindAndName`
        // uses.
        SignedInCloud.waitFor(() -> names.getChildCount() > 2);
        // a name typed, a suggested name tapped, then the typing goes on in the same field
        TextView field = naming.findViewById(R.id.add_name_tv);
        // The field gets focus first so the typed text goes into it.
        field.requestFocus();
        ScreenInput.type(field, "Porch");
        // A suggested name is tapped between the two typings.
        ScreenInput.press(names.getChildAt(0).findViewById(R.id.name_cb));
        // The field ends as "Porch light", the name `assertHomeShows` then expects on home.
        ScreenInput.type(field, "Porch light");
        View done = naming.findViewById(R.id.positive_btn);
        SignedInCloud.waitFor(done::isEnabled);
        ScreenInput.press(done);
        assertHomeShows(naming, "Porch light", powerOn, scanner, qr);
    }

    @Test
    public void aSmartPlugWhoseAccessPointThePhoneDoesNotJoinEndsInFailure() throws Exception {
        Activity powerOn = openProduct(R.string.adddev_category_smart_home, R.string.adddev_product_plug);
        ScreenInput.press(powerOn.findViewById(R.id.positive_btn));
        Activity connect = show(EspConnectActivity.class, powerOn);

        // the phone finds the plug's access point but stays on its own Wi-Fi through every check
        findThePlugsAccessPoint();
        // The broadcast reports the plug's access point, but the phone never joins it.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        String failed = app.getString(R.string.AddDevice_Text_ConnectingDeviceAndroidFailed);
        // The flow gives up on the connect page, which shows the failure text.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(connect.getWindow().getDecorView(), failed) != null);
    }

    /** The phone's Wi-Fi scan finds the plug's access point. */
    private ScanResult findThePlugsAccessPoint() {
        // SSID "renviza_plug" is the one the plug test later joins with `joinPhoneTo`.
        ScanResult accessPoint = new ScanResult();
        accessPoint.SSID = "renviza_plug";
        // This BSSID differs from the one the phone joins in setup, so the two networks can be
        // told apart.
        accessPoint.BSSID = "00:00:00:00:00:02";
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // This replaces the scan results with a single access point.
        shadowOf(wifiManager).setScanResults(List.of(accessPoint));
        // Returned so the caller can join the phone using its BSSID.
        return accessPoint;
    }

    /** From home's add button: the category, then the product, then the product's first page. */
    private Activity openProduct(int category, int product) throws Exception {
        // The image at the right of home's title bar opens the add-device flow.
        ScreenInput.press(home.get().findViewById(com.melsatra.mynetvue4.R.id.title_bar_right_image));
        // No page is passed, so `next` takes the intent from the application's queue. The category
        // list and the product list are both ProductsActivity.
        ProductsActivity categories = show(ProductsActivity.class, null);
        tapRow(categories, category);
        ProductsActivity products = show(ProductsActivity.class, null);
        tapRow(products, product);
        // ShowCaseActivity is the product's power-on page that each test starts from.
        return show(ShowCaseActivity.class, null);
    }

    /**
     * Waits until a row of the list shows the given string resource, then presses that text view's
     * parent.
     */
    private void tapRow(Activity page, int name) throws Exception {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The lambda can only capture effectively final locals, so the found view is passed out
        // through the reference.
        AtomicReference<View> row = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            row.set(SignedInCloud.findText(list, app.getString(name)));
            return row.get() != null;
        });
        ScreenInput.press((View) row.get().getParent());
    }

    /** The Wi-Fi page (its band told once), with the Wi-Fi's password typed and "Connect to Wi-Fi" pressed. */
    private ActivityController<InputWiFiInfoActivity> typeTheWiFiPassword(Activity scanner, String text) throws Exception {
        Intent intent = next(scanner);
        assertEquals(InputWiFiInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Built here rather than through `show`, so the controller is kept for `backToTheWiFiPage`
        // to pause and resume.
        ActivityController<InputWiFiInfoActivity> wifi = Robolectric.buildActivity(InputWiFiInfoActivity.class, intent).setup();
        // Moves the main looper on by one second so delayed work runs before the band notice is
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one shown view carries the 2.4 GHz notice; a second copy, or none, fails.
        assertEquals(1, shownTexts(wifi.get().getWindow().getDecorView(), app.getString(R.string.AddDevice_Text_OnlySupport2GHzBand)));
        TextView password = wifi.get().findViewById(R.id.ssid_pwd);
        // The empty field shows the password placeholder as its hint.
        assertEquals(app.getString(R.string.AddDevice_Text_WiFiPwdPlaceholder), password.getHint().toString());
        ScreenInput.type(password, text);
        ScreenInput.press(wifi.get().findViewById(R.id.positive_btn));
        return wifi;
    }

    /** Back from the page after the Wi-Fi page to the Wi-Fi page; returns its "Connect to Wi-Fi". */
    private View backToTheWiFiPage(ActivityController<InputWiFiInfoActivity> wifi, Activity page) throws Exception {
        // Back on the page must finish it.
        ScreenInput.press(page.findViewById(R.id.title_back));
        assertTrue(page.isFinishing());
        // Robolectric does not resume the page below when the top one finishes, so the Wi-Fi page
        // is paused and resumed by hand.
        wifi.pause().resume();
        TextView connect = wifi.get().findViewById(R.id.positive_btn);
        // After coming back, the button still reads "Connect to Wi-Fi".
        assertEquals(app.getString(R.string.AddDevice_Text_ConnectWiFi), connect.getText().toString());
        return connect;
    }

    /** How many views under the view show the text. */
    private static int shownTexts(View view, String text) {
        // A view counts as 1 only if it is a shown TextView whose text has the same characters.
        // `contentEquals` compares CharSequence content, so styled text still matches. Example: a
        // shown copy and a hidden copy of the same text give 1.
        int count = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        // The `instanceof` test is part of the loop condition, so a view that is not a group stops
        // at once with its own count.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shownTexts(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /** The button that shows the words in the dialog that asks about a password with a space. */
    private View passwordDialogButton(String text) throws Exception {
        String title = app.getString(R.string.AddDevice_Dialog_PwdContainSpace_Title);
        // The dialog must be showing and hold both its title and the button text, so a different
        // dialog with the same word does not match.
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View button = SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Climbs from the matched text up its parents to the first view with a click listener,
        // which is what gets pressed.
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        return button;
    }

    /** The QR code with the Wi-Fi, which the camera reads. */
    private Activity showQrCodeToTheCamera(Activity qr) throws Exception {
        ImageView code = qr.findViewById(R.id.image);
        // Waits until the image holds a bitmap, meaning the code has been drawn.
        SignedInCloud.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        // The camera's `look` must return true for this bitmap; only tests that built a camera
        // call this.
        assertTrue(camera.look(((BitmapDrawable) code.getDrawable()).getBitmap()));
        return qr;
    }

    /** The binding page waits for the device online, then the naming page: no name, no "Done"; a chosen name is sent. */
    private Activity bindAndName(DeviceBindingActivity binding, int name) throws Exception {
        NameDeviceActivity naming = show(NameDeviceActivity.class, binding);
        View done = naming.findViewById(R.id.positive_btn);
        // "Done" is visible but disabled before any name is chosen.
        assertEquals(View.VISIBLE, done.getVisibility());
        assertFalse(done.isEnabled());
        RecyclerView names = naming.findViewById(R.id.recycler_view);
        // More than two rows must be laid out, so the index passed in (0 or 1) has a row.
        SignedInCloud.waitFor(() -> names.getChildCount() > 2);
        // The row's checkbox is pressed, not the row itself.
        ScreenInput.press(names.getChildAt(name).findViewById(R.id.name_cb));
        SignedInCloud.waitFor(done::isEnabled);
        ScreenInput.press(done);
        return naming;
    }

    /** The last page returns home, asking it to refresh its list, and the add pages close; home then lists the device. */
    private void assertHomeShows(Activity last, String deviceName, Activity... addPages) throws Exception {
        Intent intent = next(last);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Defaults to false, so an intent without the refresh flag fails too.
        assertTrue(intent.getBooleanExtra(RoutingAction.PARAM_REFRESH_DEVICE_LIST, false));
        // The last page finishes first, then each add page passed in.
        SignedInCloud.waitFor(last::isFinishing);
        for (Activity page : addPages) {
            SignedInCloud.waitFor(page::isFinishing);
        }
        // The intent goes to the existing home, as a re-launch of a running activity would.
        home.newIntent(intent);
        SignedInCloud.waitFor(() -> {
            // Each check moves the main looper on by 50 ms, so posted work, such as the list
            // refresh, can run while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return SignedInCloud.findText(home.get().getWindow().getDecorView(), deviceName) != null;
        });
    }

    /** Shows the page that the app starts next (from the page, or through the router); its title keeps clear of its buttons. */
    private <T extends Activity> T show(Class<T> type, Activity from) throws Exception {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The page is created from the intent, then its title bar is measured.
        T page = SignedInCloud.show(type, intent);
        TextView title = page.findViewById(R.id.title_text);
        // Only a title that exists and is shown is checked; the check then also needs the back and
        // help views.
        if (title != null && title.isShown()) {
            // The title's left edge must not be left of the back button's right edge. Native
            // graphics give text real widths, so a long title would fail here.
            assertTrue(title.getText() + " clear of back", title.getLeft() >= page.findViewById(R.id.title_back).getRight());
            // Likewise its right edge must not pass the help button's left edge.
            assertTrue(title.getText() + " clear of help", title.getRight() <= page.findViewById(R.id.title_custom_service).getLeft());
        }
        return page;
    }

    /**
     * Returns the next intent started from the page, or else from the application, for pages
     * started through the router with the application context.
     */
    private Intent next(Activity from) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            // With no page given, only the application's queue is read.
            next.set(from == null ? null : shadowOf(from).getNextStartedActivity());
            if (next.get() == null) {
                next.set(shadowOf(app).getNextStartedActivity());
            }
            return next.get() != null;
        });
        return next.get();
    }

    /**
     * Makes the active network a connected Wi-Fi network and sets the SSID, BSSID and address that
     * WifiManager reports.
     */
    private void joinPhoneTo(String ssid, String bssid, String ipAddress) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, type Wi-Fi, subtype 0, available, and state
        // CONNECTED.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        // `getByName` on an IP literal parses it without a name lookup.
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName(ipAddress));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
