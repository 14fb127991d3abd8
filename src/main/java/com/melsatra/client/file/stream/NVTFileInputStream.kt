/*
 * Reads a recorded stream file as a sequence of records, each a 4-byte little-endian size followed
 * by that many bytes of frame data. toEnd switches one buffer between header size and frame size:
 * a header read sets up the frame buffer, and a frame read is decoded into an NvCameraMediaFrame,
 * handed to the InputHandler and followed by a fresh header buffer. Reading stops at end of
 * stream, on a partial read, on a bad size, on a thread interrupt or when the handler calls
 * interrupt. The stream is closed in a finally block on every exit.
 */
package com.melsatra.client.file.stream

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NetviewType
import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.avframe.nal.SPSInfo
import org.slf4j.LoggerFactory
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

class NVTFileInputStream private constructor(private val path: String) {
    /**
     * Cleared by interrupt and checked before every read, so a handler that calls interrupt stops
     * the loop before the next record.
     */
    private val reading = AtomicBoolean(false)
    private var read = 0
    /**
     * Total bytes of fully read buffers, headers included; after a 4-byte header and a 100-byte
     * frame it is 104. It is reported in the error logs.
     */
    var offset = 0
        private set
    private lateinit var buffer: ByteArray
    private var gotFirstVideoKeyFrame = false

    fun interrupt() {
        reading.set(false)
    }

    @Throws(IOException::class)
    fun forEach(parseMedia: Boolean, handler: InputHandler): NVTFileInputStream {
        // Opens a new FileInputStream on each call, and toEnd closes it when done.
        toEnd(FileInputStream(path), parseMedia, handler)
        return this
    }

    @Throws(IOException::class)
    fun toEnd(stream: InputStream, parseMedia: Boolean, handler: InputHandler) {
        try {
            // Resets the counters and the key-frame flag, so the same instance can be read again
            // from the start.
            reset()
            while (reading.get() &&
                internalRead(stream) &&
                !Thread.currentThread().isInterrupted
            ) {
                // InputStream.read may return fewer bytes than the buffer holds, and any such
                // partial fill ends the pass here.
                if (!isValid) {
                    LOG.error("read failed: read:{}, offset:{}, length:{}, {}", read, offset, length, path)
                    return
                }
                if (isHeaderBuffer) {
                    val ret = parseHeader()
                    if (ret == 0) {
                        LOG.error("invalid frame size:{}, offset: {}, {}!", length, offset, path)
                        return
                    } else if (ret == 1) {
                        continue
                    }
                } else {
                    // Exceptions from the handler propagate out of toEnd after the finally block
                    // has closed the stream.
                    handler.onMediaFrameAvailable(this, parseFrame(parseMedia))
                    nextHeader()
                }
            }
        } finally {
            FileUtils.close(stream)
        }
    }

    private fun reset() {
        read = 0
        offset = read
        reading.set(true)
        gotFirstVideoKeyFrame = false
        nextHeader()
    }

    val length: Int
        get() = buffer.size

    @Throws(IOException::class)
    private fun internalRead(stream: InputStream): Boolean {
        // Returns -1 at end of stream, which ends the loop in toEnd; offset grows only when the
        // whole buffer was filled.
        read = stream.read(buffer)
        if (isValid) {
            offset += read
        }
        return read != -1
    }

    private val isValid: Boolean
        private get() = read == length

    private val isHeaderBuffer: Boolean
        /**
         * The buffer is header-sized only between nextHeader and parseHeader, so its length tells
         * which part of a record comes next.
         */
        private get() = length == FIXED_FRAME_HEADER_SIZE

    private fun nextHeader() {
        buffer = ByteArray(FIXED_FRAME_HEADER_SIZE)
    }

    private fun parseHeader(): Int {
        val frameSize = NetviewType.byte2uintLittle(buffer, 0)
        // Sizes at or above FRAME_SIZE_OOM (5 * 1024 * 1024 = 5,242,880 bytes) stop the read
        // instead of allocating the buffer.
        if (frameSize < 0 || frameSize >= FRAME_SIZE_OOM) {
            return RESULT_BREAK
        }
        if (frameSize == 0L) {
            return RESULT_CONTINUE
        }
        buffer = ByteArray(frameSize.toInt())
        return RESULT_DONE
    }

    private fun parseFrame(parseMedia: Boolean): NvCameraMediaFrame {
        val frame = NvCameraMediaFrame(buffer)
        frame.decode(parseMedia)
        // Only the first video key frame of each pass gets its frame rate from the SPS; a result
        // of 0 leaves the decoded fps untouched.
        if (!gotFirstVideoKeyFrame && frame.isVideoKeyFrame) {
            gotFirstVideoKeyFrame = true
            val fps = getFrameRate(frame.rawData)
            if (fps != 0) {
                frame.fps = fps
            }
        }
        return frame
    }

    /**
     * Splits Annex B data into NAL units and parses every SPS unit; returns 0 when units is null
     * or no SPS parses.
     */
    fun getFrameRate(byteArray: ByteArray): Int {
        val units = NALUnit.parseFromAnnexB(byteArray)
        var frameRate = 0
        if (units != null) {
            val spsInfoList: MutableList<SPSInfo> = ArrayList()
            for (u in units) {
                var i: SPSInfo? = null
                if (u.isSPS()) {
                    i = SPSInfo.parseSPSNalu(u)
                }
                if (null != i) {
                    spsInfoList.add(i)
                }
            }
            // The last SPS decides the frame rate; 0 when it carries none.
            for (spsInfo in spsInfoList) {
                frameRate = spsInfo.vui?.fps ?: 0
            }
        }
        return frameRate
    }


    fun interface InputHandler {
        @Throws(IOException::class)
        fun onMediaFrameAvailable(input: NVTFileInputStream, frame: NvCameraMediaFrame)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVTFileInputStream")
        private const val RESULT_BREAK = 0
        private const val RESULT_CONTINUE = 1
        private const val RESULT_DONE = 2
        const val FRAME_SIZE_OOM: Long = 5 * 1024 * 1024

        const val FIXED_FRAME_HEADER_SIZE = 4

        @Throws(FileNotFoundException::class)
        fun read(path: String): NVTFileInputStream {
            return NVTFileInputStream(path)
        }

        private const val DEBUG = false
    }

    init {
        if (!FileUtils.isValidFile(path)) {
            throw FileNotFoundException("Invalid file path: $path")
        }
    }
}
