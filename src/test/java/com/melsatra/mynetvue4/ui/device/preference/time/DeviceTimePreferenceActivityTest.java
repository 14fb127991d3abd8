package com.melsatra.mynetvue4.ui.device.preference.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.IntentBuilder;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceTimePreferenceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    private final TimeZone phoneZone = TimeZone.getDefault();
    private NVLocalDeviceNode node;

    @After
    public void stop() throws Exception {
        TimeZone.setDefault(phoneZone);
        cloud.stop();
    }

    /** The time screen as the general settings open it, with the device's time zone read. */
    private DeviceTimePreferenceActivity showTimeScreen() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();
        node = NvManagers.SERVICE.node().getNode("AAAA000000000001");
        new IntentBuilder(RuntimeEnvironment.getApplication(), DeviceTimePreferenceActivity.class)
                .serialNum("AAAA000000000001").start(RuntimeEnvironment.getApplication());
        DeviceTimePreferenceActivity screen = SignedInCloud.show(DeviceTimePreferenceActivity.class);
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        return screen;
    }

    @Test
    public void choosingATimeZoneIsSentKeptAndShown() throws Exception {
        DeviceTimePreferenceActivity screen = showTimeScreen();
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.time_zone));
        Intent selectorIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DeviceTimePreferenceSelectorActivity selector = SignedInCloud.show(DeviceTimePreferenceSelectorActivity.class, selectorIntent);
        SignedInCloud.waitFor(() -> selector.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        RecyclerView list = selector.findViewById(R.id.recyclerView);
        list.scrollToPosition(Arrays.asList(TimeZone.getAvailableIDs()).indexOf("Asia/Tokyo"));
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        SignedInCloud.tapText(list, "Asia/Tokyo");
        selector.findViewById(R.id.title_bar_right_text).performClick();

        // Tokyo: nine hours ahead, without summer time.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezone == 900);
        SignedInCloud.waitFor(() -> shadowOf(selector).getResultCode() == Activity.RESULT_OK);
        shadowOf(screen).receiveResult(selectorIntent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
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
    public void summerTimeIsCountedOnceWhateverTheDate() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        DeviceTimePreferenceActivity screen = showTimeScreen();
        screen.findViewById(R.id.sync_system_time_zone).performClick();

        // Chicago: six hours behind, and one hour more for its summer time, once.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezone == -500);
        assertEquals("GMT-5:00", NvManagers.SERVICE.rest().getDeviceTimeZone(node).timezoneName);
        assertTrue(NvManagers.SERVICE.rest().getDeviceTimeZone(node).summerTime);
    }
}
