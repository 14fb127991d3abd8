package com.melsatra.mynetvue4.ui.history.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void aDoorbellRingInTheHistoryOpensItsVideoDetail() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        long ringTime = System.currentTimeMillis() - 1_000;
        cloud.cloud.addEvent("AAAA000000000001", ringTime, NVDeviceEventTypeV2.DOOR_BELL.getCode(), "AAAA000000000001/ring-1/" + ringTime + ".jpg",
                "{\"alarmID\":\"ring-1\",\"content\":1}");
        cloud.loadDevices();

        HistoryActivity.start(RuntimeEnvironment.getApplication(), NvManagers.SERVICE.node().getNode("AAAA000000000001"));
        HistoryActivity history = SignedInCloud.show(HistoryActivity.class);
        SignedInCloud.waitFor(() -> history.findViewById(R.id.event_image) != null);
        history.findViewById(R.id.event_image).performClick();

        // The history screen has no service info for the doorbell player: the ring opens in the video detail.
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        VideoDetailActivity screen = SignedInCloud.show(VideoDetailActivity.class, detail);
        assertEquals(ringTime, new ExtrasParser(null, detail).historyItem().getAlertTime());
        assertFalse(screen.isFinishing());
    }
}
