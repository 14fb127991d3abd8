/*
 * Jackson-mapped reply with the same "previews" shape as the device preview reply, a list of
 * NVLocalDevicePreview or null when absent.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePreview;

import java.util.List;

public class NVLocalWebGetTimeAlbumsResponse {
    @JsonProperty("previews")
    public List<NVLocalDevicePreview> previews;

    public NVLocalWebGetTimeAlbumsResponse() {
    }

    public NVLocalWebGetTimeAlbumsResponse(List<NVLocalDevicePreview> previews) {
        this.previews = previews;

    }
}
