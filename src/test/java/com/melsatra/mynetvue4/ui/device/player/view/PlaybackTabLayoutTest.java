/*
 * Checks that setting up the playback tab layout twice, for a device that records both to an SD
 * card and to the cloud, still leaves exactly one tab of each kind.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cloud and SD card tabs of the playback screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackTabLayoutTest {
    @Test
    public void setupAgainForACloudAndSdCardDeviceKeepsOneTabOfEach() {
        NVLocalDeviceNode device = new NVLocalDeviceNode();
        device.serialNumber = "AAAA000000000001";
        // Records to an SD card (CN) and around the clock to the cloud (CN2).
        device.ability = "{\"CN\":1048577,\"CN2\":5}";
        device.syncAbility();
        // The view is built on a context themed with AppTheme that wraps the Robolectric
        // application, so it is inflated under the app's theme.
        PlaybackTabLayout tabs = new PlaybackTabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertTrue(tabs.setup(device, null, null));
        // This second call is for the same device, so a count of 2 shows that the first call's
        // tabs were replaced rather than added to.
        assertTrue(tabs.setup(device, null, null));
        assertEquals(2, tabs.getTabCount());
    }
}
