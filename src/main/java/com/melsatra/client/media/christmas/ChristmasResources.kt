/*
 * Holds audio paths keyed by sample rate, picture path lists keyed by resolution, and ending
 * videos chosen by codec: "avc" for H.264, "hevc" for H.265, else null.
 */
package com.melsatra.client.media.christmas

import com.melsatra.client.media.ContainerFormat

class ChristmasResources(val audios: Map<Int, String>, val pictures: Map<Int, List<String>>, val endingVideos: Map<String, String>) {
    fun getEndingVideo(format: ContainerFormat?): String? {
        return if (format?.isH264 == true) {
            endingVideos["avc"]
        } else if (format?.isH265 == true) {
            endingVideos["hevc"]
        } else {
            null
        }
    }
}
