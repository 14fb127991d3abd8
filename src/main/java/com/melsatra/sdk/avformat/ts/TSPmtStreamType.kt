package com.melsatra.sdk.avformat.ts

enum class TSPmtStreamType(val value: Int) {
    /**
     * AVC (Advanced Video Coding) video stream	0x1B
     */
    H264(0x1B),

    /**
     *  ITU-T H.265 and ISO/IEC 23008-2 video stream	0x24
     */
    H265(0x24),

    /**
     * MPEG-4 Part 3 AAC audio stream	0x0F
     */
    AAC(0x0F),

    /**
     * ISO/IEC 13818-3 Audio stream	0x03
     */
    MP3(0x03);

    companion object {
        fun of(value: Int) : TSPmtStreamType {
            return values().find { (it.value == value) }
                ?: throw IllegalArgumentException("No TSPmtStreamType matched for $value.")
        }
    }

}
