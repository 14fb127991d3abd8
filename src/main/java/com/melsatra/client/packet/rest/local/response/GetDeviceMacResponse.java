/*
 * Jackson-bound response carrying a device's Wi-Fi and Ethernet MAC addresses and three serial
 * identifiers; each public field maps to the JSON key of the same name.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;


public class GetDeviceMacResponse{

    @JsonProperty("wifiMac")
    public String wifiMac;
    @JsonProperty("ethMac")
    public String ethMac;
    @JsonProperty("serialNumber")
    public String serialNumber;
    @JsonProperty("addxSn")
    public String addxSn;
    @JsonProperty("addxUserSn")
    public String addxUserSn;

    public GetDeviceMacResponse() {
        super();
    }

    /**
     * Assigns each field from the argument in the same position, with no checking or trimming of
     * any value.
     */
    public GetDeviceMacResponse(String wifiMac, String ethMac, String serialNumber, String addxSn, String addxUserSn) {
        this.wifiMac = wifiMac;
        this.ethMac = ethMac;
        this.serialNumber = serialNumber;
        this.addxSn =addxSn;
        this.addxUserSn = addxUserSn;
    }
}
