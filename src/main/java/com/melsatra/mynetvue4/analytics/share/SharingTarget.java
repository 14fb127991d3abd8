/*
 * Lists the share destinations; each one holds its analytics event name plus observable label and
 * icon resource ids for data binding. share logs one event through SharingEvent with this constant
 * as the target.
 */
package com.melsatra.mynetvue4.analytics.share;

import android.content.Context;

import androidx.databinding.ObservableInt;

import com.melsatra.mynetvue4.R;

public enum SharingTarget {
    FACEBOOK("Event_Share_FB_Click", R.string.SocialSharing_ShareTo_Facebook, R.drawable.nv_sharing_facebook),
    CAUGHT_ON_RENVIZA("Event_Share_caughtonnetvue_Click", R.string.SocialSharing_ShareTo_CaughtOnRenviza, R.drawable.nv_sharing_caught_on_renviza),
    MORE("Event_Share_More_Click", R.string.SocialSharing_ShareTo_More, R.drawable.nv_sharing_more),
    ;

    final String eventName;
    public final ObservableInt label;
    public final ObservableInt icon;

    SharingTarget(String event, int labelResId , int iconResId) {
        eventName = event;
        label = new ObservableInt(labelResId);
        icon = new ObservableInt(iconResId);
    }

    public void share(final Context context, final String externalId, final String eventType, final String resourceType) {
        // The chain sets the target before log, which log needs in order to read the event name;
        // the external id is used only for the device type lookup.
        SharingEvent.from(eventType).to(this).resource(resourceType).log(context, externalId);
    }
}
