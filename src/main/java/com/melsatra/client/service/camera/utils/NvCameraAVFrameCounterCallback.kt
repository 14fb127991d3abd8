package com.melsatra.client.service.camera.utils

/**
 * Receives the running frame total when an audio or video counter reaches its threshold.
 */
interface NvCameraAVFrameCounterCallback {
    fun onFrameCount(framesCount: Long)
}
