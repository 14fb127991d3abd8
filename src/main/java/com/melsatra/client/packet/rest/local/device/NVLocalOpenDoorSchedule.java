package com.melsatra.client.packet.rest.local.device;

/**
 * A period in which a smart lock may be opened from the doorbell.
 */
public class NVLocalOpenDoorSchedule {
    public long id;
    public String name;
    public long startTime;
    public long endTime;
    public int status;
}
