/*
 * Jackson-mapped reply describing one motion call service: region, type, raw status code, end
 * time, remaining and total counts, and auto-charge settings.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallServiceStatus;

public class NVLocalWebGetMotionCallServiceResponse {
    /**
     * Every field below is primitive except this one, so an absent key yields 0 or false rather
     * than null.
     */
    @JsonProperty("serviceRegion")
    public String serviceRegion;
    @JsonProperty("serviceType")
    public int serviceType;
    @JsonProperty("serviceStatus")
    public int serviceStatus;
    @JsonProperty("endTimeOfCurrentService")
    public long endTimeOfCurrentService;
    @JsonProperty("remainCount")
    public int remainCount;
    @JsonProperty("autoCharge")
    public boolean autoCharge;
    @JsonProperty("nextAutoChargeTime")
    public long nextAutoChargeTime;
    @JsonProperty("totalCount")
    public int totalCount;

    /**
     * Converts the raw serviceStatus code through MotionCallServiceStatus.valueOf(int); callers
     * should use this rather than comparing the int directly.
     */
    public MotionCallServiceStatus getMotionServiceStatus() {
        return MotionCallServiceStatus.valueOf(serviceStatus);
    }
}
