/*
 * Single-method callback interface: the implementer receives the hosting BaseActivity and the
 * NVLocalDeviceNode whose doorbell call ending is being confirmed.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;

public interface INvUiCameraDoorBellCallEndCallback {
    void onDoorBellCallEndsConfirmed(final BaseActivity ctx, final NVLocalDeviceNode node);
}
