/*
 * Carries a device time zone update. Jackson serializes timezone, summerTime and timezoneName,
 * while serialNumber and endpoint are JsonIgnore and used only to address the call. One
 * constructor takes every value explicitly. The other copies the three zone values from an
 * NVLocalWebGetDeviceTimeZoneResponse, so a fetched setting can be turned straight into an update.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceTimeZoneResponse;

public class NVLocalWebUpdateDeviceTimeZoneRequest {

    @JsonIgnore
    public String serialNumber;

    @JsonProperty("timezone")
    public int timezone;

    @JsonProperty("summerTime")
    public boolean summerTime;

    @JsonProperty("timezoneName")
    public String timeZoneName;

    @JsonIgnore
    public String endpoint;
    
    public NVLocalWebUpdateDeviceTimeZoneRequest() {
        
    }

    public NVLocalWebUpdateDeviceTimeZoneRequest(String endpoint, String sn, String timeZoneName, int timezone, boolean summerTime) {
        this.endpoint = endpoint;
        this.timeZoneName = timeZoneName;
        this.serialNumber = sn;
        this.timezone = timezone;
        this.summerTime = summerTime;
    }

    /**
     * Takes sn before endpoint, the reverse of the five-argument form's endpoint-then-sn order.
     */
    public NVLocalWebUpdateDeviceTimeZoneRequest(NVLocalWebGetDeviceTimeZoneResponse timeZoneResponse, String sn, String endpoint) {
        this.endpoint = endpoint;
        this.serialNumber = sn;
        this.timeZoneName = timeZoneResponse.timezoneName;
        this.timezone = timeZoneResponse.timezone;
        this.summerTime = timeZoneResponse.summerTime;
    }
    
    
}
