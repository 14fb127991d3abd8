/*
 * Drives the device's AI setting screen against a fake cloud server. One test turns the screen's
 * switch on, then checks the function setting the device service reads back and the switch on a
 * reopened screen. The other makes every read of the function setting fail with a server error,
 * then checks that turning the switch brings up a fragment tagged get-preference. Each test signs
 * in, adds a device and loads devices before starting the screen, and stop shuts down the fake
 * cloud after each test.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai;

import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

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
public class RenvizaXSettingActivityTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own fake cloud
     * and no server state carries over between tests.
     */
    private final SignedInCloud cloud = new SignedInCloud();

    /**
     * Runs after every test, failed ones included, so the fake server is always shut down.
     */
    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void turningSmartGuardOnIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // The setting starts false, so only the one click below can make the server's value read
        // true.
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("smartGuardOn", false).put("voiceCharacter", "NVSGCuteFemale"));
        cloud.loadDevices();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        RenvizaXSettingActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        RenvizaXSettingActivity screen = SignedInCloud.show(RenvizaXSettingActivity.class);
        // The model holds a preference and the getFunction fragment is gone only once loading has
        // ended; a click made any earlier could land before the screen has its setting.
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        assertFalse(screen.mModel.getPreference().smartGuardOn);
        SettingsFromHome.assertRowsTitled(screen);
        // The right_switch inside the renviza_xsw row is the switch itself, and performClick turns
        // it from off to on.
        screen.findViewById(R.id.renviza_xsw).findViewById(R.id.right_switch).performClick();

        // Polls the device service, using the node's deviceID and webEndpoint, until smartGuardOn
        // reads true, because the write ends some time after the click.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).smartGuardOn);
        // Shown again on reopening.
        RenvizaXSettingActivity reopened = SignedInCloud.show(RenvizaXSettingActivity.class, screen.getIntent());
        // The reopened screen is built from the first screen's intent, so it loads the same device
        // again; the switch being checked shows that the value came back from the server.
        SignedInCloud.waitFor(() -> ((CheckBox) reopened.findViewById(R.id.renviza_xsw).findViewById(R.id.right_switch)).isChecked());
    }

    @Test
    public void aSwitchTurnedWhileTheSettingFailedToLoadAsksToLoadAgain() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();
        // The device's function setting cannot be read, as on a dropped connection.
        cloud.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only GET requests whose path ends in /function get a 500; every other request,
                // writes included, still goes to the fake cloud.
                if ("GET".equals(request.getMethod()) && request.getRequestUrl().encodedPath().endsWith("/function")) {
                    return new MockResponse().setResponseCode(500);
                }
                return cloud.cloud.dispatch(request);
            }
        });

        RenvizaXSettingActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        RenvizaXSettingActivity screen = SignedInCloud.show(RenvizaXSettingActivity.class);
        // This is the same wait as on a successful load: the model still holds a preference after
        // the failed read, so the switch can be clicked.
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        screen.findViewById(R.id.renviza_xsw).findViewById(R.id.right_switch).performClick();

        // Nothing is written from the stand-in preference; the screen offers to load it again.
        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("get-preference") != null);
    }
}
