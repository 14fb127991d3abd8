package com.melsatra.sdk.avformat.m3u8

/**
 * Shared fields of HLS playlists. copy returns an HlsPlaylist.
 */
abstract class HlsPlaylist(
    /**
     * The base url of the playlist.
     */
    val baseUrl: String,
    /**
     * The tags of the playlist.
     */
    val tags:List<String>,
    /**
     * Whether the playlist contains the `#EXT-X-INDEPENDENT-SEGMENTS` tag.
     */
    val hasIndependentSegments: Boolean = false) : FilterableManifest<HlsPlaylist>
