/*
 * Names the prefixes that toRawData can put before a NAL unit.
 */
package com.melsatra.sdk.avframe.nal

enum class NALUnitSplitType {
    None, AnnexB, AvcC
}
