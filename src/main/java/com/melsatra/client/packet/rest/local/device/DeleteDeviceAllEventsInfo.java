package com.melsatra.client.packet.rest.local.device;

/**
 * One event to delete, known by its alert time.
 */
public class DeleteDeviceAllEventsInfo {
    public long alertTime;
}
