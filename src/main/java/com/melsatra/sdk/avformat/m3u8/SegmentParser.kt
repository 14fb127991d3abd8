/*
 * Collects the state that HLS media playlist tags set (duration, title, byte range, encryption key
 * and IV, media sequence) and turns it into Segment objects. The parse methods write into shared
 * mutable fields, and makeSegment reads them for one segment URI and then clears the values that
 * belong to that segment only. Tag lines must therefore be passed in before the URI line they
 * describe. Start time and byte-range offset carry over, so each segment continues where the
 * previous one ended.
 */
package com.melsatra.sdk.avformat.m3u8

class SegmentParser(
    val urlToInferredInitSegment: HashMap<String, Segment> = HashMap(),
    var initializationSegment: Segment? = null,
    var segmentDurationUs: Long = 0,
    var segmentTitle: String = "",
    var segmentStartTimeUs: Long = 0,
    var segmentByteRangeOffset: Long = 0,
    var segmentByteRangeLength: Long = -1L,
    var segmentMediaSequence: Long = 0,
    var fullSegmentEncryptionKeyUri: String? = null,
    var fullSegmentEncryptionIV: String? = null
) {
    /**
     * The IV is read before the sequence number is incremented, so a default IV uses this
     * segment's own number. For example, sequence 10 with a key URI and no explicit IV gives the
     * IV "a".
     */
    fun makeSegment(segmentUri: String, isIFrameOnly: Boolean, relativeDiscontinuitySequence: Int, hasGapTag: Boolean): Segment {
        val encryptionIV = getEncryptionIV()
        segmentMediaSequence++
        var inferedInitializationSegment = urlToInferredInitSegment[segmentUri]
        // When no byte range was given, the whole resource is used, so the offset goes back to 0.
        if (segmentByteRangeLength == -1L) {
            segmentByteRangeOffset = 0
        } else if (isIFrameOnly && initializationSegment == null && inferedInitializationSegment == null) {
            inferedInitializationSegment = Segment(segmentUri, 0, segmentByteRangeOffset, null, null)
            urlToInferredInitSegment[segmentUri] = inferedInitializationSegment
        }
        val temSegment = Segment(
            segmentUri, initializationSegment ?: inferedInitializationSegment, segmentTitle, segmentDurationUs,
            relativeDiscontinuitySequence, segmentStartTimeUs, fullSegmentEncryptionKeyUri, encryptionIV, segmentByteRangeOffset,
            segmentByteRangeLength, hasGapTag
        )
        // Start time and offset move forward and the per-segment values are reset. For example,
        // offset 100 with length 50 leaves the next range starting at 150.
        this.segmentStartTimeUs += this.segmentDurationUs
        this.segmentDurationUs = 0
        this.segmentTitle = ""
        if (this.segmentByteRangeLength != -1L) segmentByteRangeOffset += this.segmentByteRangeLength
        this.segmentByteRangeLength = -1L
        return temSegment
    }

    @Throws(ParserException::class)
    fun parseInitializationSegment(line: String): Segment {
        var byteRangeOffset = ""
        var url = ""
        var properties = mapOf<String, (value: String) -> Unit>(
            "URI" to { value ->
                url = value
            },
            "BYTERANGE" to { value ->
                byteRangeOffset = value
            }
        )

        HlsPlaylistParser.parseTag(line, "#EXT-X-MAP", properties)
        if (byteRangeOffset.isNotEmpty()) {
            val subStrings = byteRangeOffset.split("@")
            segmentByteRangeLength = subStrings[0].toLong()
            if (subStrings.size > 1) {
                segmentByteRangeOffset = subStrings[1].toLong()
            }
        }
        if (segmentByteRangeLength == -1L) {
            segmentByteRangeOffset = 0
        }

        // An encrypted init segment has no media sequence to derive an IV from, so an explicit IV
        // is required here.
        if (this.fullSegmentEncryptionKeyUri != null && this.fullSegmentEncryptionIV == null) {
            throw ParserException.createForMalformedManifest(
                "The encryption IV attribute must be present when an "
                        + "initialization segment is encrypted with METHOD=AES-128.",
                null
            )
        }
        val initializationSegment = Segment(
            url,
            segmentByteRangeOffset,
            segmentByteRangeLength,
            this.fullSegmentEncryptionKeyUri,
            this.fullSegmentEncryptionIV
        )
        if (segmentByteRangeLength != -1L) segmentByteRangeOffset += segmentByteRangeLength
        segmentByteRangeLength = -1L
        return initializationSegment
    }

    fun parseByteRange(line: String) {
        HlsPlaylistParser.parseTag(line, "#EXT-X-BYTERANGE") { value: String ->
            val values = value.split("@")
            if (values.isNotEmpty()) {
                segmentByteRangeLength = values[0].toLong()
            }
            if (values.size > 1) {
                segmentByteRangeOffset = values[1].toLong()
            }
        }
    }

    /**
     * Returns null unless parseTag invokes the callback; otherwise it resets the running sequence
     * number.
     */
    fun parseMediaSequence(line: String): Long? {
        var value: Long? = null
        HlsPlaylistParser.parseTag(line, "#EXT-X-MEDIA-SEQUENCE") { property: String ->
            segmentMediaSequence = property.toLong()
            value = segmentMediaSequence
        }
        return value
    }

    /**
     * Parses "#EXTINF:<seconds>[,<title>]". For example, "#EXTINF:9.5,Intro" gives 9,500,000 µs
     * and the title "Intro".
     */
    fun parseMediaDuration(line: String) {
        var titleStartIndex = line.indexOf(":")
        var titleEndIndex = line.indexOf(",")
        if (titleEndIndex < 0) titleEndIndex = line.length
        if (titleStartIndex >= 7) {
            titleStartIndex++
            segmentDurationUs = (line.substring(titleStartIndex, titleEndIndex).toDouble() * 1000000L).toLong()
            if (titleEndIndex < line.length) {
                segmentTitle = line.substring(titleEndIndex + 1, line.length)
            }
        }
    }

    /**
     * Both key fields are cleared first, so each key tag replaces the previous one completely. The
     * IV is kept for any method except NONE, and the key URI is kept only for identity AES-128.
     */
    fun parseKey(uri: String?, method: String, keyFormat: String, encryptedIV: String?) {
        this.fullSegmentEncryptionKeyUri = null
        this.fullSegmentEncryptionIV = null
        if (method != "NONE") {
            this.fullSegmentEncryptionIV = encryptedIV
        }

        if (keyFormat == "identity" && "AES-128" == method) {
            this.fullSegmentEncryptionKeyUri = uri ?: this.fullSegmentEncryptionKeyUri
        }
    }

    /**
     * Returns null when there is no key URI. Otherwise it returns the explicit IV, or the media
     * sequence number written in hexadecimal.
     */
    private fun getEncryptionIV(): String? {
        return if (this.fullSegmentEncryptionKeyUri == null) {
            null
        } else this.fullSegmentEncryptionIV ?: segmentMediaSequence.toString(16)
    }
}
