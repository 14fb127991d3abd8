/*
 * Internal event typed INTERNAL_PLAYBACK_FIRST_FRAME. Its first-frame presentation time is final
 * and set at construction, so unlike the public events it has no setter for its payload.
 */
package com.melsatra.client.service.camera.event.internal;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;

/**
 * Playback got its first frame, at the given time.
 */
public class PlaybackFirstFrameEvent extends NvCameraServiceEvent {
    private final long firstFramePts;

    public PlaybackFirstFrameEvent(NvCameraServiceConfig config, long firstFramePts) {
        super(config, ENvCameraServiceEventType.INTERNAL_PLAYBACK_FIRST_FRAME);
        this.firstFramePts = firstFramePts;
    }

    public long getFirstFramePts() {
        return firstFramePts;
    }
}
