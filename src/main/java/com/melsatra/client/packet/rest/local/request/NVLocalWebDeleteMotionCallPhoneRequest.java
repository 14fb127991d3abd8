/*
 * Request listing the phones to remove from motion calls. The singular-named field is written
 * under the plural key phoneNumbers as a list of PhoneInfo.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.motion.PhoneInfo;

import java.util.List;

public class NVLocalWebDeleteMotionCallPhoneRequest {

    @JsonProperty("phoneNumbers")
    public List<PhoneInfo> phoneNumber;

    public NVLocalWebDeleteMotionCallPhoneRequest(List<PhoneInfo> phoneNumber){
        this.phoneNumber = phoneNumber;
    }
}
