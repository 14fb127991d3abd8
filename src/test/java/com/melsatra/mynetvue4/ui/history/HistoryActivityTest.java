package com.melsatra.mynetvue4.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.common.ENvDeviceEventType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void listsTheDeviceEventsAndOpensOne() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        long alertTime = System.currentTimeMillis() - 1_000;
        cloud.cloud.addEvent("AAAA000000000001", alertTime, ENvDeviceEventType.NEW_MOTION.ordinal(), "AAAA000000000001/alarm-1/" + alertTime + ".jpg",
                "{\"alarmID\":\"alarm-1\",\"content\":1}");
        cloud.loadDevices();

        HistoryActivity.start(RuntimeEnvironment.getApplication(), NvManagers.SERVICE.node().getNode("AAAA000000000001"));
        HistoryActivity history = SignedInCloud.show(HistoryActivity.class);
        SignedInCloud.waitFor(() -> history.findViewById(R.id.event_image) != null);
        history.findViewById(R.id.event_image).performClick();

        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(MotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        MotionDetailActivity screen = SignedInCloud.show(MotionDetailActivity.class, detail);
        // The tapped event's own detail: its alarm, under the motion title.
        assertEquals("alarm-1", new ExtrasParser(null, detail).alarmID());
        assertNotNull(SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.EventsViewer_Text_Title_Motion)));
    }
}
