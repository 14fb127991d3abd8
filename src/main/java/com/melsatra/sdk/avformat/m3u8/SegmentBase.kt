package com.melsatra.sdk.avformat.m3u8

/**
 * What every media segment reference holds: where its bytes are, when it plays and how it is
 * encrypted. A byte range length of C.LENGTH_UNSET means the whole resource.
 */
open class SegmentBase(
    val url: String,
    val initializationSegment: Segment?,
    val durationUs: Long,
    val relativeDiscontinuitySequence: Int,
    val relativeStartTimeUs: Long,
    val fullSegmentEncryptionKeyUri: String?,
    val encryptionIV: String?,
    val byteRangeOffset: Long,
    val byteRangeLength: Long,
    val hasGapTag: Boolean
)
