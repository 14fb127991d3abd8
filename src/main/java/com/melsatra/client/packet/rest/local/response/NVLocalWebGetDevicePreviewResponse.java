/*
 * Jackson-mapped reply that binds the JSON "previews" array to a list of NVLocalDevicePreview; a
 * missing key leaves the field null rather than an empty list.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePreview;

import java.util.List;

public class NVLocalWebGetDevicePreviewResponse {
    @JsonProperty("previews")
    public List<NVLocalDevicePreview> previews;

    public NVLocalWebGetDevicePreviewResponse() {
    }

    public NVLocalWebGetDevicePreviewResponse(List<NVLocalDevicePreview> previews) {
        this.previews = previews;
    }
}
