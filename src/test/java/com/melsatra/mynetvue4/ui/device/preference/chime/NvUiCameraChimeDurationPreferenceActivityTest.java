/*
 * Walks from the doorbell's home row to its chime screen, saves a digital chime with a five-second
 * ring, then checks the stored function setting and the reopened screen. The path runs through
 * general settings, the doorbell preference screen, the chime screen and the shared
 * CommonSelectorActivity. The selector is started for a result, and the test delivers its result
 * code and intent back to the chime screen with Robolectric's receiveResult. waitForSettings gates
 * steps on the chime screen's model holding a preference and the getFunction fragment being gone.
 */
package com.melsatra.mynetvue4.ui.device.preference.chime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.common.CommonSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NvUiCameraChimeDurationPreferenceActivityTest {
    /**
     * Stopped after every test by stop().
     */
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void aDigitalChimesRingDurationIsSentAndShownAgain() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        SettingsFromHome devices = new SettingsFromHome(cloud);
        // The doorbell starts with a zero chimeDuration, which is what brings out the screen's
        // default ring length checked below.
        cloud.cloud.reportFunctionSetting(devices.doorbell, new JSONObject().put("chimeType", 2).put("chimeDuration", 0).put("speakerVolume", 4));
        GeneralSettingActivity general = devices.open("Porch", "General setting", GeneralSettingActivity.class);
        SignedInCloud.tapText(general.getWindow().getDecorView(), general.getString(R.string.DoorbellPreference_Text_Title));
        NvUiCameraDoorbellPreferenceActivity doorbell = SignedInCloud.show(NvUiCameraDoorbellPreferenceActivity.class, SignedInCloud.nextStarted(general));
        // The doorbell screen must hold its preference, with the getFunction fragment gone, before
        // the chime row is tapped.
        SignedInCloud.waitFor(() -> doorbell.mModel.getPreference() != null
                && doorbell.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        SignedInCloud.tapText(doorbell.getWindow().getDecorView(), doorbell.getString(R.string.chime_setting_title));
        NvUiCameraChimeDurationPreferenceActivity screen = SignedInCloud.show(NvUiCameraChimeDurationPreferenceActivity.class, SignedInCloud.nextStarted(doorbell));
        waitForSettings(screen);
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.DoorbellPreference_ChimeType_Digital));
        String seconds = screen.getString(R.string.Common_Text_TimeUnit_Seconds);
        // A digital chime rings a second unless the device said otherwise.
        assertTrue(SignedInCloud.findText(screen.getWindow().getDecorView(), 1 + seconds).isShown());

        // The ring duration's list, with its title and the word that confirms the choice.
        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.DoorbellPreference_Text_ChimeTime));
        // Keeps the IntentForResult so the selector's answer can be fed back to this same request
        // below.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        CommonSelectorActivity selector = SignedInCloud.show(CommonSelectorActivity.class, asked.intent);
        SettingsFromHome.assertRowsTitled(selector);
        View list = selector.findViewById(R.id.recyclerView);
        // The list is measured and laid out at 800 by 2000 so its rows exist and the five-second
        // row can be found and tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        // The row text is the number, a space and the seconds word, for example 5 followed by that
        // word.
        SignedInCloud.tapText(list, String.format("%d %s", 5, seconds));
        View confirm = SignedInCloud.findText(selector.getWindow().getDecorView(), selector.getString(R.string.Common_Navigation_Text_Confirm));
        assertTrue(confirm.isShown());
        confirm.performClick();
        // Delivers the selector's result code and intent back to the chime screen, then idles the
        // main looper so the screen handles the result before the check.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SignedInCloud.findText(screen.getWindow().getDecorView(), 5 + seconds).isShown());

        // Save opens a confirmation dialog, and the test waits for that dialog's positive word
        // before tapping it.
        screen.findViewById(R.id.title_bar_right_text).performClick();
        String yes = screen.getString(R.string.DoorbellPreference_UpdateChimeDialog_Positive);
        // The dialog's buttons show once its list is laid out.
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null);
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes);
        // The doorbell's node supplies the device ID and web endpoint that the function setting is
        // read from.
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(SettingsFromHome.DOORBELL);
        // Polls until chimeType is 0, the value expected after picking Digital; five seconds are
        // then stored as 5000, five times a thousand.
        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).chimeType == 0);
        assertEquals(5000, NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).chimeDuration);

        // Reopening with the same intent reloads the settings, so five seconds showing again
        // proves the value came back from the device.
        NvUiCameraChimeDurationPreferenceActivity reopened = SignedInCloud.show(NvUiCameraChimeDurationPreferenceActivity.class, screen.getIntent());
        waitForSettings(reopened);
        assertTrue(SignedInCloud.findText(reopened.getWindow().getDecorView(), 5 + seconds).isShown());
    }

    /**
     * The model holds a preference and the getFunction progress fragment has closed.
     */
    private static void waitForSettings(NvUiCameraChimeDurationPreferenceActivity screen) throws Exception {
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
    }
}
