/*
 * Extracts stream details from one TS file by acting as the TSParser delegate. parse resets the
 * state and runs the parser, whose callbacks store the SPS info from the first H.264/H.265 SPS and
 * the MediaFormat from the first AAC ADTS frame. parse then maps those two values into a
 * ContainerFormat. Parsing is cancelled once both values are found. The fields hold only the
 * latest parse's result, because each call resets them.
 */
package com.melsatra.client.media.hls

import android.media.MediaFormat
import com.melsatra.client.media.ContainerFormat
import com.melsatra.client.media.MediaContainerParser
import com.melsatra.client.media.PixelFormat
import com.melsatra.sdk.avformat.ts.TSParser
import com.melsatra.sdk.avformat.ts.TSParserCancelable
import com.melsatra.sdk.avformat.ts.TSParserDelegate
import com.melsatra.sdk.avformat.ts.TSPmtStreamInfo
import com.melsatra.sdk.avformat.ts.TSPmtStreamType
import com.melsatra.sdk.avframe.VideoCodecType
import com.melsatra.sdk.avframe.adts.ADTSFrame
import com.melsatra.sdk.avframe.adts.generateMediaFormat
import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.avframe.nal.SPSInfo

class TsMediaInfoParser: TSParserDelegate, MediaContainerParser {

    /**
     * Collects every stream description the parser reports until reset empties it.
     */
    private val streamInfoList = mutableListOf<TSPmtStreamInfo>()
    private var spsInfo: SPSInfo? = null
    private var adtsFormat: MediaFormat? = null

    private val audioCodecList = listOf(
        TSPmtStreamType.AAC,
    )
    private val videoCodecList = listOf(
        TSPmtStreamType.H264,
        TSPmtStreamType.H265
    )

    private fun reset() {
        spsInfo = null
        adtsFormat = null
        streamInfoList.clear()
    }

    override fun onParseStreamsInfo(cancelable: TSParserCancelable, streamsInfo: List<TSPmtStreamInfo>) {
        streamsInfo.forEach {
            streamInfoList.add(it)
        }
    }

    override fun onParsedMediaData(
        cancelable: TSParserCancelable,
        streamType: TSPmtStreamType,
        mediaData: ByteArray,
        pts: Int?,
        dts: Int?,
    ) {
        // The cancel happens on the first callback after both values are set, so one extra data
        // block is delivered before parsing stops.
        if (spsInfo != null && adtsFormat != null) {
            cancelable.cancel()
            return
        }

        if (spsInfo == null && videoCodecList.contains(streamType)) {
            // Stays null when the block has no SPS NAL unit or parsing it fails, so a later video
            // block is tried.
            spsInfo = NALUnit.parseFromAnnexB(mediaData)?.firstOrNull { it.isSPS() }?.let { SPSInfo.parseSPSNalu(it) }
        }
        if (adtsFormat == null && audioCodecList.contains(streamType)) {
            ADTSFrame.parseFromByteArray(mediaData)?.forEach {
                // Keeps only the first frame's format; later frames in this block and in later
                // blocks leave it unchanged.
                adtsFormat = adtsFormat ?: it.generateMediaFormat()
            }
        }
    }

    override fun parse(path: String): ContainerFormat {
        TSParser(delegate = this).run {
            // Clears the stream list, SPS and audio format before this file is parsed.
            reset()
            parseTSFile(path)
        }
        // Missing audio gives -1 for bit rate and sample rate and 0 channels. Missing video gives
        // -1 for width and height and the AVC MIME type. Frame rate, pixel format and duration are
        // fixed values.
        return ContainerFormat(
            hasVideo = spsInfo != null,
            hasAudio = adtsFormat != null,
            audioCodec = adtsFormat?.getString(MediaFormat.KEY_MIME),
            audioProfile = adtsFormat?.getString("codecs-string"),
            audioBitRate = adtsFormat?.getInteger(MediaFormat.KEY_BIT_RATE)?: -1,
            audioSampleRate = adtsFormat?.getInteger(MediaFormat.KEY_SAMPLE_RATE)?: -1 ,
            audioChannel = adtsFormat?.getInteger(MediaFormat.KEY_CHANNEL_COUNT)?: 0,
            videoCodec = if (spsInfo?.codec == VideoCodecType.H265) MediaFormat.MIMETYPE_VIDEO_HEVC else "video/avc",
            videoProfile = spsInfo?.codec?.name,
            videoBitRate = -1,
            videoWidth = spsInfo?.width?: -1,
            videoHeight = spsInfo?.height?: -1,
            videoFps = 15f,
            isH264 = spsInfo?.codec == VideoCodecType.H264,
            isH265 = spsInfo?.codec == VideoCodecType.H265,
            pixFmt = PixelFormat.YUV420P,
            duration = 0L,
        )
    }

}
