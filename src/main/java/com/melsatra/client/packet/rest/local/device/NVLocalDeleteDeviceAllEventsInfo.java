/*
 * One entry in a delete-all-events request, naming an event by its type, alert time and optional
 * alarm id. NVLocalWebDeleteDeviceAllEventsRequest sends a list of these.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.common.ENvDeviceEventType;

public class NVLocalDeleteDeviceAllEventsInfo {
    @JsonProperty("type")
    @JsonFormat(shape=JsonFormat.Shape.NUMBER_INT)
    public ENvDeviceEventType type;

    @JsonProperty("alertTime")
    public long alertTime;

    @JsonProperty("alarmID")
    public String alarmID;

    public NVLocalDeleteDeviceAllEventsInfo() {}
    /**
     * Leaves alarmID null.
     */
    public NVLocalDeleteDeviceAllEventsInfo(ENvDeviceEventType type, long alertTime) {
        this.type = type;
        this.alertTime = alertTime;
    }
    public NVLocalDeleteDeviceAllEventsInfo(ENvDeviceEventType type, long alertTime, String alarmID) {
        this.type = type;
        this.alertTime = alertTime;
        this.alarmID = alarmID;
    }

    /**
     * Lists alarmID before alertTime, which differs from the field order.
     */
    @Override
    public String toString() {
        return  "NVLocalDeleteDeviceAllEventsInfo{" +
                "type=" + type +
                ", alarmID='" + alarmID + '\'' +
                ", alertTime=" + alertTime +
                '}';
    }
}
