/*
 * Splits a raw Annex B H.264/H.265 byte stream in a file into NAL units and groups them into video
 * frames with millisecond timestamps. open must come before any read, and close resets the frame
 * counter and the cached frame rate. readVideoFrame pulls units from readNALU, which also consumes
 * the next unit's start code, so reads on one reader must stay sequential.
 */
package com.melsatra.sdk.avframe

import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.avframe.nal.NALUnitType
import com.melsatra.sdk.avframe.nal.NaluHeader
import com.melsatra.sdk.avframe.nal.SPSInfo
import com.melsatra.sdk.logging.SDKLog
import com.melsatra.sdk.utils.io.FileReader
import com.soywiz.kmem.ByteArrayBuilder

class H26XFileReader {
    private var fileReader: FileReader? = null
    /**
     * Counts frames built since open and is multiplied by the frame duration to give pts.
     */
    private var readIndex = 0
    /**
     * Frame rate from the first SPS whose VUI yields one; null until it is found.
     */
    private var fps: Int? = null

    fun open(filePath: String): Boolean {
        if (fileReader != null) {
            SDKLog.e("Reader is already reading the file. If you want to read other files, please run close first.", tag = this::class.simpleName)
            // Closing resets readIndex and fps, so the new file's timestamps start again at 0.
            close()
        }
        var ret = false
        try {
            // apply runs before the assignment, so if creating or opening the FileReader throws,
            // fileReader stays null and false is returned.
            fileReader = FileReader(filePath).apply {
                open()
            }
            ret = true
        } catch (e: Exception) {
            SDKLog.e { e.stackTraceToString() }
        }
        return ret
    }

    fun close() {
        fileReader?.close()
        fileReader = null
        readIndex = 0
        fps = null
    }

    /**
     * Reads the next NALU from the file.
     *
     * @return The next NALU or null if no file is open or the end of the file is reached.
     */
    internal fun readNALU(): NALUnit? {
        val fReader = fileReader ?: return null
        var buf = ByteArray(NALU_BUF_SIZE)
        val byte = ByteArray(1)
        var i = 0
        var find = false
        var largeStartCode = false
        while (fReader.readSafely(byte, 1) == 1) {
            // Doubles the buffer when it is full, so a unit larger than NALU_BUF_SIZE still fits.
            if (i >= buf.size) {
                buf = buf.copyOf(buf.size * 2)
            }
            buf[i] = byte[0]
            // Starting the search at index 4 keeps the file's leading start code from being taken
            // as the end of the unit.
            if (i >= 4) {
                // The 4-byte pattern is checked first so that 00 00 00 01 strips four bytes and
                // not three.
                if (byte[0].toInt() == 1 && buf[i - 1].toInt() == 0 && buf[i - 2].toInt() == 0 && buf[i - 3].toInt() == 0) {
                    find = true
                    largeStartCode = true
                } else if (byte[0].toInt() == 1 && buf[i - 1].toInt() == 0 && buf[i - 2].toInt() == 0) {
                    find = true
                }
            }
            i++
            if (find) break
        }
        // Nothing was read, so the end of the file has been reached.
        if (i == 0) return null
        var startCodeSize = 0
        // Only the file's first unit begins with a start code here, because later calls start
        // right after the start code that the previous call consumed.
        when {
            buf[0].toInt() == 0 && buf[1].toInt() == 0 && buf[2].toInt() == 1 -> { //00 00 01
                startCodeSize = 3
            }
            buf[0].toInt() == 0 && buf[1].toInt() == 0 && buf[2].toInt() == 0 && buf[3].toInt() == 1 -> { //00 00 00 01
                startCodeSize = 4
            }
        }
        // The start code of the following NALU was read too; leave it out (none at end of file)
        val nalSize = i - startCodeSize - (if (largeStartCode) 4 else if (find) 3 else 0)
        // Example: 00 00 00 01 67 AA 00 00 01 stops with i = 9, startCodeSize 4 and a 3-byte
        // trailer, so nalSize = 2 and the unit holds 67 AA.
        var nalDataBuilder = ByteArrayBuilder(nalSize)
        nalDataBuilder.append(buf, startCodeSize, nalSize)
        val data = nalDataBuilder.toByteArray()
        val header = NaluHeader.parseFromByteArray(data)
        // The payload is what follows header.rawData.
        val payloadSize = data.size - header.rawData.size
        nalDataBuilder = ByteArrayBuilder(payloadSize)
        nalDataBuilder.append(data, header.rawData.size)
        return NALUnit(header, nalDataBuilder.toByteArray())
    }

    fun readVideoFrame(): VideoFrame? {
        val nalus = mutableListOf<NALUnit>()
        var videoFrame: VideoFrame? = null
        // Collects units until a slice arrives, so parameter sets and other non-slice units are
        // bundled with the slice that follows them.
        while (true) {
            val nalu = readNALU() ?: break
            nalus.add(nalu)
            if (nalu.header.type == NALUnitType.NON_IDR_SLICE.value ||
                nalu.header.type == NALUnitType.SLICE_ACP.value ||
                nalu.header.type == NALUnitType.SLICE_IDR.value) {
                break
            }
        }
        if (nalus.isNotEmpty()) {
            // fps is taken once, from the first SPS in the first group that has one.
            if (fps == null) {
                val spsNalu = nalus.firstOrNull { it.isSPS() }
                if (spsNalu != null) {
                    fps = SPSInfo.parseSPSNalu(spsNalu)?.vui?.fps
                }
            }
            // Until fps is known, the gathered units are dropped, null is returned and readIndex
            // does not advance.
            if (fps != null) {
                // With integer division at 30 fps each frame lasts 1000 / 30 = 33 ms, so readIndex
                // 3 gives pts 99.
                val pts = readIndex.toLong() * (MS_PER_SECOND / fps!!.toLong())
                when (nalus.first().header.codecType) {
                    VideoCodecType.H264 -> {
                        videoFrame = VideoH264Frame(pts, nalus)
                    }
                    VideoCodecType.H265 -> {
                        videoFrame = VideoH265Frame(pts, nalus)
                    }
                    else -> {
                        SDKLog.w("Unknown codec type.", tag = this::class.simpleName)
                    }
                }
                // Advances even when the codec is unknown and no frame is returned.
                readIndex++
            }
        }
        return videoFrame
    }
}

private const val NALU_BUF_SIZE = 2_048_000
private const val MS_PER_SECOND = 1000L
