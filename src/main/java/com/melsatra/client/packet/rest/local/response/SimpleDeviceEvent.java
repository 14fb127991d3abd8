/*
 * Jackson-bound event summary holding a type code, an alert time and two detection flags.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;



public class SimpleDeviceEvent {

    @JsonProperty("type")
    public int     type;
    @JsonProperty("alertTime")
    public long    alertTime;
    @JsonProperty("hasHuman")
    public boolean hasHuman;
    @JsonProperty("hasAi")
    public boolean hasAi;

    @Override
    public String toString() {
        // Locale.ENGLISH keeps digit formatting independent of the device locale; type 3, time
        // 1000, true, false gives "{type:3, time:1000, hasHuman:true, hasAI:false}".
        return  String.format(Locale.ENGLISH, "{type:%d, time:%d, hasHuman:%s, hasAI:%s}", type, alertTime, hasHuman, hasAi);
    }
}
