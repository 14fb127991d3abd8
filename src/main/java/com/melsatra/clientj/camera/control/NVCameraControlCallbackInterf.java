/*
 * Declares the notifications a camera connection delivers to its client: connection state,
 * selected channels, media frames, plugin details, counters and errors.
 */
package com.melsatra.clientj.camera.control;

import com.belvenix.net.packet.NetviewAbstractPacket;
import com.melsatra.clientj.camera.media.NVCameraChannelInfo;
import com.melsatra.clientj.camera.media.NVCameraMediaFrame;
import com.melsatra.clientj.camera.plugin.NVCameraPluginInfo;

import java.util.List;

public interface NVCameraControlCallbackInterf {
    /**
     * Takes the decoded packet, not a code, so the handler can pass either a failed login ack or a
     * stop-session request.
     */
    public void onClientError(NetviewAbstractPacket ack);
    public void onChannelSelected(List<NVCameraChannelInfo> channels);
    public void onCounterAvaliable(String counter);
    public void onConnectionEstablished(NVCameraConnectionType type);
    public void onConnectionLost();
    public void onMediaAvaliable(NVCameraMediaFrame frame);
    public void onPluginInfoAvaliable(NVCameraPluginInfo plugin);
    public void onErrorHappend();
    public void onErrorFromClientHappend(int errCode);
    public void onRingCallComplete(String token);
}
