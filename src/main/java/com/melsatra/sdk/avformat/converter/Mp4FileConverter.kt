package com.melsatra.sdk.avformat.converter

private const val FRAMERATE_FALLBACK = 15

/**
 * Fixed AAC frames returned as silence; keep these bytes exactly as they are.
 */
internal val AAC_SILENT_SAMPLE_8K_MONO = ubyteArrayOf(
    0xffu, 0xf1u, 0x2cu, 0x40u, 0x01u, 0x7fu, 0xfcu,
    0x00u, 0xd0u, 0x00u, 0x07u
)

internal val AAC_SILENT_SAMPLE_16K_MONO = ubyteArrayOf(
    0xffu, 0xf1u, 0x20u, 0x40u, 0x01u, 0x7fu, 0xfcu,
    0x00u, 0xd0u, 0x00u, 0x07u
)
