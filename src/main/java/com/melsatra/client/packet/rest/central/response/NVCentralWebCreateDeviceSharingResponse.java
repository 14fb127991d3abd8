/*
 * Response holding the id of a newly created device sharing, read from the JSON key sharingid.
 */
package com.melsatra.client.packet.rest.central.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys in the reply are skipped, so extra server fields do not stop it from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NVCentralWebCreateDeviceSharingResponse {
   @JsonProperty("sharingid")
    public long sharingID;

    public NVCentralWebCreateDeviceSharingResponse () {}
    public NVCentralWebCreateDeviceSharingResponse (long sharingID) {
        this.sharingID = sharingID;
    }
}
