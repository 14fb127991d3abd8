/*
 * Lists MPEG-4 audio object types; an ADTS profile plus one gives the matching value.
 */
package com.melsatra.sdk.avframe.adts

enum class MPEG4AudioObjectType(val value: Int) {
    AAC_MAIN(1),
    AAC_LC(2),                       // AAC LC（低复杂度）
    AAC_SSR(3),
    AAC_LTP(4),
    AAC_SBR(5),
    AAC_SCALABLE(6),
    TwinVQ(7),
    CELP(8),
    HVXC(9),
    GENERAL_MIDI(15),
}
