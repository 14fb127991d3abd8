/*
 * Jackson-mapped reply binding the JSON "phoneNumbers" array to the PhoneInfoList field.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.motion.PhoneInfo;

import java.util.List;

public class NVLocalWebMotionPhoneInfoResponse {
    @JsonProperty("phoneNumbers")
    public List<PhoneInfo> PhoneInfoList;
}
