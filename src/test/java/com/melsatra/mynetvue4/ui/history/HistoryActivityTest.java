package com.melsatra.mynetvue4.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A device's events, from the events button of its row on home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class HistoryActivityTest {
    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void listsTheDeviceEventsOfTwoKindsAndOpensTheMotion() throws Exception {
        long alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000002", "Garden");
        long motion = System.currentTimeMillis() - 60_000;
        CloudTestApplication.cloud.addEvent("AAAA000000000001", motion, NVDeviceEventTypeV2.NEW_MOTION.getCode(),
                "AAAA000000000001/alarm-1/" + motion + ".jpg", "{\"alarmID\":\"alarm-1\",\"content\":1}");
        CloudTestApplication.cloud.addEvent("AAAA000000000001", motion + 30_000, NVDeviceEventTypeV2.DOOR_BELL.getCode(),
                "AAAA000000000001/ring-1/" + motion + ".jpg", "{\"alarmID\":\"ring-1\",\"content\":1}");
        SignedInHome home = SignedInHome.signIn("alice@example.com", "secret1");

        // A device without events shows the empty list.
        HistoryActivity empty = home.open(home.row("Garden").findViewById(R.id.control_bar_events), HistoryActivity.class).get();
        SignedInCloud.waitFor(() -> empty.findViewById(R.id.empty_icon).isShown());
        assertTrue(empty.findViewById(R.id.empty_icon).getHeight() > 0);

        HistoryActivity history = home.open(home.row("Front door").findViewById(R.id.control_bar_events), HistoryActivity.class).get();
        RecyclerView list = history.findViewById(R.id.list);
        SignedInCloud.waitFor(() -> list.getChildCount() == 2);
        // The events came without an error dialog.
        assertNull(history.getSupportFragmentManager().findFragmentByTag("tips"));

        // The calendar with its month buttons.
        ScreenInput.press(history.findViewById(R.id.calendar_label_wrap));
        View previous = history.findViewById(R.id.btn_previous_month);
        SignedInCloud.waitFor(() -> previous.isShown() && previous.getHeight() > 0 && history.findViewById(R.id.btn_next_month).getHeight() > 0);
        ScreenInput.press(history.findViewById(R.id.calendar_label_wrap));
        SignedInCloud.waitFor(() -> list.getChildCount() == 2);

        // The older event is the motion: its picture opens its detail.
        ScreenInput.press(list.getChildAt(1).findViewById(R.id.event_image));
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(MotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("alarm-1", new ExtrasParser(null, detail).alarmID());
        MotionDetailActivity screen = SignedInCloud.show(MotionDetailActivity.class, detail);
        assertNotNull(SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.EventsViewer_Text_Title_Motion)));
    }
}
