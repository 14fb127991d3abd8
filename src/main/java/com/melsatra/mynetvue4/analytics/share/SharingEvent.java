/*
 * Builds and sends one Firebase Analytics event for a share action. from stores the event type, to
 * picks the target whose event name is logged, and resource adds the resource type. log adds the
 * device type looked up for the external id, then sends the bundle.
 */
package com.melsatra.mynetvue4.analytics.share;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsatra.client.ui.device.add.DeviceType;

public class SharingEvent {
    private Bundle bundle = new Bundle();
    private SharingTarget target;

    SharingEvent(String eventType) {
        bundle.putString("Event_Type", eventType);
    }

    public SharingEvent to(SharingTarget target) {
        this.target = target;
        return this;
    }

    public SharingEvent resource(final String resourceType) {
        bundle.putString("Event_Resource_Type", resourceType);
        return this;
    }

    public void log(final Context context, final String externalId) {
        DeviceType deviceType = DeviceType.getDeviceType(context, externalId);
        bundle.putString("Device_Type", deviceType.getName());
        // to must be called before log, because a null target throws NullPointerException when its
        // event name is read.
        FirebaseAnalytics.getInstance(context).logEvent(target.eventName, bundle);
    }

    public static SharingEvent from(String eventType) {
        return new SharingEvent(eventType);
    }
}
