package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import org.json.JSONArray;

/**
 * A message the server passes on to a device.
 */
public class NVRestAPICreateMessageToDeviceRequest {
    @JsonIgnore
    public long deviceID;
    public JSONArray body;

    public NVRestAPICreateMessageToDeviceRequest(long deviceID, JSONArray body) {
        this.deviceID = deviceID;
        this.body = body;
    }
}
