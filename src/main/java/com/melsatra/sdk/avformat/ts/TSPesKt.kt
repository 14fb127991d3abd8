/*
 * Detects a PES start by checking that a TS packet's payload opens with the bytes 00 00 01; a null
 * or shorter payload gives false.
 */
@file:JvmName("TSPesKt")

package com.melsatra.sdk.avformat.ts

internal fun TSPacket.isPES() : Boolean {
    val payloadData = payload
    if (payloadData?.size ?: 0 < TS_PES_OPTIONAL_HEADER_FIXED_SIZE) {
        return false
    }
    return payloadData!![0].toInt() == 0x0 && payloadData[1].toInt() == 0x0 && payloadData[2].toInt() == 0x1
}

internal const val TS_PES_OPTIONAL_HEADER_FIXED_SIZE = 3
internal const val TS_PES_FIXED_HEADER_SIZE = 6
