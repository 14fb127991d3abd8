/*
 * Motion-call feedback made up of a score, a feedback type code and free text.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.motion.FeedbcakType;

public class NVLocalWebMotionCallFeedBackRequest {

    @JsonProperty("feedbackType")
    public int feedbackType;

    @JsonProperty("score")
    public int score;

    @JsonProperty("description")
    public String description;

    /**
     * Stores the type's numeric code rather than the enum itself; a null type throws a
     * NullPointerException here.
     */
    public NVLocalWebMotionCallFeedBackRequest(int score, FeedbcakType type, String description){
        this.feedbackType = type.getCode();
        this.score = score;
        this.description = description;
    }

}
