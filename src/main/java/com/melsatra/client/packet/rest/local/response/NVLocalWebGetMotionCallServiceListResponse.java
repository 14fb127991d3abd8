/*
 * Jackson-mapped reply binding the JSON "services" array to the differently named motionServices
 * list of MotionService.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.motion.MotionService;

import java.util.List;

public class NVLocalWebGetMotionCallServiceListResponse {
    @JsonProperty("services")
    public List<MotionService> motionServices;
}
