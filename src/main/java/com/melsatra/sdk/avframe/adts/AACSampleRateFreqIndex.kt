/*
 * Maps the 4-bit ADTS sampling-frequency index to and from sample rates in hertz, with each
 * constant's value being that index. Callers read the index from a header, turn it into a constant
 * with fromIntValue, then into hertz with toSampleRate.
 */
package com.melsatra.sdk.avframe.adts

enum class AACSampleRateFreqIndex(val value: Int) {
    SAMPLE_RATE_96000(0),
    SAMPLE_RATE_88200(1),
    SAMPLE_RATE_64000(2),
    SAMPLE_RATE_48000(3),
    SAMPLE_RATE_44100(4),
    SAMPLE_RATE_32000(5),
    SAMPLE_RATE_24000(6),
    SAMPLE_RATE_22050(7),
    SAMPLE_RATE_16000(8),
    SAMPLE_RATE_12000(9),
    SAMPLE_RATE_11025(10),
    SAMPLE_RATE_8000(11),
    SAMPLE_RATE_7350(12)
    ;

    fun toSampleRate(): Int {
        // The when has no else branch, so a new constant will not compile until it gets a branch
        // here.
        return when(this) {
            SAMPLE_RATE_96000 -> 96000
            SAMPLE_RATE_88200 -> 88200
            SAMPLE_RATE_64000 -> 64000
            SAMPLE_RATE_48000 -> 48000
            SAMPLE_RATE_44100 -> 44100
            SAMPLE_RATE_32000 -> 32000
            SAMPLE_RATE_24000 -> 24000
            SAMPLE_RATE_22050 -> 22050
            SAMPLE_RATE_16000 -> 16000
            SAMPLE_RATE_12000 -> 12000
            SAMPLE_RATE_11025 -> 11025
            SAMPLE_RATE_8000 -> 8000
            SAMPLE_RATE_7350 -> 7350
        }
    }
    companion object {
        fun fromIntValue(value: Int): AACSampleRateFreqIndex {
            // Indices outside 0..12, such as the header values 13 to 15, fall back to 16000 Hz
            // rather than throwing.
            return when (value) {
                0 -> SAMPLE_RATE_96000
                1 -> SAMPLE_RATE_88200
                2 -> SAMPLE_RATE_64000
                3 -> SAMPLE_RATE_48000
                4 -> SAMPLE_RATE_44100
                5 -> SAMPLE_RATE_32000
                6 -> SAMPLE_RATE_24000
                7 -> SAMPLE_RATE_22050
                8 -> SAMPLE_RATE_16000
                9 -> SAMPLE_RATE_12000
                10 -> SAMPLE_RATE_11025
                11 -> SAMPLE_RATE_8000
                12 -> SAMPLE_RATE_7350
                else -> SAMPLE_RATE_16000
            }
        }

        fun fromSampleRate(sampleRate: Int): AACSampleRateFreqIndex {
            // Only the thirteen listed rates match exactly; any other rate, say 44000, yields
            // SAMPLE_RATE_16000, so a round trip through toSampleRate can change the rate.
            return when(sampleRate) {
                96000 -> SAMPLE_RATE_96000
                88200 -> SAMPLE_RATE_88200
                64000 -> SAMPLE_RATE_64000
                48000 -> SAMPLE_RATE_48000
                44100 -> SAMPLE_RATE_44100
                32000 -> SAMPLE_RATE_32000
                24000 -> SAMPLE_RATE_24000
                22050 -> SAMPLE_RATE_22050
                16000 -> SAMPLE_RATE_16000
                12000 -> SAMPLE_RATE_12000
                11025 -> SAMPLE_RATE_11025
                8000 -> SAMPLE_RATE_8000
                7350 -> SAMPLE_RATE_7350
                else -> SAMPLE_RATE_16000
            }
        }
    }
}
