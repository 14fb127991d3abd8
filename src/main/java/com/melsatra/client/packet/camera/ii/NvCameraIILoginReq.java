package com.melsatra.client.packet.camera.ii;

/**
 * Login request of one transport: [username, password, cameraId, taskType]. The packet type
 * tells the transport (LAN, NAT punch or relay) apart.
 */
public class NvCameraIILoginReq extends NvCameraIILoginReqTpl {

    public NvCameraIILoginReq(final int type) {
        super(type);
    }
}
