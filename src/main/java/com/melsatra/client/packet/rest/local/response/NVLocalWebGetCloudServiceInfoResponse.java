package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;

/**
 * A device's cloud recording service, as Jackson reads it from the serviceInfo key.
 */
public class NVLocalWebGetCloudServiceInfoResponse {
    @JsonProperty("serviceInfo")
    public NVServiceInfo serviceInfo;
}
