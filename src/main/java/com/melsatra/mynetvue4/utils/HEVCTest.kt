/*
 * Decides whether the platform HEVC decoder can decode a sample stream and stores the true or
 * false answer in the preferences. runTest reads the stream whole and hands it to decodes, which
 * runs one decoder session over it. The decode loop runs at most MAX_TRIES rounds, each waiting up
 * to TIMEOUT_US for an input buffer and again for output, so a silent decoder gives up after about
 * two seconds.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import org.slf4j.LoggerFactory
import java.io.InputStream

/**
 * Finds out once whether this phone can decode H.265: a short test stream is fed to the platform
 * HEVC decoder, and the answer is kept in the preferences.
 */
object HEVCTest {
    private val LOG = LoggerFactory.getLogger("HEVCTest")
    private const val MIME = "video/hevc"
    private const val TIMEOUT_US = 10_000L
    private const val MAX_TRIES = 100

    @JvmStatic
    fun runTest(context: Context, input: InputStream) {
        if (PreferencesUtils.isHEVCDecoderTested(context)) {
            input.close()
            return
        }
        // use closes the stream even when reading throws.
        val data = input.use { it.readBytes() }
        val supported = decodes(data)
        LOG.info("hevc decoder supported: {}", supported)
        PreferencesUtils.setHEVCDecoderSupported(context, supported)
    }

    private fun decodes(data: ByteArray): Boolean {
        val codec = try {
            MediaCodec.createDecoderByType(MIME)
        } catch (e: Exception) {
            LOG.warn("no hevc decoder: {}", e.message)
            return false
        }
        return try {
            codec.configure(MediaFormat.createVideoFormat(MIME, 1920, 1080), null, null, 0)
            codec.start()
            var queued = false
            val info = MediaCodec.BufferInfo()
            for (i in 0 until MAX_TRIES) {
                if (!queued) {
                    val index = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (index >= 0) {
                        val buffer = codec.getInputBuffer(index) ?: return false
                        // Only what fits one input buffer is sent, flagged as end of stream: a 300
                        // 000-byte sample with a 200 000-byte buffer sends its first 200 000
                        // bytes.
                        val size = minOf(buffer.capacity(), data.size)
                        buffer.put(data, 0, size)
                        codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        queued = true
                    }
                }
                val out = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (out >= 0) {
                    codec.releaseOutputBuffer(out, false)
                    // A buffer holding data counts as success, as does an empty one without the
                    // end-of-stream flag; an empty end-of-stream buffer means nothing was decoded.
                    return info.size > 0 || info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0
                } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The decoder reporting its output format is taken as success without waiting
                    // for a frame.
                    return true
                }
            }
            false
        } catch (e: Exception) {
            LOG.warn("hevc decode failed: {}", e.message)
            false
        } finally {
            // stop can throw when the codec never started, for example after configure failed; it
            // is ignored so that release still runs.
            try {
                codec.stop()
            } catch (ignore: Exception) {
            }
            codec.release()
        }
    }
}
