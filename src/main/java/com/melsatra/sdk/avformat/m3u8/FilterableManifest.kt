package com.melsatra.sdk.avformat.m3u8

/**
 * T is the manifest type copy returns, e.g. HlsPlaylist.
 */
interface FilterableManifest<T> {

    /**
     * Returns a manifest for the given [StreamKey]s.
     *
     * @param streamKeys A list of [StreamKey]s.
     */
    open  fun copy(streamKeys: List<StreamKey>): T
}
