/*
 * Describes a video by its path and whether it has OSD.
 */
package com.melsatra.mynetvue4.ui.history.event

data class VideoSource(
        var path: String,
        var hasOsd: Boolean
)
