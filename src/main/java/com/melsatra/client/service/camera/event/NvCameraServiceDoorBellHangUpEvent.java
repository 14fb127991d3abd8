/*
 * Event typed RELAY_DOORBELL_HANGUP_RESULT that carries the relay's hang-up acknowledgement.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.relay.NvRelayHangUpWithMessageAck;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

/**
 * The relay's answer to hanging up the doorbell call.
 */
public class NvCameraServiceDoorBellHangUpEvent extends NvCameraServiceEvent {
    private NvRelayHangUpWithMessageAck result;

    public NvCameraServiceDoorBellHangUpEvent(NvCameraServiceConfig config) {
        super(config, ENvCameraServiceEventType.RELAY_DOORBELL_HANGUP_RESULT);
    }

    /**
     * The result is null until this is called; it returns the same event so it can follow the
     * constructor in one expression.
     */
    public NvCameraServiceDoorBellHangUpEvent withResult(NvRelayHangUpWithMessageAck result) {
        this.result = result;
        return this;
    }

    public NvRelayHangUpWithMessageAck getResult() {
        return result;
    }
}
