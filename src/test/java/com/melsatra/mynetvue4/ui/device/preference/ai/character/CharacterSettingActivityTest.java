/*
 * Opens the voice character screen from the AI setting screen's character entry, with the fake
 * server offering three voices and the device set to the first. It taps another voice by its shown
 * label and saves with the title bar's right text. It then polls the device service until the
 * function setting holds that voice's code. Waits on the getFunction fragment on both screens keep
 * taps from landing before loading ends.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CharacterSettingActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void choosingAVoiceFromTheAISettingsIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // The device starts on NVSGInformalMale, so choosing NVSGCuteFemale is a change the server
        // has to receive.
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("smartGuardOn", true).put("voiceCharacter", "NVSGInformalMale"));
        // The voices that the server offers.
        cloud.cloud.setClientConfiguration(new JSONObject().put("voiceCharacters", new JSONObject().put("voiceCharactersList",
                new JSONArray().put("NVSGInformalMale").put("NVSGStraightFemale").put("NVSGCuteFemale"))));
        // Devices are loaded only after the function setting and the offered voices are in place
        // on the fake cloud.
        cloud.loadDevices();
        // The node supplies the deviceID and webEndpoint that the final read of the function
        // setting needs.
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        RenvizaXSettingActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        RenvizaXSettingActivity settings = SignedInCloud.show(RenvizaXSettingActivity.class);
        SignedInCloud.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.RenvizaXSetting_Text_Character));
        CharacterSettingActivity screen = SignedInCloud.show(CharacterSettingActivity.class);
        // The character screen runs its own getFunction load; waiting for both the model's
        // preference and the fragment's end keeps the tap off a list that has not loaded.
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        SettingsFromHome.assertRowsTitled(screen);
        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        // The row is found by its localized label, character_cute_female, while the check below
        // expects the code NVSGCuteFemale, so the test also covers the mapping from a shown row to
        // the code that is sent.
        SignedInCloud.tapText(list, screen.getString(R.string.character_cute_female));
        screen.findViewById(R.id.title_bar_right_text).performClick();

        // Polled because the save ends some time after the click; voiceCharacter must equal the
        // code exactly.
        SignedInCloud.waitFor(() -> "NVSGCuteFemale".equals(NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).voiceCharacter));
    }
}
