/*
 * Base of every audio and video frame: a presentation timestamp plus a media kind.
 */
package com.melsatra.sdk.avframe

open class AVFrame(val pts: Long, val type: MediaType) {

    companion object Parser {

    }
}
