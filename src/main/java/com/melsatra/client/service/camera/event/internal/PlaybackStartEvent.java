/*
 * Internal event typed INTERNAL_PLAYBACK_START whose start time is final and given to the
 * constructor. The time has no setter and cannot change after the event is built.
 */
package com.melsatra.client.service.camera.event.internal;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;

/**
 * Playback started from the given time.
 */
public class PlaybackStartEvent extends NvCameraServiceEvent {
    private final long startTime;

    public PlaybackStartEvent(NvCameraServiceConfig config, long startTime) {
        super(config, ENvCameraServiceEventType.INTERNAL_PLAYBACK_START);
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
