/*
 * Two-method callback interface: the send method also passes a String path, while the hang-up
 * method passes only the BaseActivity and NVLocalDeviceNode.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;

public interface INvUiCameraDoorBellLeaveVoiceMessageCallback {
    void onDoorBellLeavingVoiceMessageSend(final BaseActivity ctx, final NVLocalDeviceNode node, final String path);
    void onDoorBellLeavingVoiceMessageHangUp(final BaseActivity ctx, final NVLocalDeviceNode node);
}
