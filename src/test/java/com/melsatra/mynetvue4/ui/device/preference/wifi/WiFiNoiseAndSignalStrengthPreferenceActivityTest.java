/*
 * Signs in on a test cloud, gives an IoT device a shadow whose netStatus holds an SSID, a signal
 * strength and a noise strength, and opens that device's Wi-Fi signal setting. The test waits for
 * the good-signal text, checks that it sits wholly below the progress ring, then taps the
 * change-Wi-Fi button and checks that the next started activity is the online Wi-Fi list. Both
 * servers are stopped after each test.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi signal of an AWS IoT camera, read from its shadow, and the way on to change its Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class WiFiNoiseAndSignalStrengthPreferenceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    private IotCloud iot;

    /**
     * Stops the IoT side before the cloud; iot stays null when the test fails before withDevice
     * returns, hence the check.
     */
    @After
    public void stop() throws Exception {
        if (iot != null) {
            iot.stop();
        }
        cloud.stop();
    }

    @Test
    public void theSignalIsScoredBelowTheRingAndChangeWiFiOpensTheWiFiList() throws Exception {
        // A signal of -50 with noise at -90 is what the screen must rate as good, shown by the
        // SignalGood text awaited below.
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("netStatus", new JSONObject().put("wifiSsid", "HomeNet")
                        .put("wifiSignalStrength", -50).put("wifiNoiseStrength", -90)));
        WiFiNoiseAndSignalStrengthPreferenceActivity screen = IotCloud.openGeneralSetting("Front door", R.string.WiFiSignalStrength_Text_Title, WiFiNoiseAndSignalStrengthPreferenceActivity.class);

        SignedInCloud.waitFor(() -> SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.WiFiSignalStrength_Text_SignalGood)) != null
                && SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.WiFiSignalStrength_Text_SignalGood)).isShown());
        View status = SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.WiFiSignalStrength_Text_SignalGood));
        View ring = screen.findViewById(R.id.progress_ring_view_panel);
        int[] statusAt = new int[2];
        int[] ringAt = new int[2];
        status.getLocationOnScreen(statusAt);
        ring.getLocationOnScreen(ringAt);
        // Compares screen y positions: with the ring at y 100 and 200 high, the status must start
        // at y 300 or lower; a zero-height ring fails rather than passing trivially.
        assertTrue("the status lies below the ring", ring.getHeight() > 0 && statusAt[1] >= ringAt[1] + ring.getHeight());

        TextView changeWiFi = screen.findViewById(R.id.refresh);
        assertEquals(screen.getString(R.string.change_wifi), changeWiFi.getText().toString());
        changeWiFi.performClick();
        assertEquals(DeviceOnlineWiFiListActivity.class.getName(), SignedInCloud.nextStarted(screen).getComponent().getClassName());
    }
}
