/*
 * Body for a coupon call: the constructor stores extraInfo.toString(), so otherInfo is sent as one
 * JSON text string, not a nested object. A null extraInfo throws.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONObject;

public class NVLocalWebCreateCouponRequest {
    @JsonProperty("activityId")
    public String activityId;

    @JsonProperty("otherInfo")
    public String otherInfo;

    public NVLocalWebCreateCouponRequest(String activityId, JSONObject extraInfo) {
        this.activityId = activityId;
        this.otherInfo = extraInfo.toString();
    }
}
