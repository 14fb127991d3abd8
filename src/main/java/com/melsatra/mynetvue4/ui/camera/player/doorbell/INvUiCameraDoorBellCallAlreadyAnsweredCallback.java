/*
 * Single-method callback interface: the implementer receives the hosting BaseActivity and the
 * NVLocalDeviceNode that the already-answered doorbell event concerns.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;

public interface INvUiCameraDoorBellCallAlreadyAnsweredCallback {
    void onDoorBellAlreadyAnsweredConfirmed(final BaseActivity ctx, final NVLocalDeviceNode node);
}
