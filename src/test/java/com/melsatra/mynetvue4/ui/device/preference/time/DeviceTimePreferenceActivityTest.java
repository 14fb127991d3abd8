package com.melsatra.mynetvue4.ui.device.preference.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import java.time.Instant;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device's time zone, kept by the cloud. The time screen's presenter and zone list, and the time zone
 * utilities, are instrumented so that the clock they read is the test's (SystemClock.setCurrentTimeMillis):
 * the date that summer time depends on, and the time the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity$Presenter",
        "com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceSelectorActivity",
        "com.melsatra.client.utils.NvTimeZoneUtils"})
public class DeviceTimePreferenceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    private final TimeZone phoneZone = TimeZone.getDefault();
    private NVLocalDeviceNode node;

    @After
    public void stop() throws Exception {
        TimeZone.setDefault(phoneZone);
        cloud.stop();
    }

    /** The time screen that a person opens from the device's home row: its settings, General, Time zone; with the device's time zone read. */
    private DeviceTimePreferenceActivity showTimeScreen() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        DeviceTimePreferenceActivity screen = IotCloud.openGeneralSetting("Front door", R.string.setting_time_zone, DeviceTimePreferenceActivity.class);
        node = NvManagers.SERVICE.node().getNode("AAAA000000000001");
        IotCloud.awaitPreference(screen);
        return screen;
    }

    /** Picks the zone in the screen's zone list, confirms it, and hands the list's result back to the screen. */
    private static void pickZone(DeviceTimePreferenceActivity screen, String zone) throws Exception {
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.time_zone));
        Intent selectorIntent = shadowOf(screen).getNextStartedActivity();
        DeviceTimePreferenceSelectorActivity selector = SignedInCloud.show(DeviceTimePreferenceSelectorActivity.class, selectorIntent);
        SignedInCloud.waitFor(() -> selector.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        RecyclerView list = selector.findViewById(R.id.recyclerView);
        list.scrollToPosition(Arrays.asList(TimeZone.getAvailableIDs()).indexOf(zone));
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        SignedInCloud.tapText(list, zone);
        selector.findViewById(R.id.title_bar_right_text).performClick();
        SignedInCloud.waitFor(() -> shadowOf(selector).getResultCode() == Activity.RESULT_OK);
        shadowOf(screen).receiveResult(selectorIntent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
    }

    /** The zone name and the camera's clock (hours:minutes) that the screen shows. */
    private static String shown(DeviceTimePreferenceActivity screen) {
        DeviceTimePreferenceActivity.Model model = (DeviceTimePreferenceActivity.Model) screen.mModel;
        return model.timeZoneName.get() + " " + model.hourLeft.get() + model.hourRight.get() + ":" + model.minuteLeft.get() + model.minuteRight.get();
    }

    @Test
    public void choosingATimeZoneIsSentKeptAndShown() throws Exception {
        DeviceTimePreferenceActivity screen = showTimeScreen();
        pickZone(screen, "Asia/Tokyo");

        // Tokyo: nine hours ahead, without summer time.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezone == 900);
        assertEquals(NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezoneName, ((DeviceTimePreferenceActivity.Model) screen.mModel).timeZoneName.get());
    }

    @Test
    public void syncingThePhoneTimeZoneIsSentAndKept() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        DeviceTimePreferenceActivity screen = showTimeScreen();
        screen.findViewById(R.id.sync_system_time_zone).performClick();

        // Kolkata: five and a half hours ahead.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezone == 530);
    }

    @Test
    public void summerTimeIsCountedOnlyWhileItIsInEffect() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        DeviceTimePreferenceActivity screen = showTimeScreen();

        // 16 December, 00:12 UTC: Berlin is on its standard time, one hour ahead.
        SystemClock.setCurrentTimeMillis(Instant.parse("2025-12-16T00:12:00Z").toEpochMilli());
        pickZone(screen, "Europe/Berlin");
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezone == 100);
        assertEquals("GMT+1:00", NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezoneName);
        assertFalse(NvManagers.SERVICE.rest().getDeviceTimeZone(node).summerTime);
        assertEquals("GMT+1:00 01:12", shown(screen));

        // 16 July: its summer time adds an hour, once; the phone's zone is Berlin too.
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-07-16T00:12:00Z").toEpochMilli());
        screen.findViewById(R.id.sync_system_time_zone).performClick();
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezone == 200);
        assertEquals("GMT+2:00", NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezoneName);
        assertTrue(NvManagers.SERVICE.rest().getDeviceTimeZone(node).summerTime);
        DeviceTimePreferenceActivity reopened = SignedInCloud.show(DeviceTimePreferenceActivity.class, screen.getIntent());
        IotCloud.awaitPreference(reopened);
        assertEquals("GMT+2:00 02:12", shown(reopened));
    }
}
