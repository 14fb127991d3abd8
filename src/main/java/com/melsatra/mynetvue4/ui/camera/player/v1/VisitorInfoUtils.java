/*
 * Fills the two caption TextViews of a ring call from a ticket manager's visitor name and intent
 * event type. setVisitorInfoMessage sets each view's visibility and text, and for event types that
 * get a caption it asks getVisitorInfo for the string resource id. The class keeps no state.
 */
package com.melsatra.mynetvue4.ui.camera.player.v1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.mynetvue4.R;

@Deprecated
public class VisitorInfoUtils {
    /**
     * Maps four smart-guard event types to their own strings; every other value falls back to the
     * same string as SMART_GUARD_OPEN_DOOR. A null type throws NullPointerException from the
     * switch.
     */
    public static int getVisitorInfo(NVDeviceEventTypeV2 type) {
        switch (type) {
            case SMART_GUARD_CALL:
                return R.string.ring_call_from_smart;
            case SMART_GUARD_DELIVER:
                return R.string.ring_call_from_package;
            case SMART_GUARD_OPEN_DOOR:
                return R.string.ring_call_from_visit;
            case SMART_GUARD_LEAVE_MESSAGE:
                return R.string.ring_call_from_message;
            default:
                return R.string.ring_call_from_visit;
        }
    }

    public static void setVisitorInfoMessage(final Context context, NvTicketManager ticketManager, TextView visitorNameText, TextView typeText) {
        // Without a ticket manager both captions are hidden and nothing else is read.
        if (ticketManager == null) {
            typeText.setVisibility(View.GONE);
            visitorNameText.setVisibility(View.GONE);
            return;
        }

        String visitorName = ticketManager.getVisitorName();
        if (TextUtils.isEmpty(visitorName)) {
            visitorNameText.setVisibility(View.GONE);
        } else {
            visitorNameText.setVisibility(View.VISIBLE);
            String info = context.getString(R.string.ring_call_from, visitorName);
            visitorNameText.setText(info);
        }

        NVDeviceEventTypeV2 intentType = ticketManager.getIntentType();
        // A null intent type throws here. Any type other than these three gets a caption, so an
        // unlisted type shows the SMART_GUARD_OPEN_DOOR string.
        switch (intentType) {
            case UNKNOWN:
            case MOTION:
            case DOOR_BELL_V2:
                typeText.setVisibility(View.GONE);
                break;
            default:
                int info = VisitorInfoUtils.getVisitorInfo(intentType);
                typeText.setText(info);
                typeText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
