/*
 * Event list entry bound to JSON by Jackson and ordered newest first. equals and hashCode use
 * alertTime, type, labelMask, pic and description, but not status, alarmID or pictureList.
 * getAlarmID falls back to extracting an ID from pic when alarmID is missing.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.StringUtils;

public class NVLocalDeviceAllEvent implements Comparable<NVLocalDeviceAllEvent> {

    /**
     * Named values for event content; no code shown here reads them.
     */
    public static final int CONTENT_UNKNOWN = 0;
    public static final int CONTENT_HUMAN_DETECTION = 1;
    public static final int CONTENT_FACE_DETECTION = 2;

	@JsonProperty("alertTime")
	public long    alertTime;

    @JsonProperty("type")
	public int    type;

    @JsonProperty("labelMask")
	public int    labelMask;

	@JsonProperty("pic")
	public String pic;

    @JsonProperty("description")
    public String description;

    /**
     * Read and written through NVDeviceEventStatus's integer code.
     */
    @JsonProperty("status")
    public NVDeviceEventStatus status;

    @JsonProperty("alarmId")
    public String alarmID;

    @JsonProperty("pictureList")
    public String pictureList;

	public NVLocalDeviceAllEvent() {
	}

    public NVLocalDeviceAllEvent(long alertTime, int type, int labelMask, String pic, String description) {
        // Delegates with a null pictureList; alarmID and status stay null with either constructor.
        this(alertTime, type, labelMask, pic, description, null);
    }

    public NVLocalDeviceAllEvent(long alertTime, int type, int labelMask, String pic, String description, String pictureList) {
        this.alertTime = alertTime;
        this.type = type;
        this.labelMask = labelMask;
        this.pic = pic;
        this.description = description;
        this.pictureList = pictureList;
    }

	@Override
	public int compareTo(NVLocalDeviceAllEvent another) {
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
		return MathUtils.getInstance().computeHashCode(this.alertTime, this.type, this.labelMask, this.pic, this.description);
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

		NVLocalDeviceAllEvent another = (NVLocalDeviceAllEvent) obj;
		// The pic and description of this instance are dereferenced, so they must be non-null.
		return (this.alertTime == another.alertTime)
				&& (this.type == another.type)
				&& this.labelMask == another.labelMask
				&& this.pic.equals(another.pic)
				&& this.description.equals(another.description);
	}

    public String getAlarmID() {
        // The fallback applies only when alarmID is null or empty and pic has a colon but no
        // "://".
        if (StringUtils.isNullOrEmpty(alarmID) && null != pic && !pic.contains("://") && pic.contains(":")) {
            // For example, "b:x/y/ID/a.jpg" splits into four parts and the second to last, "ID",
            // is returned.
            final String[] arr = pic.split("/");
            // A pic with fewer than three segments, e.g. "b:x/a.jpg", yields null.
            if (arr.length <= 2) {
                return null;
            }
            return arr[arr.length - 2];
        }

        return alarmID;
    }
}
