/*
 * Drives the motion alert filter screen against the test cloud that SignedInCloud starts, and
 * reads back what the cloud stored. Each test signs in, registers one motion-capable camera, and
 * opens the filter screen either directly or from the alert settings screen. The pickAndSave pair
 * then waits for loading, clicks the filter box, picks a row and presses the title bar save.
 * Results are checked by reading the device settings through NvManagers instead of trusting the
 * views alone. Every helper uses the same serial, AAAA000000000001, so the setup and motionAlert
 * read the same device.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.DevicePushGroup;
import com.melsatra.client.packet.rest.api.DevicePushSettings;
import com.melsatra.client.packet.rest.api.DevicePushSettingsItem;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertFilterSettingActivityTest {
    /**
     * Each test gets its own cloud, and stop() shuts it down after every test.
     */
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * Only the IoT test assigns this; it stays null otherwise, which is why stop() checks it
     * before stopping.
     */
    private IotCloud iot;

    @After
    public void stop() throws Exception {
        if (iot != null) {
            iot.stop();
        }
        cloud.stop();
    }

    /** Opens the motion alert filter, turns "all motions" off and saves the filter at the position. */
    private AlertFilterSettingActivity pickAndSave(int position) throws Exception {
        // The camera reports its motion ability before loadDevices, so the app's device list
        // already holds that ability when the screen opens.
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.reportAbility(cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door"),
                new JSONObject().put("CN", 0x4000 /* motion */).toString());
        cloud.loadDevices();
        // Opens the screen with the serial and the motion group, so the filter rows it loads
        // belong to the motion alert.
        AlertFilterSettingActivity.Companion.start(RuntimeEnvironment.getApplication(), "AAAA000000000001", DevicePushGroup.MOTION);
        return pickAndSave(SignedInCloud.show(AlertFilterSettingActivity.class), position);
    }

    private static AlertFilterSettingActivity pickAndSave(AlertFilterSettingActivity screen, int position) throws Exception {
        // The rows only reflect the cloud's settings once the get_alert_filter_settings loading
        // fragment is gone, so nothing is tapped before then.
        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("get_alert_filter_settings") == null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The row at the position must exist and be shown; otherwise getChildAt(position) below
        // would return null or click a row that is not on screen.
        SignedInCloud.waitFor(() -> list.getChildCount() > position && list.getChildAt(position).isShown());
        SignedInCloud.assertShowsWords(screen.findViewById(R.id.txt_learn_more));
        // The box is clicked before the row and save is pressed last, so the save carries both
        // changes.
        screen.findViewById(R.id.alert_filter).performClick();
        list.getChildAt(position).performClick();
        screen.findViewById(R.id.title_bar_right_text).performClick();
        return screen;
    }

    /** The motion alert's settings kept at the cloud (an empty item while there are none). */
    private static DevicePushSettingsItem motionAlert() throws Exception {
        // Reads straight from the cloud service, so the assertions see what was actually stored
        // rather than what the screen shows.
        DevicePushSettings push = NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001").getPush();
        // An empty item replaces a missing push or motion block, so callers can call getEnable or
        // getFilters without a null check.
        return push == null || push.getMotion() == null ? new DevicePushSettingsItem() : push.getMotion();
    }

    @Test
    public void anIoTCameraOffersItsMotionAlertFilterFromItsAlertSettings() throws Exception {
        // In this test the camera comes from IotCloud, with the motion ability inside its reported
        // JSON, and the alert settings screen is reached through its general settings.
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), "AAAA000000000001", "Front door",
                new JSONObject().put("ability", new JSONObject().put("CN", 0x4000 /* motion */)));
        AlertSettingsActivity alerts = IotCloud.openGeneralSetting("Front door", R.string.AlertSetting_Text_Title, AlertSettingsActivity.class);
        // The switch is clicked only after the filter row has appeared and the
        // alert_settings_loading fragment is gone, so it acts on loaded settings.
        SignedInCloud.waitFor(() -> alerts.findViewById(R.id.motion_alert_filter).getVisibility() == View.VISIBLE
                && alerts.getSupportFragmentManager().findFragmentByTag("alert_settings_loading") == null);
        // The motion alert on first: saving the filter keeps it on.
        alerts.findViewById(R.id.motion_alert).findViewById(R.id.right_switch).performClick();
        // Polls the cloud until enable is stored as TRUE; the later check that saving the filter
        // kept it on compares against this stored value.
        SignedInCloud.waitFor(() -> Boolean.TRUE.equals(motionAlert().getEnable()));
        SignedInCloud.tapText(alerts.getWindow().getDecorView(), alerts.getString(R.string.MotionAlertFilter_Text_Title));

        // The filter screen is the activity started by tapping the row; position 0 is the filter
        // the assertion below names other_motion.
        AlertFilterSettingActivity screen = pickAndSave(SignedInCloud.show(AlertFilterSettingActivity.class, SignedInCloud.nextStarted(alerts)), 0);

        // The screen finishing marks a finished save; reopening it with its own intent reloads the
        // settings from the cloud.
        SignedInCloud.waitFor(screen::isFinishing);
        AlertFilterSettingActivity reopened = SignedInCloud.show(AlertFilterSettingActivity.class, screen.getIntent());
        SignedInCloud.waitFor(() -> reopened.getSupportFragmentManager().findFragmentByTag("get_alert_filter_settings") == null);
        // Position 0 with the box cleared saves exactly one filter, other_motion.
        assertEquals(Collections.singleton("other_motion"), motionAlert().getFilters());
        assertEquals(false, ((CompoundButton) reopened.findViewById(R.id.alert_filter).findViewById(R.id.checkbox)).isChecked());
        assertEquals(Boolean.TRUE, motionAlert().getEnable());
        // The alert settings screen is reopened to check that its motion switch still reads on
        // after the filter save.
        AlertSettingsActivity alertsAgain = SignedInCloud.show(AlertSettingsActivity.class, alerts.getIntent());
        SignedInCloud.waitFor(() -> alertsAgain.getSupportFragmentManager().findFragmentByTag("alert_settings_loading") == null);
        assertTrue(((CompoundButton) alertsAgain.findViewById(R.id.motion_alert).findViewById(R.id.right_switch)).isChecked());
    }

    @Test
    public void alertingOnOtherMotionOnlyIsSentAndKept() throws Exception {
        AlertFilterSettingActivity screen = pickAndSave(0);

        SignedInCloud.waitFor(screen::isFinishing);
        DevicePushSettingsItem kept = motionAlert();
        // useFilter being TRUE shows that saving with the box cleared turns filtering on.
        assertEquals(Boolean.TRUE, kept.getUseFilter());
        assertEquals(Collections.singleton("other_motion"), kept.getFilters());
    }

    @Test
    public void anAISkillFilterWithoutAPlanAsksToSubscribeAndSavesNothing() throws Exception {
        // The second filter: persons.
        AlertFilterSettingActivity screen = pickAndSave(1);

        // Without a plan, the SubscribeToTakeEffect fragment appears instead of the screen
        // finishing.
        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("SubscribeToTakeEffect") != null);
        // A null push block shows that no settings were sent at all, not just that this filter was
        // left out.
        assertNull(NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001").getPush());
    }
}
