/*
 * Offsets and sizes used by TSPmt.parseFromByteArray; PMT_STREAM_INFO_START_INDEX equals the
 * offset that method reaches after program_info_length when no leading byte is skipped.
 */
@file:JvmName("TSPmtKt")

package com.melsatra.sdk.avformat.ts

internal const val SECTION_LENGTH_FIELD_SIZE = 2
internal const val CRC32_FIELD_SIZE = 2
internal const val PMT_START_INDEX_WITH_START_INDICATOR = 1
internal const val PMT_START_INDEX_WITHOUT_START_INDICATOR = 0
internal const val SIZE_BETWEEN_SECTION_LENGTH_AND_STREAM_INFO = SECTION_LENGTH_FIELD_SIZE + 6
internal const val PMT_STREAM_INFO_START_INDEX = 12
internal const val PER_PMT_STREAM_SIZE = 5
