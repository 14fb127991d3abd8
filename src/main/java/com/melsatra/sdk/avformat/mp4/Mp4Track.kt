/*
 * Base track type holding the engine-assigned id that writeFrame passes on.
 */
package com.melsatra.sdk.avformat.mp4

open class Mp4Track(val trackId: Int) {
}
