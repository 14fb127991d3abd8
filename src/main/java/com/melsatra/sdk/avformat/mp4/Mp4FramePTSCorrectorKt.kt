/*
 * Default cap on the forward PTS gap kept between consecutive frames of one stream.
 */
@file:JvmName("Mp4FramePTSCorrectorKt")

package com.melsatra.sdk.avformat.mp4

const val DEFAULT_MAX_FRAME_SKIP_TIME_MS: Long = 300
