/*
 * Request for updating the motion call service, carrying an autoCharge flag and an integer service
 * type under JSON keys that match the field names.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUpdateMotionCallServiceRequest {

    @JsonProperty("autoCharge")
    public boolean autoCharge;

    @JsonProperty("serviceType")
    public int serviceType;

    public NVLocalWebUpdateMotionCallServiceRequest(){

    }

    public NVLocalWebUpdateMotionCallServiceRequest(boolean autoCharge, int serviceType){
        this.autoCharge = autoCharge;
        this.serviceType = serviceType;
    }
}
