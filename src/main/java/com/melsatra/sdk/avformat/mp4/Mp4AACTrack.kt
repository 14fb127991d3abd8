/*
 * Describes an AAC track with channel count and sample rate taken from ADTS headers.
 */
package com.melsatra.sdk.avformat.mp4

class Mp4AACTrack(trackId: Int, val channels: Int, val sampleRate: Int): Mp4Track(trackId) {
}
