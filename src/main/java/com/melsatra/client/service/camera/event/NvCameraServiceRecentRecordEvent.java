/*
 * Event typed PLAYBACK_RECENTLY_RECORD carrying the start time of the next recording and a blocked
 * flag. They default to 0 and false until their setters run, and every setter returns this.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

/**
 * Playback found its next recording away from the asked time.
 */
public class NvCameraServiceRecentRecordEvent extends NvCameraServiceEvent {
    private long nextStartTime;
    private boolean blocked;

    public NvCameraServiceRecentRecordEvent(NvCameraServiceConfig config) {
        super(config, ENvCameraServiceEventType.PLAYBACK_RECENTLY_RECORD);
    }

    public NvCameraServiceRecentRecordEvent withNextStartTime(long nextStartTime) {
        this.nextStartTime = nextStartTime;
        return this;
    }

    public NvCameraServiceRecentRecordEvent withBlocked(boolean blocked) {
        this.blocked = blocked;
        return this;
    }

    /**
     * Narrows the return type, so withMessage can sit in a chain between withNextStartTime and
     * withBlocked.
     */
    @Override
    public NvCameraServiceRecentRecordEvent withMessage(String message) {
        super.withMessage(message);
        return this;
    }

    public long getNextStartTime() {
        return nextStartTime;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
