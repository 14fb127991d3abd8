/*
 * Serialises an AVFrame into the byte layout that NVT3FileReader.readPacket consumes: a 4-byte
 * size, the 5-byte header, then the payload.
 */
package com.melsatra.sdk.avframe.nvt3

import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.utils.io.ntohl
import com.soywiz.kmem.ByteArrayBuilder

fun AVFrame.toNVT3Data(): ByteArray? {
    val nvtFrame = this.convertToNVTFrame()?: return null
    val headerByteArray = nvtFrame.header.encodeToByteArray()
    // Prepend the frame size (header plus payload) to the frame itself.
    val frameSize = (headerByteArray.size + nvtFrame.payload.size).ntohl().toByteArray()
    // For a 100-byte payload the size field holds 105 and the result is 109 bytes long; null comes
    // back when the frame type cannot be converted.
    return ByteArrayBuilder(
        frameSize.size + headerByteArray.size + nvtFrame.payload.size).apply {
        append(frameSize)
        append(headerByteArray)
        append(nvtFrame.payload)
    }.toByteArray()
}
