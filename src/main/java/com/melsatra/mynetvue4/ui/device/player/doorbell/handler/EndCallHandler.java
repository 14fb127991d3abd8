package com.melsatra.mynetvue4.ui.device.player.doorbell.handler;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Told when the user confirms that a doorbell call reached its time limit.
 */
public interface EndCallHandler {
    void onDoorBellCallEndsConfirmed(Context context, NVLocalDeviceNode device);
}
