/*
 * Alarm entry for a local device, bound to JSON by Jackson. Its natural order is newest first by
 * alertTime. equals and hashCode cover type, alarmID, alertTime and pic, and toString renders the
 * object as JSON.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.MathUtils;

public class NVLocalDeviceAlarm implements Comparable<NVLocalDeviceAlarm> {

    @JsonProperty("type")
    public int type;

    @JsonProperty("alarmID")
    public String alarmID;

    @JsonProperty("alertTime")
    public long alertTime;

    @JsonProperty("pic")
    public String pic;

    /**
     * Leaves every field at its default; Jackson fills the public fields after construction.
     */
    public NVLocalDeviceAlarm() {
    }

    /**
     * The type stays 0 with this constructor.
     */
    public NVLocalDeviceAlarm(String alarmID, long alertTime, String url) {
        this.alarmID = alarmID;
        this.alertTime = alertTime;
        this.pic = url;
    }

    public NVLocalDeviceAlarm(int type, String alarmID, long alertTime, String url) {
        this.type = type;
        this.alarmID = alarmID;
        this.alertTime = alertTime;
        this.pic = url;
    }

    @Override
    public int compareTo(NVLocalDeviceAlarm another) {
        if (this.alertTime - another.alertTime > 0)
            return -1;
        else if (this.alertTime - another.alertTime < 0)
            return 1;
        else
            return 0;
    }

    @Override
    public String toString() {
        return JSONCompatUtils.toJSONString(this);
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, so equal alarms hash alike.
        return MathUtils.getInstance().computeHashCode(alarmID, alertTime, pic, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        NVLocalDeviceAlarm another = (NVLocalDeviceAlarm) obj;
        // The alarmID and pic of this instance are dereferenced, so they must be non-null;
        // another's may be null.
        return  this.alarmID.equals(another.alarmID)
                && this.alertTime == another.alertTime
                && this.pic.equals(another.pic)
                && this.type == another.type;
    }
}
