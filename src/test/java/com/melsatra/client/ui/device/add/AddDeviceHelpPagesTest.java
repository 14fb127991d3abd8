package com.melsatra.client.ui.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help pages the add-device part opens from elsewhere in the app. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceHelpPagesTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void theOfflineDeviceDialogOpensTheOfflineHelpDocument() throws Exception {
        cloud.start();
        Application app = RuntimeEnvironment.getApplication();
        // what the offline dialog's help button does
        AddDeviceUtils.INSTANCE.showDeviceOfflineDocuments(app, "1000123412341234", "Device is offline");
        Intent intent = next(app);
        assertEquals(HelpDocumentActivity.class.getName(), intent.getComponent().getClassName());
        HelpDocumentActivity page = SignedInCloud.show(HelpDocumentActivity.class, intent);
        WebView web = page.findViewById(R.id.web_view);
        // The page loads its URL after it is shown, so the test waits until the web view has one.
        SignedInCloud.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/ui/helps/index.html?path=Offline/Offline", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theChimeSettingsExplainHowToTellChimesApart() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // The chime settings are reported before the devices are loaded, so the device the app
        // loads carries them.
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("chimeType", 2).put("chimeDuration", 0));
        cloud.loadDevices();
        Application app = RuntimeEnvironment.getApplication();
        new IntentBuilder(app, NvUiCameraChimeDurationPreferenceActivity.class).serialNum("AAAA000000000001").start(app);
        NvUiCameraChimeDurationPreferenceActivity chime = SignedInCloud.show(NvUiCameraChimeDurationPreferenceActivity.class);
        // The items under the title bar: digital, mechanical, none, duration, how to tell them apart.
        ((ViewGroup) chime.findViewById(com.melsatra.mynetvue4.R.id.title_bar).getParent()).getChildAt(5).performClick();

        Intent intent = next(app);
        assertEquals(DoorBellChimeIntroActivity.class.getName(), intent.getComponent().getClassName());
        DoorBellChimeIntroActivity intro = SignedInCloud.show(DoorBellChimeIntroActivity.class, intent);
        assertTrue(SignedInCloud.findText(intro.getWindow().getDecorView(), app.getString(R.string.adddev_chime_intro)) != null);
        intro.findViewById(R.id.title_back).performClick();
        // The back button finishes the intro page itself rather than starting another screen.
        assertTrue(intro.isFinishing());
    }

    /**
     * Waits for the application to start a screen, then removes and returns that intent.
     */
    private static Intent next(Application app) throws Exception {
        // peek leaves the intent in place while polling, and the get below consumes it once it is
        // there.
        SignedInCloud.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
