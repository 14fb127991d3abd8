/*
 * Doorbell event record bound to JSON by Jackson, with value equality over all eight fields and a
 * JSON toString.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.MathUtils;

import java.util.Objects;

/**
 * With no constructor declared, Java supplies the no-arg one, and callers or Jackson set the
 * public fields directly.
 */
public class NVLocalDoorbellEvent {

    @JsonProperty("alertTime")
    public long alertTime;

    /**
     * The JSON key is "period", while the Java name records that the value is in seconds.
     */
    @JsonProperty("period")
    public int periodInSec;

    @JsonProperty("videoFileKey")
    public String videoFileKey;

    @JsonProperty("audioFileKey")
    public String audioFileKey;

    @JsonProperty("bucket")
    public String bucket;

    /**
     * The explicit annotation keeps the JSON key as "isAnswered".
     */
    @JsonProperty("isAnswered")
    public boolean isAnswered;

    @JsonProperty("pic")
    public String pic;

    @JsonProperty("type")
    public int type;

    @Override
    public String toString() {
        // Serializes the whole object through JSONCompatUtils, so every bound field appears in the
        // output.
        return JSONCompatUtils.toJSONString(this);
    }

    @Override
    public int hashCode() {
        // Passes the same eight fields that equals compares, keeping equal events on equal hash
        // codes.
        return MathUtils.getInstance().computeHashCode(
                alertTime,
                periodInSec,
                videoFileKey,
                audioFileKey,
                bucket, isAnswered,
                pic,
                type);
    }

    /**
     * equals and hashCode cover the same eight fields. The four string fields may be
     * null.
     */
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

        NVLocalDoorbellEvent another = (NVLocalDoorbellEvent) obj;
        return  this.alertTime == another.alertTime
                && this.periodInSec == another.periodInSec
                && Objects.equals(this.videoFileKey, another.videoFileKey)
                && Objects.equals(this.audioFileKey, another.audioFileKey)
                && Objects.equals(this.bucket, another.bucket)
                && this.isAnswered == another.isAnswered
                && Objects.equals(this.pic, another.pic)
                && this.type == another.type;
    }
}
