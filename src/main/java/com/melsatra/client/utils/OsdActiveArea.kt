/*
 * JSON-bound rectangle given by left, top, width and height; every field is nullable.
 */
package com.melsatra.client.utils

import com.fasterxml.jackson.annotation.JsonProperty

class OsdActiveArea(
        @JsonProperty("left") var left: Float?,
        @JsonProperty("top") var top: Float?,
        @JsonProperty("width") var width: Float?,
        @JsonProperty("height") var height: Float?)
