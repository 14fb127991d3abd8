package com.melsatra.mynetvue4.ui.device.player.doorbell.handler;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * The choice made in the leave-a-message dialog of an unanswered doorbell call: send the selected
 * voice message, or hang up without one.
 */
public interface LeaveVoiceMessageHandler {
    void onDoorBellLeavingVoiceMessageSend(Context context, NVLocalDeviceNode device, String message);

    void onDoorBellLeavingVoiceMessageHangUp(Context context, NVLocalDeviceNode device);
}
