package com.melsatra.sdk.avformat.mp4

/**
 * Size comes from the key frame's SPS, or 0 when none parsed.
 */
class Mp4H264Track(trackId: Int, val width: Int, val height: Int): Mp4Track(trackId)
