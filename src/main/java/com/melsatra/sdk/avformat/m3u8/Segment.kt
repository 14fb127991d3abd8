package com.melsatra.sdk.avformat.m3u8

/**
 * Media segment reference.
 */
class Segment(/**
                       * The url of the segment.
                       */
              url: String,initializationSegment: Segment?,
              /** The human readable title of the segment.  */
              val title: String,
              durationUs: Long,
              relativeDiscontinuitySequence: Int,
              relativeStartTimeUs: Long,
              fullSegmentEncryptionKeyUri: String?,
              encryptionIV: String?,
              byteRangeOffset: Long,
              byteRangeLength: Long,
              hasGapTag: Boolean) : SegmentBase(url, initializationSegment, durationUs,
    relativeDiscontinuitySequence, relativeStartTimeUs, fullSegmentEncryptionKeyUri, encryptionIV,
    byteRangeOffset, byteRangeLength, hasGapTag) {

    /**
     * Creates an instance for a `Segment`.
     *
     * @param url The url of the segment.
     * @param byteRangeOffset The byte range offset.
     * @param byteRangeLength The byte range length.
     */
    constructor(
        url: String,
        byteRangeOffset: Long,
        byteRangeLength: Long,
        fullSegmentEncryptionKeyUri: String?,
        encryptionIV: String?
    ) : this(
        url,
         null,
        "",
        0,
        C.LENGTH_UNSET,
        C.TIME_UNSET,
        fullSegmentEncryptionKeyUri,
        encryptionIV,
        byteRangeOffset,
        byteRangeLength,
        false)

}
