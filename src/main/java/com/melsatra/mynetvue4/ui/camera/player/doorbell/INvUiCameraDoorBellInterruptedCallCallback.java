/*
 * Single-method callback interface: the implementer receives the hosting BaseActivity and the
 * NVLocalDeviceNode whose interrupted doorbell call is being confirmed.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;

public interface INvUiCameraDoorBellInterruptedCallCallback {
    void onDoorBellCallInterruptedConfirmed(final BaseActivity ctx, final NVLocalDeviceNode node);
}
