/*
 * Jackson-mapped reply with an int "delay" and a float "rate"; absent keys leave both at zero,
 * since they are primitives.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetDefaultClientDelayResponse {
    @JsonProperty("delay")
    public int delay;
    @JsonProperty("rate")
    public float rate;

    public NVLocalWebGetDefaultClientDelayResponse() {
    }

    public NVLocalWebGetDefaultClientDelayResponse(int delay, float rate) {
        this.delay = delay;
        this.rate = rate;
    }
}
