/*
 * Finds every codec on the device that can handle one audio or video format and opens the first
 * one that starts. The constructor builds a MediaFormat from the mime type and two sizes. It
 * collects the platform's preferred codec plus each other codec of the same direction whose
 * capabilities accept the format, and marks them all IDLE in codecStatusMap. create then walks
 * that map, starting the first IDLE codec and marking it RUNNING, or FAILED when it cannot be
 * instantiated. The companion's printInfo logs codec capabilities and default codec choices on a
 * background thread.
 */
package com.melsatra.client.media

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.text.TextUtils
import android.util.Range
import android.view.Surface
import java.io.IOException
import java.util.Locale
import org.slf4j.LoggerFactory

class NVMediaCodec {

    /**
     * The single codec this object owns; create stops and releases a previous one before replacing
     * it.
     */
    private var mediaCodec: MediaCodec? = null
    private var format: MediaFormat? = null
    /**
     * Maps codec name to status; filled once by the constructor and changed only by create, so a
     * codec marked FAILED is not tried again by this object.
     */
    private val codecStatusMap: MutableMap<String, MediaCodecStatus>

    constructor(mimeType: String, width: Int, height: Int) : this(mimeType, width, height, false)

    /**
     * The encoder flag picks between encoder and decoder codecs, and both the platform lookup and
     * the capability scan below use it.
     */
    constructor(mimeType: String, width: Int, height: Int, encoder: Boolean) {
        if (!mimeType.isNotEmpty()) {
            throw IllegalArgumentException("Unknown mime type")
        }

        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        format = if (mimeType.startsWith("video/")) {
            if (width <= 0 || height <= 0) {
                throw IllegalArgumentException(String.format(Locale.ENGLISH, "Invalid args for %s: width=%d, height=%d", mimeType, width, height))
            }
            MediaFormat.createVideoFormat(mimeType, width, height)
        } else if (mimeType.startsWith("audio/")) {
            // for audio formats width and height carry the sample rate and channel count
            if (width <= 0 || height <= 0) {
                throw IllegalArgumentException(String.format(Locale.ENGLISH, "Invalid args for %s: sampleRate=%d, channelCount=%d", mimeType, width, height))
            }
            MediaFormat.createAudioFormat(mimeType, width, height)
        } else {
            throw IllegalArgumentException("Unsupported mime type: $mimeType")
        }

        // May be null or empty when the platform has no default for the format, in which case only
        // the capability scan supplies codecs.
        val firstCodec: String? = if (encoder) {
            codecList.findEncoderForFormat(format)
        } else {
            codecList.findDecoderForFormat(format)
        }
        // mutableSetOf keeps insertion order and drops duplicates, so the platform's default
        // appears once even if the scan matches it again.
        val codecSet: MutableSet<String> = mutableSetOf()
        if (!TextUtils.isEmpty(firstCodec)) {
            codecSet.add(firstCodec!!)
        }
        // getCapabilitiesForType throws IllegalArgumentException for codecs that lack this mime
        // type; the catch skips those codecs instead of ending the scan.
        codecList.codecInfos
            ?.filter { it != null && it.isEncoder == encoder }
            ?.forEach { codecInfo ->
                try {
                    val capabilities = codecInfo.getCapabilitiesForType(mimeType)
                    if (capabilities?.isFormatSupported(format!!) == true) {
                        codecSet.add(codecInfo.name)
                    }
                } catch (e: IllegalArgumentException) {
                    // ignore
                }
            }
        // Entries go into a HashMap, so the order in which create tries codecs follows hash order,
        // not the order of codecSet.
        codecStatusMap = HashMap()
        codecSet.forEach { fc -> codecStatusMap[fc] = MediaCodecStatus.IDLE }
        LOG.info("[{}:{},{}] firstCodec: {}", mimeType, width, height, firstCodec)
        LOG.info("[{}:{},{}] codecs: {}", mimeType, width, height, codecSet)
    }

    /**
     * Returns at once while the held codec's entry is RUNNING; otherwise it stops and releases any
     * held codec, then tries IDLE codecs in map order until one starts. If none starts, mediaCodec
     * stays null.
     */
    fun create(surface: Surface?, callback: MediaCodec.Callback?) {
        if (mediaCodec != null) {
            val mediaCodecName = mediaCodec!!.name
            val status = codecStatusMap[mediaCodecName]
            if (status == MediaCodecStatus.RUNNING) {
                return
            }

            // stop throws IllegalStateException when the codec is not in a state that allows it,
            // and release must still run afterwards.
            try {
                mediaCodec?.stop()
            } catch (e: IllegalStateException) {
                // ignore
            }
            mediaCodec?.release()
            mediaCodec = null
        }

        for ((codecName, status) in codecStatusMap) {
            if (status != MediaCodecStatus.IDLE) {
                continue
            }

            // An IOException from createByCodecName marks that codec FAILED and the loop moves on
            // to the next entry.
            try {
                val codec = MediaCodec.createByCodecName(codecName)
                // A RuntimeException from configure, setCallback or start releases the half-built
                // codec and propagates out of create, leaving its entry IDLE.
                try {
                    // Only video codecs get the surface; audio codecs are configured with no
                    // output surface.
                    codec.configure(format, if (isVideoCodec()) surface else null, null, 0)
                    codec.setCallback(callback)
                    codec.start()
                } catch (e: RuntimeException) {
                    codec.release()
                    throw e
                }
                mediaCodec = codec
                codecStatusMap[codecName] = MediaCodecStatus.RUNNING
                break
            } catch (e: IOException) {
                LOG.error("createCodec: codec:{}, fmt:{}, err:{}", codecName, format, e.stackTraceToString())
                codecStatusMap[codecName] = MediaCodecStatus.FAILED
            }
        }
    }

    /**
     * Reads the mime back from format, so it agrees with the constructor's branch choice; for
     * example "video/avc" gives true and "audio/mp4a-latm" gives false.
     */
    private fun isVideoCodec(): Boolean {
        var mime: String? = format?.getString(MediaFormat.KEY_MIME)
        mime = mime?.lowercase(Locale.getDefault())
        return mime?.startsWith("video/") ?: false
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVMediaCodec")

        /**
         * Runs both logging passes on a separate thread named get-codec-info, off the caller's
         * thread.
         */
        fun printInfo() {
            Thread({
                printCodecInfo()
                printDefaultCodecs()
            }, "get-codec-info").start()
        }

        /**
         * Each construction only runs the constructor's lookup and its info logs for that format;
         * the objects are discarded and no codec is opened.
         */
        private fun printDefaultCodecs() {
            NVMediaCodec(MediaFormat.MIMETYPE_VIDEO_AVC, 2304, 1296)
            NVMediaCodec(MediaFormat.MIMETYPE_VIDEO_HEVC, 2304, 1296)
            NVMediaCodec(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1)
            NVMediaCodec(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1)
        }

        private fun printCodecInfo() {
            val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            // A supported type is logged when its lowercased name contains any of these
            // substrings; all other types are skipped.
            val filterMimes: List<String> = listOf(
                "avc",
                "h264",
                "h265",
                "hevc",
                "mp4",
                "mpeg",
            )
            for (codecInfo in codecList.codecInfos!!) {
                if (codecInfo == null) {
                    // ignore null codec info
                    continue
                }

                var supportedInfo = StringBuilder()
                for (mime in codecInfo.supportedTypes) {
                    if (TextUtils.isEmpty(mime)) {
                        continue
                    }

                    var isMatch = false
                    for (filterMime in filterMimes) {
                        if (mime.lowercase(Locale.getDefault()).contains(filterMime)) {
                            isMatch = true
                            break
                        }
                    }
                    if (isMatch) {
                        // A null capability object still records the mime, so the type shows up in
                        // the log.
                        val capabilities = codecInfo.getCapabilitiesForType(mime)
                        if (capabilities == null) {
                            supportedInfo
                                .append("{")
                                .append("mime:").append(mime).append("}")
                            continue
                        }

                        supportedInfo
                            .append("{")
                            .append("defaultFmt:").append(capabilities.defaultFormat.toString()).append(";")
                        // maxSupportedInstances needs API 23, so older devices log only the
                        // default format.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            supportedInfo.append("maxInstance:").append(capabilities.maxSupportedInstances).append(";")
                        }
                        supportedInfo.append("}")
                    }
                }
                // Codecs with no matching type leave the builder empty and produce no log line.
                if (supportedInfo.isNotEmpty()) {
                    LOG.warn("[{}]:{}, SupportedTypes:[{}]", if (codecInfo.isEncoder) "encoder" else "decoder", codecInfo.name, supportedInfo)
                }
            }
        }

        private fun getVideoInfo(capabilities: MediaCodecInfo.VideoCapabilities?): String {
            if (capabilities == null) {
                return ""
            }

            return "bitRate:" + getRangeInfo(capabilities.bitrateRange) +
                    ";frameRate:" + getRangeInfo(capabilities.supportedFrameRates) +
                    ";width:" + getRangeInfo(capabilities.supportedWidths) +
                    ";height:" + getRangeInfo(capabilities.supportedHeights) +
                    ";WidthAlignment:" + capabilities.widthAlignment +
                    ";HeightAlignment:" + capabilities.heightAlignment +
                    ";"
        }

        private fun getAudioInfo(capabilities: MediaCodecInfo.AudioCapabilities?): String {
            if (capabilities == null) {
                return ""
            }

            val supportedInfo = StringBuilder()
            supportedInfo.append("bitRate:").append(getRangeInfo(capabilities.bitrateRange)).append(";")
            supportedInfo.append("SampleRates: [")
            val sampleRates = capabilities.supportedSampleRates
            for (sampleRate in sampleRates) {
                supportedInfo.append(sampleRate).append(",")
            }
            supportedInfo.append("];")

            supportedInfo.append("SampleRateRanges: [")
            val sampleRateRanges = capabilities.supportedSampleRateRanges
            for (sampleRateRange in sampleRateRanges) {
                supportedInfo.append(getRangeInfo(sampleRateRange)).append(",")
            }
            supportedInfo.append("];")

            supportedInfo.append("maxInputChannelCnt:").append(capabilities.maxInputChannelCount).append(";")

            return supportedInfo.toString()
        }

        private fun getEncoderInfo(capabilities: MediaCodecInfo.EncoderCapabilities?): String {
            if (capabilities == null) {
                return ""
            }

            val supportedInfo = StringBuilder()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                supportedInfo
                    .append("quality:").append(getRangeInfo(capabilities.qualityRange)).append(";")
            }
            supportedInfo
                .append("Complexity:").append(getRangeInfo(capabilities.complexityRange)).append(";")

            return supportedInfo.toString()
        }

        private fun getRangeInfo(range: Range<*>?): String {
            var value: String? =  null
            if (range != null) {
                value = range.toString()
            }
            if (value == null) {
                value = "[,]"
            }

            return value
        }
    }

    /**
     * IDLE codecs are candidates for create, RUNNING marks the one started, and FAILED marks those
     * that could not be instantiated.
     */
    private enum class MediaCodecStatus {
        IDLE, RUNNING, FAILED
    }
}
