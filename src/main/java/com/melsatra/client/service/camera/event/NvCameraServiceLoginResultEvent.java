/*
 * Event typed CAMERA_RELAY_LOGIN_RESULT that carries the relay's login result code. The code is
 * attached after construction with withResult, which returns the same event; getResult gives null
 * until then.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

/**
 * The relay's answer to the login.
 */
public class NvCameraServiceLoginResultEvent extends NvCameraServiceEvent {
    private ENvRelayClientLoginResult result;

    public NvCameraServiceLoginResultEvent(NvCameraServiceConfig config) {
        super(config, ENvCameraServiceEventType.CAMERA_RELAY_LOGIN_RESULT);
    }

    public NvCameraServiceLoginResultEvent withResult(ENvRelayClientLoginResult result) {
        this.result = result;
        return this;
    }

    public ENvRelayClientLoginResult getResult() {
        return result;
    }
}
