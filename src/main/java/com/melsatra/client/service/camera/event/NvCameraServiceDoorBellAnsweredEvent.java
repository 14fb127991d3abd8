/*
 * Event with no payload of its own; its type is fixed to RELAY_DOORBELL_ANSWERED, and the config
 * supplies connection, task and media.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

/**
 * The doorbell call was answered.
 */
public class NvCameraServiceDoorBellAnsweredEvent extends NvCameraServiceEvent {
    public NvCameraServiceDoorBellAnsweredEvent(NvCameraServiceConfig config) {
        super(config, ENvCameraServiceEventType.RELAY_DOORBELL_ANSWERED);
    }
}
