/*
 * Jackson-bound response carrying a device's event list under "events", service details under
 * "serviceInfo" and a deprecated "startKey" string.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;

import java.util.List;


public class NVLocalWebGetDeviceAllEventResponse {
    @JsonProperty("startKey")
    @Deprecated
    public String                    startKey;
    @JsonProperty("events")
    public List<NVLocalDeviceAllEvent> events;
    @JsonProperty("serviceInfo")
    public NVServiceInfo             serviceInfo;
    public NVLocalWebGetDeviceAllEventResponse() {
        super();
    }

    /**
     * Sets only events; startKey and serviceInfo stay null until filled in some other way.
     */
    public NVLocalWebGetDeviceAllEventResponse(List<NVLocalDeviceAllEvent> events) {
        super();
        this.events = events;
    }
}
