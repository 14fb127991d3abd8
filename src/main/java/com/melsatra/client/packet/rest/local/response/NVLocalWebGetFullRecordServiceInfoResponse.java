package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVFullRecordServiceInfo;

/**
 * A device's full-time recording service, as Jackson reads it from the serviceInfo key.
 */
public class NVLocalWebGetFullRecordServiceInfoResponse {
    @JsonProperty("serviceInfo")
    public NVFullRecordServiceInfo serviceInfo;
}
