package com.melsatra.mynetvue4.ui.device.player.doorbell.handler;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Told when the user confirms that a doorbell call was already answered elsewhere.
 */
public interface AnsweredCallHandler {
    void onDoorBellAlreadyAnsweredConfirmed(Context context, NVLocalDeviceNode device);
}
