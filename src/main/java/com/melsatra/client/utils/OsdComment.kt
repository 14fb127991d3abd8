/*
 * JSON-bound record of an osd flag plus its active areas.
 */
package com.melsatra.client.utils

import com.fasterxml.jackson.annotation.JsonProperty

class OsdComment(
        @JsonProperty("osd") var osd: Boolean? = false,
        @JsonProperty("active_areas") var activeAreas: ArrayList<OsdActiveArea>?
)
