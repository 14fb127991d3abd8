/*
 * Jackson-mapped reply that binds the JSON "events" array to a list of NVLocalDeviceAlbumEvent; a
 * missing key leaves the list null rather than empty.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlbumEvent;

import java.util.List;

public class NVLocalWebGetDeviceAlbumEventsResponse {
    @JsonProperty("events")
    public List<NVLocalDeviceAlbumEvent> events;

    public NVLocalWebGetDeviceAlbumEventsResponse() {
    }

    public NVLocalWebGetDeviceAlbumEventsResponse(List<NVLocalDeviceAlbumEvent> events) {
        this.events = events;
    }
}
