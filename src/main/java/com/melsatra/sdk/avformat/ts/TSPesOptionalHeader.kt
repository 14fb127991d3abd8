/*
 * Holds the decoded optional PES header fields as read-only values; TSPesHeader.parseFromByteArray
 * fills it and passes pts and dts as null whenever the matching flag is clear.
 */
package com.melsatra.sdk.avformat.ts

class TSPesOptionalHeader(
    val markerBits: Int,
    val scramblingControl: Int,
    val priority: Boolean,
    val dataAlignmentIndicator: Boolean,
    val copyright: Boolean,
    val originalOrCopy: Boolean,
    val ptsFlag: Boolean,
    val dtsFlag: Boolean,
    val escrFlag: Boolean,
    val esRateFlag: Boolean,
    val dsmTrickModeFlag: Boolean,
    val additionalCopyInfoFlag: Boolean,
    val pesCrcFlag: Boolean,
    val pesExtensionFlag: Boolean,
    val pesHeaderDataLength: Int,
    val pts: Long?,
    val dts: Long?
)
