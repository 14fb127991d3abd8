package com.melsatra.client.packet.rest.local.response;

/**
 * The code of the new open-door period.
 */
public class NVLocalWebCreateOpenDoorScheduleResponse {
    public String code;
}
