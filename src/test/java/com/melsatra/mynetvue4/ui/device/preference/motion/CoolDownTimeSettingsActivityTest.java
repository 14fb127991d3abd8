/*
 * Robolectric tests of the motion cool-down picker. open signs in, adds one device, starts the
 * screen as alert settings do and waits for loading to end; pickAndSave lays out the choice list,
 * clicks one choice and taps save. Picking ten minutes stores 600 seconds. The second choice,
 * without a plan, brings up the subscribe prompt and stores no motion settings.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.DeviceSettings;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoolDownTimeSettingsActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    private CoolDownTimeSettingsActivity open() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();
        // As the alert settings screen opens it.
        ActivityUtils.start(CoolDownTimeSettingsActivity.class, RuntimeEnvironment.getApplication(), "AAAA000000000001");
        CoolDownTimeSettingsActivity screen = SignedInCloud.show(CoolDownTimeSettingsActivity.class);
        // "load_cool_down_time" is the loading fragment; once it is gone the choices can be
        // picked.
        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("load_cool_down_time") == null);
        return screen;
    }

    /** Picks the choice at the position in the list and saves it. */
    private static void pickAndSave(FragmentActivity screen, int position) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The list is laid out by hand at 800 by 2000 so that its rows are children, indexed from
        // 0 by position.
        list.layout(0, 0, 800, 2000);
        list.getChildAt(position).performClick();
        screen.findViewById(R.id.title_bar_right_text).performClick();
    }

    @Test
    public void choosingTenMinutesIsSentAndKept() throws Exception {
        CoolDownTimeSettingsActivity screen = open();
        // The sixth choice: ten minutes.
        pickAndSave(screen, 5);

        SignedInCloud.waitFor(() -> screen.isFinishing());
        DeviceSettings kept = NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001");
        // Index 5 is stored as 600 seconds in the device's motion settings.
        assertEquals(Integer.valueOf(600), kept.getMotion().getCooldownInS());
    }

    @Test
    public void aMinuteWithoutAPlanAsksToSubscribeAndSavesNothing() throws Exception {
        CoolDownTimeSettingsActivity screen = open();
        // Index 1 is the second choice in the list.
        pickAndSave(screen, 1);

        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("NeedToSubscribeService") != null);
        // getMotion stays null because nothing was written for the device.
        assertNull(NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001").getMotion());
    }
}
