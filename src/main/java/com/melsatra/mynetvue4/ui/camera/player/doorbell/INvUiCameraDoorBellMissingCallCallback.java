package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;

/**
 * Two-method callback interface for a missed doorbell call: one method reports confirmation and
 * one reports cancellation, both with the activity and node.
 */
public interface INvUiCameraDoorBellMissingCallCallback {
    void onDoorBellCallMissedConfirmed(final BaseActivity ctx, final NVLocalDeviceNode node);
    void onDoorBellCallMissedCancel(final BaseActivity ctx, final NVLocalDeviceNode node);
}
