/*
 * Converts a G.711 µ-law frame to PCM, keeping its timestamp and format fields.
 */
@file:JvmName("AudioG711FrameKt")

package com.melsatra.sdk.avframe

import com.melsatra.sdk.avframe.g711.G711

fun AudioPCMUFrame.toAudioPCMFrame(): AudioPCMFrame {
    return AudioPCMFrame(pts, G711.decodePCMUtoPCM(payload), sampleRate, channels, sampleSize)
}
