package com.melsatra.client.media.track

import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.meta.NVVideoSlice

/**
 * The H.264 slices of a conversion. Video slices are converted unit by unit, not transcoded as a
 * track, so there is no transcode path.
 */
class NVVideoTrack constructor(targetMp4Path: String, cacheDirName: String)
    : NVMediaTrack<NVVideoSlice>(targetMp4Path, cacheDirName, NVTMediaType.H264) {

    override fun getTranscodePath(): String? {
        return null
    }
}
