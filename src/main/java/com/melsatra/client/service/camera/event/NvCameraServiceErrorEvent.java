/*
 * Event typed CAMERA_FEEDBACK_ERROR carrying a control error code. Build it with the config, then
 * attach the code with withError, which returns the same event; getError gives null if the code
 * was never set.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;

/**
 * The camera reported an error.
 */
public class NvCameraServiceErrorEvent extends NvCameraServiceEvent {
    private ENvCameraControlError error;

    public NvCameraServiceErrorEvent(NvCameraServiceConfig config) {
        super(config, ENvCameraServiceEventType.CAMERA_FEEDBACK_ERROR);
    }

    public NvCameraServiceErrorEvent withError(ENvCameraControlError error) {
        this.error = error;
        return this;
    }

    public ENvCameraControlError getError() {
        return error;
    }
}
