package com.melsatra.sdk.avformat.m3u8

/**
 * Thrown when a playlist cannot be parsed.
 */
class ParserException(message: String?, cause: Throwable?) : Exception(message, cause) {

    companion object {
        fun createForMalformedManifest(message: String?, cause: Throwable?): ParserException {
            return ParserException(message, cause)
        }
    }
}
