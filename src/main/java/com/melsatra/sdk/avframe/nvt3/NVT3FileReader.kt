/*
 * Reads length-prefixed NVT frames from a file one at a time. open must succeed first. Each
 * readPacket call then consumes a 4-byte size field and that many bytes, and passes them to
 * NVTFrame.parseFromByteArray. close releases the underlying FileReader.
 */
package com.melsatra.sdk.avframe.nvt3

import com.melsatra.sdk.logging.SDKLog
import com.melsatra.sdk.utils.io.FileReader
import com.melsatra.sdk.utils.io.htonl
import com.soywiz.kmem.ByteArrayBuilder

class NVT3FileReader(fileName: String) {
    private val fileReader = FileReader(fileName)

    @Throws
    fun open(): Boolean {
        // Failures are logged and reported as false instead of being rethrown.
        return try {
            fileReader.open()
            true
        }
        catch (e: Exception) {
            SDKLog.e {e.stackTraceToString()}
            false
        }
    }

    @Throws
    fun close() {
        fileReader.close()
    }

    @Throws
    fun readPacket(): NVTFrame? {
        val frameSizeHex = ByteArray(NVT3_FRAME_SIZE_LENGTH)
        var readSize = fileReader.readSafely(frameSizeHex, NVT3_FRAME_SIZE_LENGTH)
        if (readSize != NVT3_FRAME_SIZE_LENGTH)
            return null

        // The size counts the 5-byte header plus the payload; a prefix that decodes to a negative
        // Int ends reading with null.
        val frameSize = frameSizeHex.toUByteArray().htonl()
        if (frameSize == 0)
            return NVTFrame.emptyNVTFrame
        if (frameSize < 0)
            return null

        // Reads in chunks of at most 64 KiB, so a 150000-byte frame is read as 65536, 65536 and
        // 18928 bytes.
        val chunkSize = minOf(frameSize, 64 * 1024)
        val data = ByteArrayBuilder(chunkSize)
        val tmpBuffer = ByteArray(chunkSize)
        var offset = 0
        while (offset < frameSize) {
            val size = minOf(frameSize - offset, tmpBuffer.size)
            readSize = fileReader.readSafely(tmpBuffer, size)
            if (readSize <= 0)
                break
            data.append(tmpBuffer, 0, readSize)
            offset += readSize
        }
        // A read that stops before frameSize bytes, such as end of file mid-frame, yields null
        // rather than a partial frame.
        return if (offset == frameSize) {
            NVTFrame.parseFromByteArray(data.toByteArray())
        } else
            null
    }
}
