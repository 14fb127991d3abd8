/*
 * PCMU track, whose sample rate defaults to 8000 when none is given.
 */
package com.melsatra.sdk.avformat.mp4

class Mp4PCMUTrack(trackId: Int, val sampleRate: Int = 8000): Mp4Track(trackId)
