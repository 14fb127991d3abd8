package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.android.view.DatePicker;
import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleListActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    /** Opens the picker with the form's button at the position, sets the time and confirms it. */
    private static void pickTime(NewScheduleActivity screen, int button, int hour) {
        ScreenInput.press(((ViewGroup) screen.findViewById(R.id.form)).getChildAt(button));
        PlayerTimePicker time = screen.findViewById(R.id.time_picker);
        time.setHour(hour);
        time.setMinute(0);
        confirmPick(screen);
    }

    /** Picks tomorrow from the hour to the next one, and saves. */
    private static void pickAndSave(NewScheduleActivity screen, int hour) {
        ScreenInput.press(((ViewGroup) screen.findViewById(R.id.form)).getChildAt(1));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) screen.findViewById(R.id.date_picker)).setDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        confirmPick(screen);
        pickTime(screen, 2, hour);
        pickTime(screen, 3, hour + 1);
        ScreenInput.press(screen.findViewById(R.id.title_bar_right_text));
    }

    /** The picker's confirm text, after its cancel text. */
    private static void confirmPick(NewScheduleActivity screen) {
        ScreenInput.press(((ViewGroup) screen.findViewById(R.id.picker_buttons)).getChildAt(1));
    }

    @Test
    public void aNewScheduleIsSentAndListed() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        SettingsFromHome devices = new SettingsFromHome(cloud);
        // The camera guards with its AI (smart guard, 0x80 of CN2).
        cloud.cloud.reportAbility(devices.camera, new JSONObject().put("CN", 0x4000).put("CN2", 0x8 | 0x80 | 0x400).put("VI", 0x20).toString());
        cloud.cloud.reportFunctionSetting(devices.camera, new JSONObject().put("smartGuardOn", true));
        RenvizaXSettingActivity settings = devices.open("Front door", RuntimeEnvironment.getApplication().getString(R.string.RenvizaXSetting_Text_Title), RenvizaXSettingActivity.class);
        SignedInCloud.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.RenvizaXSchedule_Text_Title));
        Intent listIntent = SignedInCloud.nextStarted(settings);
        ScheduleListActivity list = SignedInCloud.show(ScheduleListActivity.class, listIntent);
        SignedInCloud.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("loading") == null);
        SettingsFromHome.assertRowsTitled(list);
        // The list's kind and filter labels lie in the headers that take the taps.
        assertEquals(list.findViewById(R.id.type_label_wrap), list.findViewById(R.id.type_label).getParent());
        ScreenInput.press(list.findViewById(R.id.empty_icon));

        NewScheduleActivity screen = SignedInCloud.show(NewScheduleActivity.class);
        ScreenInput.type(screen.findViewById(R.id.edit_name), "Plumber");
        // Saved before the date and times are picked: refused, nothing sent, the form stays.
        ScreenInput.press(screen.findViewById(R.id.title_bar_right_text));
        assertFalse(screen.isFinishing());
        ViewGroup form = screen.findViewById(R.id.form);
        // Before a pick, the date and time buttons name what they pick.
        assertEquals(screen.getString(R.string.NewSchedule_Text_Date), ((TextView) form.getChildAt(1)).getHint());
        pickAndSave(screen, 10);

        SignedInCloud.waitFor(screen::isFinishing);
        List<JSONObject> kept = cloud.cloud.schedules(SettingsFromHome.CAMERA);
        assertEquals(1, kept.size());
        assertEquals("Plumber", kept.get(0).getString("name"));
        assertEquals(3600_000L, kept.get(0).getLong("endTime") - kept.get(0).getLong("startTime"));
        // 10:00 picked is 10:00:00.000, not the seconds of the moment it was picked.
        assertEquals(0, kept.get(0).getLong("startTime") % 60_000L);
        // The new schedule's details are shown next.
        assertNotNull(SignedInCloud.show(ScheduleDetailActivity.class));
        // Back on the list, it is listed.
        ScheduleListActivity listed = SignedInCloud.show(ScheduleListActivity.class, listIntent);
        SignedInCloud.waitFor(() -> listed.getSupportFragmentManager().findFragmentByTag("loading") == null);
        View rows = listed.findViewById(R.id.list);
        SignedInCloud.waitFor(() -> {
            // Laid out on a tall screen, so that the rows show.
            rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            rows.layout(0, 0, 800, 2000);
            return SignedInCloud.findText(rows, "Plumber") != null;
        });
        // Its name, date and kind each show apart.
        ViewGroup row = (ViewGroup) SignedInCloud.findText(rows, "Plumber").getParent();
        SettingsFromHome.assertRowsTitled(row);
        SettingsFromHome.assertApart(row);

        // With one schedule listed, its Add under the row adds a second.
        View add = listed.findViewById(R.id.list_add_text);
        SignedInCloud.assertShowsWords(add);
        ScreenInput.press(add);
        NewScheduleActivity second = SignedInCloud.show(NewScheduleActivity.class);
        ScreenInput.type(second.findViewById(R.id.edit_name), "Painter");
        pickAndSave(second, 14);
        SignedInCloud.waitFor(() -> cloud.cloud.schedules(SettingsFromHome.CAMERA).size() == 2);
    }
}
