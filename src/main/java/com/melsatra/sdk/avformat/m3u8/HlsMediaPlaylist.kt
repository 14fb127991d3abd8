package com.melsatra.sdk.avformat.m3u8

/**
 * segments is copied at construction, so later changes to the passed list do not show here.
 */
class HlsMediaPlaylist(
    /** The type of the playlist. One of [PLAYLIST_TYPE_UNKNOWN], [PLAYLIST_TYPE_VOD] or [PLAYLIST_TYPE_EVENT].  */
    val playlistType          : Int,
    baseUrl                   : String,
    tags                      : List<String>,
    segments                  : List<Segment>,
    /** The media sequence number of the first segment in the playlist.  */
    val mediaSequence         : Long,
    /** The version of the playlist, as defined by #EXT-X-VERSION.  */
    val version               : Int,
    /** The target duration in microseconds, as defined by #EXT-X-TARGETDURATION.  */
    val targetDurationUs      : Long,
    /** The target duration for partial segments, in microseconds.  */
    val partTargetDurationUs  : Long,
    hasIndependentSegments    : Boolean,
    /** Whether the playlist contains the `#EXT-X-ENDLIST` tag.  */
    val hasEndTag             : Boolean
) : HlsPlaylist(baseUrl, tags, hasIndependentSegments) {
    /**
     * The media segments in the playlist.
     */
    val segments      : List<Segment> = segments.toList()

    /** The total duration of the segments in the playlist in microseconds.  */
    var durationUs    : Long

    /**
     * Duration is where the last segment ends, e.g. start 6000000 + length 2000000 = 8000000 µs.
     * This assumes segments are ordered by start time.
     */
    init {
        if (segments.isEmpty()) {
            // An empty playlist has zero duration.
            durationUs = 0
        } else {
            val last = segments.last()
            durationUs = last.relativeStartTimeUs + last.durationUs
        }
    }

    override fun copy(streamKeys: List<StreamKey>): HlsMediaPlaylist {
        return this
    }

    companion object {
        /** State when the type is unknown.  */
        const val PLAYLIST_TYPE_UNKNOWN = 0

        /**
         * State when the type is `#EXT-X-PLAYLIST-TYPE:VOD`.
         */
        const val PLAYLIST_TYPE_VOD = 1

        /**
         * State when the type is `#EXT-X-PLAYLIST-TYPE:EVENT`.
         */
        const val PLAYLIST_TYPE_EVENT = 2
    }
}
