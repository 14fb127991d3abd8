/*
 * Writes a notification that wraps a share-device push message into a Parcel, reads it back
 * through CREATOR, and checks that the event type and the message's owner survive the round trip.
 */
package com.melsatra.mynetvue4.notification;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.mynetvue4.service.push.AddXShareDeviceMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A notification passed through a parcel, as in a tapped notification's intent, keeps its message. */
@RunWith(RobolectricTestRunner.class)
public class NvNotificationTest {

    @Test
    public void aShareDeviceNotificationKeepsItsMessageThroughAParcel() {
        AddXShareDeviceMessage message = new AddXShareDeviceMessage(NVPushPlatform.FCM);
        message.setOwner("alice@example.com");
        // A pooled parcel is recycled at the end once the checks have passed.
        Parcel parcel = Parcel.obtain();
        new NvNotification(message).notificationId(7).writeToParcel(parcel, 0);
        // The read position is moved back to the start; otherwise createFromParcel would begin
        // reading at the end of the written data.
        parcel.setDataPosition(0);

        NvNotification restored = NvNotification.CREATOR.createFromParcel(parcel);

        // No type is set before writing, so the expected share event type has to come back with
        // the message.
        assertEquals(NVDeviceEventTypeV2.ADDX_SHARE_EVENT, restored.getType());
        // The cast holds only if the message is rebuilt as its own concrete class.
        assertEquals("alice@example.com", ((AddXShareDeviceMessage) restored.getCloudMessage()).getOwner());
        parcel.recycle();
    }
}
