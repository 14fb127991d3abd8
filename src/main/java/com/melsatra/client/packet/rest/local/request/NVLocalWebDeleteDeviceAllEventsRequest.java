/*
 * Request carrying the list of events to delete for a device, each described by an
 * NVLocalDeleteDeviceAllEventsInfo, under the JSON key allevents.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeleteDeviceAllEventsInfo;

import java.util.List;

public class NVLocalWebDeleteDeviceAllEventsRequest {

    @JsonProperty("allevents")
    public List<NVLocalDeleteDeviceAllEventsInfo> allevents;

    public NVLocalWebDeleteDeviceAllEventsRequest(){}

    public NVLocalWebDeleteDeviceAllEventsRequest(List<NVLocalDeleteDeviceAllEventsInfo> allevents){
        this.allevents = allevents;
    }
}
