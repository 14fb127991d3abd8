/*
 * Goes from the AI setting screen's preferences entry to the screen that shows the express
 * instruction, then to the screen that sets it. It taps the second preset message and saves with
 * the title bar's right text. It then checks that the device service returns that exact text for
 * the device, and that a reopened instruction screen shows it. Each screen is used only after its
 * loading fragment has gone, so taps never land on half-loaded content.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NvSetExpressInstructionActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void choosingAnInstructionIsSentAndShown() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("smartGuardOn", true));
        cloud.loadDevices();

        RenvizaXSettingActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        RenvizaXSettingActivity settings = SignedInCloud.show(RenvizaXSettingActivity.class);
        SignedInCloud.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.RenvizaXSetting_Text_AIPreferences));
        NvGetExpressInstructionActivity current = SignedInCloud.show(NvGetExpressInstructionActivity.class);
        // The get-express-instruction fragment goes away when the current instruction has been
        // read, so the row titles are checked against loaded text.
        SignedInCloud.waitFor(() -> current.getSupportFragmentManager().findFragmentByTag("get-express-instruction") == null);
        SettingsFromHome.assertRowsTitled(current);
        current.findViewById(R.id.txt_express_instruction).performClick();
        NvSetExpressInstructionActivity screen = SignedInCloud.show(NvSetExpressInstructionActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A RecyclerView only creates and binds rows when it is laid out, so the list is measured
        // 800 wide and laid out 2000 high to give tapText rows it can find.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        // The message is read from the app's resources, so the tap, the server check and the shown
        // title all compare the same localized string.
        String second = screen.getString(R.string.devsetting_ai_preferences_voice_msg_02);
        SignedInCloud.tapText(list, second);
        screen.findViewById(R.id.title_bar_right_text).performClick();
        // Saving finishes the screen; waiting on isFinishing ensures the save went through before
        // the service is asked.
        SignedInCloud.waitFor(screen::isFinishing);

        // The service is asked with null first and the serial number second, and must return
        // exactly the text that was tapped.
        assertEquals(second, NvManagers.SERVICE.device().getExpressInstruction(null, "AAAA000000000001").instruction);
        // Back on the screen before, the instruction kept is shown.
        NvGetExpressInstructionActivity shown = SignedInCloud.show(NvGetExpressInstructionActivity.class, current.getIntent());
        // The title is polled because the reopened screen fetches the instruction again before it
        // shows it.
        SignedInCloud.waitFor(() -> second.equals(((NvClickableItem) shown.findViewById(R.id.txt_express_instruction)).getNvTitleText()));
    }
}
