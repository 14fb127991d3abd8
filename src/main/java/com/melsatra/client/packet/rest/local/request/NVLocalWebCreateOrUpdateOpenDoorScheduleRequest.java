package com.melsatra.client.packet.rest.local.request;

/**
 * Creates or changes an open-door period.
 */
public class NVLocalWebCreateOrUpdateOpenDoorScheduleRequest {
    public String name;
    public long startTime;
    public long endTime;
    public int status;
}
