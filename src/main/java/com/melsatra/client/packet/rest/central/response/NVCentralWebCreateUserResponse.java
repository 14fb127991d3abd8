/*
 * Response carrying the numeric id of a newly created user, read from the JSON key userID.
 */
package com.melsatra.client.packet.rest.central.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVCentralWebCreateUserResponse {
    @JsonProperty("userID")
    public long userID;

    public NVCentralWebCreateUserResponse(){
    }

    public NVCentralWebCreateUserResponse(long userID){
        this.userID = userID;
    }
}
