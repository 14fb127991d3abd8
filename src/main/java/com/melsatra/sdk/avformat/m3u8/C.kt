/*
 * Shared constants; Segment's short constructor passes LENGTH_UNSET and TIME_UNSET for values it
 * isn't given.
 */
package com.melsatra.sdk.avformat.m3u8

object C {
    const val DATA_TYPE_UNKNOWN              = 0
    const val DATA_TYPE_MEDIA                = 1
    const val DATA_TYPE_MANIFEST             = 4

    const val LENGTH_UNSET                   = -1
    const val TIME_UNSET                     = -9223372036854775807
}
