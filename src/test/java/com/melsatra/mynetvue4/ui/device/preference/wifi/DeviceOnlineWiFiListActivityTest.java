/*
 * Checks choosing a network for an online camera from the Wi-Fi list the camera reports. choose()
 * builds a camera on the Cafe network that sees two networks, opens the list from the general
 * settings, waits for both names and taps one to open the config screen. With the right password
 * the camera reports the new network and the reopened list marks it. With a wrong one, the test
 * drives the screen's wait on a test clock until its failure dialog shows, and the camera keeps
 * Cafe.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi list of an online AWS IoT camera, which the camera answers over MQTT, and the network chosen there. */
@RunWith(RobolectricTestRunner.class)
public class DeviceOnlineWiFiListActivityTest {
    private static final String CAMERA = "AAAA000000000001";
    private final SignedInCloud cloud = new SignedInCloud();
    private IotCloud iot;
    /**
     * Kept so a test can reopen the list from the intent it was started with.
     */
    private DeviceOnlineWiFiListActivity list;

    @After
    public void stop() throws Exception {
        // Clears the computation scheduler that the wrong-password test replaced, so later code
        // gets the default one again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        if (iot != null) {
            iot.stop();
        }
        cloud.stop();
    }

    /** From the camera's home row, its Wi-Fi list (the camera on the Cafe network), then the network chosen there. */
    private DeviceOnlineWiFiConfigActivity choose(String network) throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), CAMERA, "Front door",
                new JSONObject().put("netStatus", new JSONObject().put("wifiSsid", "Cafe")));
        // Each network has a signal, a security type and the password the camera accepts; Garden
        // net takes tulips2024, so the other test's roses2024 fails.
        iot.iot.devices().seesWiFi(CAMERA, "Garden net", -50, 5 /* WPA2 */, "tulips2024");
        iot.iot.devices().seesWiFi(CAMERA, "Cafe", -80, 1 /* open */, "");
        list = IotCloud.openGeneralSetting("Front door", R.string.setting_wifi, DeviceOnlineWiFiListActivity.class);
        SignedInCloud.waitFor(() -> SignedInCloud.findText(list.getWindow().getDecorView(), "Garden net") != null
                && SignedInCloud.findText(list.getWindow().getDecorView(), "Cafe") != null);
        SignedInCloud.tapText(list.getWindow().getDecorView(), network);
        DeviceOnlineWiFiConfigActivity screen = SignedInCloud.show(DeviceOnlineWiFiConfigActivity.class, SignedInCloud.nextStarted(list));
        SettingsFromHome.assertRowsTitled(screen);
        assertTrue(SignedInCloud.findText(screen.getWindow().getDecorView(), network).isShown());
        return screen;
    }

    /** The list shown again, once it has the camera's networks, marks the one it is on. */
    private static void assertListedAsCurrent(DeviceOnlineWiFiListActivity reopened, String network) throws Exception {
        SignedInCloud.waitFor(() -> {
            View name = SignedInCloud.findText(reopened.getWindow().getDecorView(), network);
            // The row's image_selected view is the mark of the current network.
            return name != null && ((View) name.getParent()).findViewById(R.id.image_selected).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void theCameraJoinsTheNetworkChosenWithItsPassword() throws Exception {
        DeviceOnlineWiFiConfigActivity screen = choose("Garden net");
        ScreenInput.type(screen.findViewById(R.id.password), "tulips2024");
        ScreenInput.press(screen.findViewById(R.id.title_bar_right_text));

        SignedInCloud.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The shadow's reported SSID shows which network the camera joined, beyond the screen
        // closing with RESULT_OK.
        assertEquals("Garden net", iot.iot.reported(CAMERA).getJSONObject("netStatus").getString("wifiSsid"));
        assertListedAsCurrent(SignedInCloud.show(DeviceOnlineWiFiListActivity.class, list.getIntent()), "Garden net");
    }

    @Test
    public void aWrongPasswordEndsInTheScreensFailureAndTheCameraStaysOnItsNetwork() throws Exception {
        DeviceOnlineWiFiConfigActivity screen = choose("Garden net");
        ScreenInput.type(screen.findViewById(R.id.password), "roses2024");
        // The screen waits three minutes for the camera to report the network, on the app's Rx clock.
        TestScheduler clock = new TestScheduler();
        // Installed before save is pressed, so the screen's timer is made on this clock instead of
        // real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ScreenInput.press(screen.findViewById(R.id.title_bar_right_text));
        SignedInCloud.waitFor(() -> {
            // Each poll moves the clock one second and runs the main looper, so the timeout's
            // result reaches the screen.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            return screen.getSupportFragmentManager().findFragmentByTag("config-failed") != null;
        });

        assertFalse(screen.isFinishing());
        assertEquals("Cafe", iot.iot.reported(CAMERA).getJSONObject("netStatus").getString("wifiSsid"));
    }
}
