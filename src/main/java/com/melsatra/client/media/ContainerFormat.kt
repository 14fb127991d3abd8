package com.melsatra.client.media

/**
 * Tracks and formats of a media file. Values a parser could not find are -1, or 0 for channels,
 * frame rate and duration.
 */
data class ContainerFormat(
    val hasVideo: Boolean,
    val hasAudio: Boolean,
    val audioCodec: String?,
    val audioProfile: String?,
    val audioBitRate: Int,
    val audioSampleRate: Int,
    val audioChannel: Int,
    val videoCodec: String?,
    val videoProfile: String?,
    val videoBitRate: Int,
    val videoWidth: Int,
    val videoHeight: Int,
    val videoFps: Float,
    val isH264: Boolean,
    val isH265: Boolean,
    var pixFmt: PixelFormat,
    val duration: Long
)
