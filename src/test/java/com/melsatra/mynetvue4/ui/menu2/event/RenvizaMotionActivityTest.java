package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.client.packet.common.ENvDeviceEventType;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile menu's Events screen: the motion events of the user's devices, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RenvizaMotionActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void listsTheMotionEventsOfTheDevices() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        long alertTime = System.currentTimeMillis() - 1_000;
        cloud.cloud.addEvent("AAAA000000000001", alertTime, ENvDeviceEventType.NEW_MOTION.ordinal(), "AAAA000000000001/alarm-1/" + alertTime + ".jpg",
                "{\"alarmID\":\"alarm-1\",\"content\":1}");
        cloud.loadDevices();

        // From home's profile page, which opens the screen with no time bounds (endTime 0).
        RenvizaMotionActivity screen = SignedInCloud.show(RenvizaMotionActivity.class, SignedInCloud.fromProfilePage("Events"));

        // The event's row names its device.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(screen.getWindow().getDecorView(), "Front door") != null);
    }
}
