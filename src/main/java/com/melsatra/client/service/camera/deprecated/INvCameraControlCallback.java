/*
 * Listener for camera control events: a connection established with its connection type, a
 * connection closed for a task type, and reconnecting. It also receives the list of channels
 * available to pick from, plugin info, incoming media frames and errors. The last two events are
 * the result of a hang-up with a message and doorbell completion for a device ID.
 */
package com.melsatra.client.service.camera.deprecated;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.relay.ENvRelayHangUpResult;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;

import java.util.List;

@Deprecated
public interface INvCameraControlCallback {
    public void onConnectionEstablished(ENvCameraConnectionType connectionType);
    public void onConnectionClosed(ENvCameraTaskType taskType);
    public void onReconnect();
    public void onChannelSelected(List<NvCameraChannelInfo> availableChannels);
    public void onPluginInfoAvailable(NvCameraPluginInfo plugin);
    public void onMediaAvailable(NvCameraMediaFrame mediaFrame);
    public void onErrorHappened(ENvCameraControlError error);
    public void onHangUpWithMessageCompleted(ENvRelayHangUpResult result);
    public void onDoorBellComplete(String deviceId);
}
