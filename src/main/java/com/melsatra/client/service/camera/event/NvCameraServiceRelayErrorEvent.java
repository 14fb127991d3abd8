/*
 * Event typed RELAY_AUTH_ERROR carrying the authentication error the relay gave. The error is set
 * after construction through withError, which returns the same event; getError gives null if it
 * was never set.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

/**
 * The relay refused the ticket.
 */
public class NvCameraServiceRelayErrorEvent extends NvCameraServiceEvent {
    private ENvAuthError error;

    public NvCameraServiceRelayErrorEvent(NvCameraServiceConfig config) {
        super(config, ENvCameraServiceEventType.RELAY_AUTH_ERROR);
    }

    public NvCameraServiceRelayErrorEvent withError(ENvAuthError error) {
        this.error = error;
        return this;
    }

    public ENvAuthError getError() {
        return error;
    }
}
