/*
 * Event of type CAMERA_CHANNELS_AVAILABLE that carries the channel list reported for a camera
 * configuration.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

import java.util.ArrayList;
import java.util.List;

public class NvCameraServiceChannelEvent extends NvCameraServiceEvent {

    /**
     * Never null. The constructor copies the given channels into it, so later changes to the
     * caller's list do not show here.
     */
    private final List<NvCameraChannelInfo> channelList = new ArrayList<>();

    public NvCameraServiceChannelEvent(NvCameraServiceConfig config, List<NvCameraChannelInfo> channels) {
        super(config, ENvCameraServiceEventType.CAMERA_CHANNELS_AVAILABLE);
        if (channels != null && !channels.isEmpty()) {
            channelList.addAll(channels);
        }
    }

    /**
     * Returns the internal list itself, so a change made by one reader is seen by every other
     * reader of this event. The list is empty when the constructor was given null or no channels.
     */
    public List<NvCameraChannelInfo> getChannelList() {
        return channelList;
    }
}
