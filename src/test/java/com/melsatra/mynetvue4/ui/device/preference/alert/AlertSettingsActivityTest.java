/*
 * Exercises the alert settings screen's motion alert switch against the test cloud and checks what
 * the cloud stores. Both tests sign in through signInWithAMotionCamera and open the screen for
 * serial AAAA000000000001. Each waits for the alert_settings_loading fragment to close, flips the
 * motion switch, then polls motionAlertKept until the stored motion alert is enabled. The first
 * test seeds a saved filter to show that the switch sends only the motion group and leaves the
 * filter in place. The second makes the screen's first settings read fail to show that the switch
 * is still sent.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.DevicePushSettings;
import com.melsatra.client.packet.rest.api.DevicePushSettingsItem;
import com.melsatra.client.packet.rest.api.DeviceSettings;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertSettingsActivityTest {
    /**
     * A fresh cloud for each test, stopped in stop() after each one.
     */
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void turningMotionAlertsOnIsSentAndKept() throws Exception {
        signInWithAMotionCamera();
        // A motion alert filter saved before, as the filter screen sends it.
        NvManagers.SERVICE.device().updateDeviceSettings("AAAA000000000001", new DeviceSettings(null,
                new DevicePushSettings(null, new DevicePushSettingsItem(null, true, Collections.singleton("other_motion")))));

        // As the motion settings screen opens it.
        ActivityUtils.start(AlertSettingsActivity.class, RuntimeEnvironment.getApplication(), "AAAA000000000001");
        AlertSettingsActivity screen = SignedInCloud.show(AlertSettingsActivity.class);
        // Waiting for the loading fragment to close means the seeded filter has been read before
        // the switch is flipped.
        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("alert_settings_loading") == null);
        // The motion alert row, off, says what that means.
        assertTrue(screen.findViewById(R.id.motion_alert).isShown());
        SettingsFromHome.assertRowsTitled(screen);
        // The switch starts off, so one click turns the motion alert on.
        screen.findViewById(R.id.motion_alert).findViewById(R.id.right_switch).performClick();

        // The change is checked at the cloud, polled until the stored motion alert reads enabled.
        SignedInCloud.waitFor(AlertSettingsActivityTest::motionAlertKept);
        // Shown again on reopening.
        AlertSettingsActivity reopened = SignedInCloud.show(AlertSettingsActivity.class, screen.getIntent());
        SignedInCloud.waitFor(() -> ((CheckBox) reopened.findViewById(R.id.motion_alert).findViewById(R.id.right_switch)).isChecked());
        // Only the group changed is sent: the doorbell's stays unset, and the motion alert keeps its filter.
        DevicePushSettings kept = NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001").getPush();
        assertNull(kept.getDoorbell());
        assertEquals(Boolean.TRUE, kept.getMotion().getUseFilter());
        assertEquals(Collections.singleton("other_motion"), kept.getMotion().getFilters());
    }

    @Test
    public void aMotionAlertTurnedOnWhileTheSettingsFailedToLoadIsSent() throws Exception {
        signInWithAMotionCamera();
        // The screen's first read of the alert settings fails, as on a dropped connection.
        AtomicBoolean failed = new AtomicBoolean();
        // Swaps in a dispatcher that fails one settings GET and passes every other request to the
        // regular cloud's dispatch.
        cloud.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // compareAndSet flips the flag once, so only the first matching GET gets the 500;
                // any later GET of the same path, including those made by motionAlertKept, goes
                // through.
                if ("GET".equals(request.getMethod()) && request.getPath().contains("/devices/AAAA000000000001/settings")
                        && failed.compareAndSet(false, true)) {
                    return new MockResponse().setResponseCode(500);
                }
                return cloud.cloud.dispatch(request);
            }
        });

        ActivityUtils.start(AlertSettingsActivity.class, RuntimeEnvironment.getApplication(), "AAAA000000000001");
        AlertSettingsActivity screen = SignedInCloud.show(AlertSettingsActivity.class);
        // Waits both for the failure to have happened and for the loading fragment to close, so
        // the click lands on a screen whose first read has already failed.
        SignedInCloud.waitFor(() -> failed.get() && screen.getSupportFragmentManager().findFragmentByTag("alert_settings_loading") == null);
        screen.findViewById(R.id.motion_alert).findViewById(R.id.right_switch).performClick();

        SignedInCloud.waitFor(AlertSettingsActivityTest::motionAlertKept);
        // The switch also stays checked on screen after its change was sent.
        assertTrue(((CheckBox) screen.findViewById(R.id.motion_alert).findViewById(R.id.right_switch)).isChecked());
    }

    // Alice, signed in, with one camera that detects motion.
    private void signInWithAMotionCamera() throws Exception {
        // The camera and its reported settings are added before loadDevices, so the app's device
        // list holds them when the screen opens.
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // motionOn and a sensitivity of 50 go in as function settings, while 0x4000 goes in as the
        // ability.
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("motionOn", true).put("sensitivity", 50));
        cloud.cloud.reportAbility(camera, new JSONObject().put("CN", 0x4000 /* motion */).toString());
        cloud.loadDevices();
    }

    // The cloud keeps the camera's motion alert on.
    private static boolean motionAlertKept() throws Exception {
        // Each call reads the settings fresh from the cloud service.
        DeviceSettings kept = NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001");
        // A missing push or motion block counts as not kept, so waitFor keeps polling instead of
        // failing on null; Boolean.TRUE.equals also treats a null enable as not kept.
        return kept.getPush() != null && kept.getPush().getMotion() != null && Boolean.TRUE.equals(kept.getPush().getMotion().getEnable());
    }
}
