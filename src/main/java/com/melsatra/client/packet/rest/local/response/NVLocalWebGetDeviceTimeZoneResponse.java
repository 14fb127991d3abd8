package com.melsatra.client.packet.rest.local.response;

/**
 * A device's time zone: its offset value, name and summer time.
 */
public class NVLocalWebGetDeviceTimeZoneResponse {
    public int timezone;
    public String timezoneName;
    public boolean summerTime;
}
