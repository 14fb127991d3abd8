/*
 * Robolectric tests of the rename screen, reached as a user reaches it: sign in with one device,
 * open its info screen, click the name row and build the activity that click started. One test has
 * a blank name refused before a real name is saved and read back from the device service's remote
 * list. The other has a name that differs only by a trailing space leave the screen cancelled and
 * the stored name unchanged.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceNameChangeActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    /** Signs in with one device "Front door" and taps its name on the device info screen. */
    private DeviceNameChangeActivity openTheNameScreen() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        DeviceInfoActivity.Companion.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        DeviceInfoActivity info = SignedInCloud.show(DeviceInfoActivity.class);
        info.findViewById(R.id.item_device_name).performClick();
        // getNextStartedActivity returns the intent queued by the name-row click, so the rename
        // screen starts with whatever the info screen put in it.
        return SignedInCloud.show(DeviceNameChangeActivity.class, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void renamingOnTheInfoScreenReachesTheCloudDeviceList() throws Exception {
        DeviceNameChangeActivity blank = openTheNameScreen();
        // A blank name is refused: the screen closes as cancelled and sends nothing.
        ((EditText) blank.findViewById(R.id.complete_name_et)).setText("  ");
        blank.findViewById(R.id.title_bar_right_text).performClick();
        assertTrue(blank.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blank).getResultCode());
        // The cancelled screen has finished, so a second one is built from the same intent to try
        // a real name.
        DeviceNameChangeActivity screen = SignedInCloud.show(DeviceNameChangeActivity.class, blank.getIntent());
        ((EditText) screen.findViewById(R.id.complete_name_et)).setText("Back yard");
        screen.findViewById(R.id.title_bar_right_text).performClick();

        // Saving does not end at once, so the test polls until the screen finishes before reading
        // the list.
        SignedInCloud.waitFor(screen::isFinishing);
        // Index 0 is the only device added, so it is the one that was renamed.
        assertEquals("Back yard", NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all, 0, null).get(0).deviceName);
    }

    @Test
    public void theSameNameWithATrailingSpaceIsNoChange() throws Exception {
        DeviceNameChangeActivity screen = openTheNameScreen();
        ((EditText) screen.findViewById(R.id.complete_name_et)).setText("Front door ");
        screen.findViewById(R.id.title_bar_right_text).performClick();

        // "Front door " matches the stored name once the trailing space is set aside, so the
        // screen cancels and the name stays "Front door".
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("Front door", NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all, 0, null).get(0).deviceName);
    }
}
