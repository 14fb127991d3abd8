package com.melsatra.client.packet.rest.local.response;

/**
 * The id of the new open-door period.
 */
public class NVLocalWebCreateOpenDoorScheduleResponse {
    public long id;
}
