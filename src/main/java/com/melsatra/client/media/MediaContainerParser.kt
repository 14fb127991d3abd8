package com.melsatra.client.media

/**
 * Reads the tracks and formats of a media file.
 */
interface MediaContainerParser {
    fun parse(path: String): ContainerFormat
}
