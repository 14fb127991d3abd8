/*
 * Decodes H.264 or H.265 camera frames into RGB_565 bitmaps and passes each one to a callback.
 * Each frame first goes through the NAL parser. When the parser status reports a change, prepare
 * finishes the old decoder, builds a new codec and a pixel buffer sized to the new width and
 * height, and goes back to waiting for a start frame. Until such a frame arrives, and whenever the
 * codec is missing, frames are skipped with a return of 0. close ends the handler for good, after
 * which frames are ignored.
 */
package com.melsatra.client.media.video

import android.graphics.Bitmap
import android.os.SystemClock

import com.melsatra.client.media.NVNaluParser
import com.melsatra.client.media.NVVideoCodec
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.MathUtils

import java.nio.ByteBuffer
import java.util.Locale

import org.slf4j.LoggerFactory

/**
 * close sets the callback to null, so no bitmap is delivered after that.
 */
class NVVideoHandler constructor(private var callback: NVVideoHandlerCallback?) {
    var inited: Boolean = true
    private var codec: NVVideoCodec? = null
    private var decoderCodecType = 0
    /**
     * Stays true until a key frame passes the start check in onVideoDataSunk; prepare sets it back
     * to true on every stream change.
     */
    private var bFirst = true
    private val parser = NVNaluParser(1)
    private val status = NVNaluParser.Status()
    /**
     * Holds decoder output at two bytes per pixel, matching RGB_565; buffer wraps the same array
     * so it can be copied into bitmaps.
     */
    private var mPixel: ByteArray? = null
    private var buffer: ByteBuffer? = null
    private var calc: VideoCodecPerformanceCalc? = null

    companion object {
        private val LOG = LoggerFactory.getLogger("NVVideoHandler")!!
    }

    /**
     * @return 1 if decoded a frame, return 0 if skipped a frame
     */
    fun onVideoDataSunk(mediaFrame: NvCameraMediaFrame): Int {
        if (!inited) {
            LOG.error("onVideoDataSunk() called after closed")
            return 0
        }

        val data = mediaFrame.mediaData
        parser.parse(data, status)

        // The decoder and buffer are rebuilt before this frame is checked, so a frame that changes
        // the stream is decoded with the new setup.
        if (status.changed()) {
            prepare(status)
        }

        if (bFirst) {
            // Five bytes are needed: four for the prefix and one header byte.
            if (!mediaFrame.isKeyFrame || data.size < 5) {
                return 0
            }

            // The frame must begin with 00 00 00 01, and its fifth byte must give 7 under mask
            // 0x1f, or 32 or 33 from (t and 0x7e) shr 1. 0x67 gives 7 and passes; 0x40 gives 32
            // and passes; 0x01 gives 1 and 0 and is skipped. The masks drop the sign bits that
            // toInt adds.
            val t = data[4].toInt()
            val t2 = t and 0x7e shr 1
            if (data[0].toInt() != 0 ||
                data[1].toInt() != 0 ||
                data[2].toInt() != 0 ||
                data[3].toInt() != 1 ||
                t and 0x1f != 7 && t2 != 32 && t2 != 33
            ) {
                return 0
            } else {
                bFirst = false
                LOG.info("VideoHandler: PPS found..")
            }
        }

        if (codec == null) {
            LOG.warn("codec nil: skip: {} bytes", data.size)
            return 0
        }

        val pixel = mPixel ?: return 0
        val ret = decode(data, pixel)

        // A positive codec result counts as a decoded frame. Zero or below, which includes an
        // unknown codec type, is logged and the frame is skipped.
        if (ret > 0) {
            val width = status.width
            val height = status.height
            // A new bitmap is made for each frame at the size in the parser status. The buffer
            // position is reset after the copy so the next frame copies from the start of the
            // array.
            val bits = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            buffer?.let {
                bits.copyPixelsFromBuffer(it)
                it.position(0)
            }
            callback?.onVideoDecoded(bits, mediaFrame)
            return 1
        } else {
            LOG.warn("decode.ret:$ret")
        }

        return 0
    }

    private class VideoCodecPerformanceCalc {
        private var lastTs: Long = 0
        private var totalTime: Long = 0
        private var frames: Long = 0

        fun calculate(decoderResultProvider: () -> Int): Int {
            val now = SystemClock.uptimeMillis()
            val ret = decoderResultProvider.invoke()
            val t2 = SystemClock.uptimeMillis()
            val took = t2 - now

            LOG.warn("video---decode:{}, ret:{}", took, ret)

            if (t2 - lastTs > 1_000L) {
                if (lastTs > 0L) {
                    LOG.warn("video---decode.avg: {}", totalTime / MathUtils.max(1L, frames))
                }
                lastTs = t2
                totalTime = 0L
                frames = 0L
            }

            totalTime += took
            frames++

            return ret
        }
    }

    private fun decode(data: ByteArray, pixel: ByteArray): Int {
        return decodeOneFrame(data, data.size, pixel)
    }

    // codec type 1 is H.264, 2 is H.265 (HEVC)
    private fun initDecoder(codecType: Int, width: Int, height: Int) {
        decoderCodecType = codecType
        when (codecType) {
            1 -> codec?.h264DecInit(width, height)
            2 -> codec?.hevcDecInit(width, height)
        }
    }

    /**
     * Chooses the call by the current status.codec, while releaseDecoder uses the type saved in
     * initDecoder. Any other type, or a null codec, yields 0.
     */
    private fun decodeOneFrame(data: ByteArray, dataLen: Int, pixel: ByteArray): Int {
        return when (status.codec) {
            1 -> codec?.h264DecOneFrame(data, dataLen, pixel)
            2 -> codec?.hevcDecOneFrame(data, dataLen, pixel)
            else -> 0
        } ?: 0
    }

    private fun releaseDecoder() {
        when (decoderCodecType) {
            1 -> codec?.h264DecFinish()
            2 -> codec?.hevcDecFinish()
        }
        // Resetting the type makes a second release do nothing.
        decoderCodecType = 0
    }

    private fun prepare(status: NVNaluParser.Status) {
        val codecType = status.codec
        val width = status.width
        val height = status.height
        LOG.info("video---prepare video handler, codecType:{}, width: {}, height: {}", codecType, width, height)

        if (!inited) {
            LOG.error("prepare() called after closed")
            return
        }

        // The old decoder is finished before codec is replaced below.
        clear()
        bFirst = true

        // Width times height times 2 is the byte size of the pixel array and must fit in an Int;
        // 1920x1080 gives 4,147,200. A size that is zero, negative or too large leaves codec null,
        // so frames are skipped until the next stream change.
        if (width <= 0 || height <= 0 || width.toLong() * height.toLong() * 2L > Int.MAX_VALUE.toLong()) {
            LOG.warn("video---invalid video size: {}x{}", width, height)
            codec = null
            mPixel = null
            buffer = null
            return
        }

        // A codec object is made even for an unknown type. It is then never initialized, and
        // decodeOneFrame returns 0 for it.
        codec = NVVideoCodec()
        when (codecType) {
            1,
            2 -> {
                initDecoder(codecType, width, height)
            }
            else -> {
                LOG.warn("Unknown codecID: $codecType")
            }
        }

        mPixel = ByteArray(width * height * 2).apply {
            buffer = ByteBuffer.wrap(this)
        }
    }

    private fun clear() {
        LOG.info("clear video handler")
        releaseDecoder()
    }

    /**
     * A second call throws IllegalStateException. After the first call, onVideoDataSunk and
     * prepare return without doing any work.
     */
    fun close() {
        if (!inited) {
            throw IllegalStateException("close() called after closed")
        }
        inited = false
        clear()
        callback = null
        LOG.info("VideoHandler closed.")
        parser.destory()
    }

    /**
     * Formats the parsed codec and size, e.g. H.264(1280x720), or unknown when the codec is
     * neither 1 nor 2.
     */
    val info: String
        get() {
            var codecType = "unknown"
            status.codec.let {
                if (it == 1) {
                    codecType = "H.264"
                }
                if (it == 2) {
                    codecType = "H.265"
                }
            }
            return String.format(Locale.getDefault(), "%s(%dx%d)",
                    codecType, status.width, status.height)
        }

}
