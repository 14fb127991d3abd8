package com.melsatra.client.packet.rest.local.response;

/**
 * The id of the new open-door period and the code a visitor opens the door with.
 */
public class NVLocalWebCreateOpenDoorScheduleResponse {
    public long id;
    public String code;
}
