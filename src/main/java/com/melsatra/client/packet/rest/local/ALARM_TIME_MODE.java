package com.melsatra.client.packet.rest.local;

/**
 * When a device raises alarms: always or in set periods.
 */
public enum ALARM_TIME_MODE {
    ALL_DAY,
    CUSTMISE
}
