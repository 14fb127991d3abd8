package com.melsatra.client.packet.rest.local.pojo;

/**
 * A device's full-record (7x24) service: whether a trial may start and when the service ends.
 */
public class NVFullRecordServiceInfo {
    public boolean ableToTrial;
    public int fullRecordExpire;
}
