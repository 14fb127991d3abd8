/*
 * Turns a set of recorded files, either NVT3 or MPEG-TS, into one MP4 through a single MP4Muxer
 * built on the caller's engine. Each entry point reads every input and turns packets into frame
 * objects. It adds a video track lazily on the first usable key frame and an audio track on the
 * first audio frame, writes frames with muxer.writeFrame, and calls muxer.finish once at the end.
 * Video output starts at a key frame: earlier video is dropped, and audio is held back until video
 * has begun. The TS path rebuilds video timestamps from the stream's frame rate and places audio
 * relative to the first video pts, padding the gap with silent AAC frames.
 */
package com.melsatra.sdk.avformat.converter

import com.melsatra.sdk.avformat.mp4.MP4Muxer
import com.melsatra.sdk.avformat.mp4.Mp4MuxerEngine
import com.melsatra.sdk.avformat.mp4.Mp4Track
import com.melsatra.sdk.avformat.ts.TSParser
import com.melsatra.sdk.avformat.ts.TSParserCancelable
import com.melsatra.sdk.avformat.ts.TSParserDelegate
import com.melsatra.sdk.avformat.ts.TSPmtStreamInfo
import com.melsatra.sdk.avformat.ts.TSPmtStreamType
import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioAACFrame
import com.melsatra.sdk.avframe.AudioFrame
import com.melsatra.sdk.avframe.MediaType
import com.melsatra.sdk.avframe.VideoH264Frame
import com.melsatra.sdk.avframe.VideoH265Frame
import com.melsatra.sdk.avframe.adts.AACSampleRateFreqIndex
import com.melsatra.sdk.avframe.adts.ADTSFrame
import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.avframe.nal.NALUnitType
import com.melsatra.sdk.avframe.nal.SPSInfo
import com.melsatra.sdk.avframe.nvt3.NVT3FileReader
import com.melsatra.sdk.avframe.nvt3.parserFromNVTFrame
import com.melsatra.sdk.logging.SDKLog
import com.melsatra.sdk.utils.text.NVT3FileNameParser

/**
 * Frame rate used for TS video timing when no SPS yields a VUI frame rate; it gives a step of 1000
 * / 15 = 66 ms.
 */
private const val FRAMERATE_FALLBACK = 15

/**
 * ADTS bytes inserted as filler before the first AAC frame when the audio's sample-rate index maps
 * to 8000 Hz.
 */
internal val AAC_SILENT_SAMPLE_8K_MONO = ubyteArrayOf(
    0xffu, 0xf1u, 0x2cu, 0x40u, 0x01u, 0x7fu, 0xfcu,
    0x00u, 0xd0u, 0x00u, 0x07u
)

/**
 * Same filler as the 8 kHz table, used when the sample-rate index maps to 16000 Hz.
 */
internal val AAC_SILENT_SAMPLE_16K_MONO = ubyteArrayOf(
    0xffu, 0xf1u, 0x20u, 0x40u, 0x01u, 0x7fu, 0xfcu,
    0x00u, 0xd0u, 0x00u, 0x07u
)

object Mp4FileConverter {

    /**
     * nvt3文件转换为mp4文件格式
     */
    fun nvt3FilesToMp4(engine: Mp4MuxerEngine, inputNVT3Files: List<String>) {
        // Empty input is rejected before the muxer is created.
        if (inputNVT3Files.isEmpty()) {
            throw IllegalArgumentException("input files is empty.")
        }
        val muxer = MP4Muxer(engine)
        // The tracks live across all input files, so the output has at most one video track and
        // one audio track.
        var videoTrack: Mp4Track? = null
        var audioTrack: Mp4Track? = null
        // Files are processed in ascending order of the PTS base parsed from each name, whatever
        // order the caller used. That base is handed to every frame of its file.
        inputNVT3Files.sortedBy { NVT3FileNameParser.parsePTSTimebaseMs(it) }.forEach { fileName ->
            NVT3FileReader(fileName).let { reader ->
                if (reader.open()) {
                    // A file that fails to open is skipped without notice. A file that opens is
                    // always closed, even if parsing or muxing throws.
                    try {
                    val pts = NVT3FileNameParser.parsePTSTimebaseMs(fileName)
                    var frame = reader.readPacket()
                    while (null != frame) {
                        if (!frame.isEmptyFrame()) {
                            if (frame.header.frameType == MediaType.VIDEO) {
                                SDKLog.v("Raw Frame Size:  ${frame.payload.size}", tag = this::class.simpleName)
                            }
                            // Packets that parserFromNVTFrame returns as null are dropped.
                            val avFrame = AVFrame.parserFromNVTFrame(frame, pts, 1L)
                            if (null != avFrame) {
                                if (avFrame is VideoH264Frame) {
                                    avFrame.nalUnits.forEach { nal ->
                                        SDKLog.v("[${avFrame.pts}] NAL Type: ${nal.header.type}")
                                    }
                                    // The video track is created from the first key frame. Video
                                    // frames arriving before it find videoTrack null and are
                                    // discarded.
                                    if (null == videoTrack && avFrame.isKeyFrame()) {
                                        videoTrack = muxer.addVideoTrack(avFrame)
                                    }

                                    videoTrack?.run {
                                        muxer.writeFrame(this, avFrame)
                                    }
                                } else if (avFrame is VideoH265Frame) {
                                    if (null == videoTrack && avFrame.isKeyFrame()) {
                                        videoTrack = muxer.addVideoTrack(avFrame)
                                    }

                                    videoTrack?.run {
                                        muxer.writeFrame(this, avFrame)
                                    }
                                } else if (avFrame is AudioFrame) {
                                    // The audio track is added on the first audio frame even with
                                    // no video yet, but audio frames are only written once a video
                                    // track exists.
                                    if (null == audioTrack) {
                                        audioTrack = muxer.addAudioTrack(avFrame)
                                    }

                                    if (null != videoTrack) {
                                        audioTrack?.run {
                                            muxer.writeFrame(this, avFrame)
                                        }
                                    } else {
                                        SDKLog.v("The audio frame ${avFrame.pts} will be discarded. Because there are no video frames yet.", tag = this::class.simpleName)
                                    }
                                }
                            }
                        }

                        frame = reader.readPacket()
                    }
                    } finally {
                        reader.close()
                    }
                }
            }
        }
        // finish runs once after every file, even if no track was ever added.
        muxer.finish()
    }

    /**
     * ts文件转换为mp4文件格式
     */
    fun tsFilesToMp4(engine: Mp4MuxerEngine, inputTSFiles: List<String>) {
        if (inputTSFiles.isEmpty()) {
            throw IllegalArgumentException("input files is empty.")
        }
        val muxer = MP4Muxer(engine)
        // This state sits outside the per-file parser, so timestamps, pending parameter sets and
        // the key-frame flag carry over from one TS file to the next. Files are taken in list
        // order, unsorted.
        var firstVideoFramePTS: Long? = null
        var videoTrack: Mp4Track? = null
        var audioTrack: Mp4Track? = null
        var firstAudioFramePTS: Long? = null
        // Read once from the first SPS whose VUI reports fps. If none does, it stays null and
        // FRAMERATE_FALLBACK is used.
        var frameRate: Int?         = null
        // Parameter sets collected since the last written key frame. They are cleared after each
        // key frame, so the next key frame is paired with ones found after it.
        var sps: NALUnit? = null
        var pps: NALUnit? = null
        var vps: NALUnit? = null
        // A synthetic video timeline built from frame steps rather than from the TS pts.
        // videoIndex counts written video frames and drives the rounding correction.
        var videoFramePTS = 0L
        var videoIndex = 0L

        // 是否播放到关键帧
        var isKeyFrame = false
        inputTSFiles.forEach { inputFile ->
            TSParser(object : TSParserDelegate {
                // Stream tables are ignored; each payload is routed by its stream type alone.
                override fun onParseStreamsInfo(cancelable: TSParserCancelable, streamsInfo: List<TSPmtStreamInfo>) {
                    return
                }

                override fun onParsedMediaData(cancelable: TSParserCancelable, streamType: TSPmtStreamType, mediaData: ByteArray, pts: Int?, dts: Int?) {
                    // The first video PTS is taken from the packet carrying the first written key
                    // frame, or the first video packet with a pts after it. It becomes the time
                    // origin for audio.
                    if (listOf(TSPmtStreamType.H264, TSPmtStreamType.H265).contains(streamType) && null != pts && isKeyFrame) {
                        if (null == firstVideoFramePTS) {
                            firstVideoFramePTS = pts.toLong()

                        }
                    }
                    when(streamType) {
                        TSPmtStreamType.H264 -> {
                            // Payloads that parseFromAnnexB returns as null are ignored.
                            val nalUnits = NALUnit.parseFromAnnexB(mediaData)
                            if (null != nalUnits) {

                                if (null == frameRate) {
                                    // This local sps shadows the outer one, so this lookup only
                                    // feeds the frame-rate probe and leaves the pending parameter
                                    // set unchanged.
                                    val sps = nalUnits.firstOrNull { it.isSPS() }
                                    val spsInfo = sps?.let { SPSInfo.parseSPSNalu(it) }
                                    val vuiInfo = spsInfo?.vui
                                    frameRate = vuiInfo?.fps
                                }

                                if (null == sps) {
                                    sps = nalUnits.firstOrNull { it.isSPS() }
                                }

                                if (null == pps) {
                                    pps = nalUnits.firstOrNull { it.isPPS() }
                                }

                                // Snapshots are taken before the NAL loop, so a second IDR in the
                                // same payload still uses these values after the loop has cleared
                                // sps and pps.
                                val finalSPS = sps
                                val finalPPS = pps
                                val finalFrameRate = frameRate ?: FRAMERATE_FALLBACK
                                // Integer division truncates: 15 fps gives 66, 25 gives 40 and 30
                                // gives 33.
                                val step = (1000 / finalFrameRate).toLong()
                                for (nal in nalUnits) {
                                    // Adds 1 on even indices and 1 more when videoIndex + 1 is a
                                    // multiple of 6. At 15 fps, indices 0 to 5 advance by 67, 66,
                                    // 67, 66, 67 and 67, which totals 400 ms, exactly six frames
                                    // at 15 fps despite the truncated 66 ms step.
                                    val extraTimestamp = (if ((videoIndex % 2L) == 0L) 1 else 0) + (if (((videoIndex + 1) % 6L) == 0L) 1 else 0)
                                    // NAL types other than the two slice kinds, including SPS and
                                    // PPS themselves, produce no frame; parameter sets reach the
                                    // output only inside key frames.
                                    when {
                                        // An IDR slice is written only when both an SPS and a PPS
                                        // are available, bundled with them into one frame. An IDR
                                        // without them is dropped and does not start output.
                                        nal.header.type == NALUnitType.SLICE_IDR.value -> {
                                            if (null != finalSPS && null != finalPPS) {
                                                val videoFrame = VideoH264Frame(videoFramePTS,
                                                    listOf(finalSPS, finalPPS, nal)
                                                )

                                                if (null == videoTrack) {
                                                    videoTrack = muxer.addVideoTrack(videoFrame)
                                                }
                                                videoTrack?.let { track ->
                                                    SDKLog.d("Write video key frame. PTS: ${videoFrame.pts}", tag = this::class.simpleName)
                                                    muxer.writeFrame(track, videoFrame)
                                                    // Once set, this flag stays true. It lets non-IDR
                                                    // slices through and lets the pts check at the top
                                                    // of later callbacks record the first video pts.
                                                    isKeyFrame = true
                                                    if (null == firstVideoFramePTS && null != pts) {
                                                        firstVideoFramePTS = pts.toLong()
                                                    }
                                                    // Every written frame advances the timeline by one
                                                    // step plus the rounding correction, whatever the
                                                    // packet's pts.
                                                    videoFramePTS  += (step + extraTimestamp)
                                                    videoIndex += 1L

                                                    // make nalu null
                                                    sps = null
                                                    pps = null
                                                }
                                            }
                                        }
                                        nal.header.type == NALUnitType.NON_IDR_SLICE.value -> {
                                            // Non-IDR slices arriving before any written key frame
                                            // are skipped, and the loop moves on to the next NAL
                                            // unit of the payload.
                                            if (!isKeyFrame) {
                                                continue
                                            }
                                            val videoFrame = VideoH264Frame(videoFramePTS,
                                                listOf(nal)
                                            )

                                            videoTrack?.let { track ->
                                                SDKLog.d("Write non-IDR video frame. PTS: ${videoFrame.pts}", tag = this::class.simpleName)
                                                muxer.writeFrame(track, videoFrame)
                                                videoFramePTS += (step + extraTimestamp)
                                                videoIndex += 1L
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                        // Same flow as H.264, except that a key frame is recognised by SLICE_ACP,
                        // also needs a VPS, and carries the parameter sets in SPS, PPS, VPS order.
                        TSPmtStreamType.H265 -> {
                            val nalUnits = NALUnit.parseFromAnnexB(mediaData)
                            if (null != nalUnits) {
                                if (null == frameRate) {
                                    val sps = nalUnits.firstOrNull { it.isSPS() }
                                    val spsInfo = sps?.let { SPSInfo.parseSPSNalu(it) }
                                    val vuiInfo = spsInfo?.vui
                                    frameRate = vuiInfo?.fps
                                }

                                if (null == sps) {
                                    sps = nalUnits.firstOrNull { it.isSPS() }
                                }

                                if (null == pps) {
                                    pps = nalUnits.firstOrNull { it.isPPS() }
                                }

                                if (null == vps) {
                                    vps = nalUnits.firstOrNull { it.isVPS() }
                                }

                                val finalSPS = sps
                                val finalPPS = pps
                                val finalVPS = vps
                                val finalFrameRate = frameRate ?: FRAMERATE_FALLBACK
                                val step = (1000 / finalFrameRate).toLong()
                                for (nal in nalUnits) {
                                    val extraTimestamp = (if ((videoIndex % 2L) == 0L) 1 else 0) + (if (((videoIndex + 1L) % 6L) == 0L) 1L else 0L)
                                    when {
                                        nal.header.type == NALUnitType.SLICE_ACP.value -> {
                                            if (null != finalSPS && null != finalPPS && null != finalVPS) {
                                                val videoFrame = VideoH265Frame(videoFramePTS,
                                                    listOf(finalSPS, finalPPS, finalVPS, nal)
                                                )

                                                if (null == videoTrack) {
                                                    videoTrack = muxer.addVideoTrack(videoFrame)
                                                }
                                                videoTrack?.let { track ->
                                                    SDKLog.d("Write Video Key-Frame PTS: ${videoFrame.pts}", tag = this::class.simpleName)
                                                    muxer.writeFrame(track, videoFrame)
                                                    isKeyFrame = true
                                                    if (null == firstVideoFramePTS && null != pts) {
                                                        firstVideoFramePTS = pts.toLong()
                                                    }
                                                    videoFramePTS  += (step + extraTimestamp)
                                                    videoIndex += 1L

                                                    // make nalu null
                                                    sps = null
                                                    pps = null
                                                    vps = null
                                                }
                                            }
                                        }
                                        nal.header.type == NALUnitType.NON_IDR_SLICE.value -> {
                                            if (!isKeyFrame) {
                                                continue
                                            }

                                            val videoFrame = VideoH265Frame(videoFramePTS,
                                                listOf(nal)
                                            )

                                            videoTrack?.let { track ->
                                                SDKLog.d("Write Video Non-IDR PTS: ${videoFrame.pts}", tag = this::class.simpleName)
                                                muxer.writeFrame(track, videoFrame)
                                                videoFramePTS += (step + extraTimestamp)
                                                videoIndex += 1L
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                        TSPmtStreamType.AAC -> {
                            val aacFrames = ADTSFrame.parseFromByteArray(mediaData)
                            // Audio is dropped until a key frame has been written and a first
                            // video pts recorded.
                            if (null != firstVideoFramePTS && null != pts) {
                                if (null != aacFrames && aacFrames.isNotEmpty()) {
                                    // Audio pts is the TS pts minus the first video pts, so audio
                                    // lines up with the start of video: pts 93000 with a first
                                    // video pts of 90000 gives 3000.
                                    val aacFrame = AudioAACFrame((pts - firstVideoFramePTS!!).toLong(), aacFrames)
                                    if (null == audioTrack) {
                                        audioTrack = muxer.addAudioTrack(aacFrame)
                                    }

                                    // Runs once, for the first written AAC packet. Silent frames
                                    // then fill the timeline from 0 up to that packet's relative
                                    // pts.
                                    if (null == firstAudioFramePTS) {
                                        firstAudioFramePTS = pts.toLong()
                                        if (pts.toLong() > 0) {
                                            val sampleRateFreq = aacFrames.first().header.fixedHeader.sampleRateFreqIdx
                                            // Only 16000 Hz and 8000 Hz streams get padding. Any
                                            // other sample rate yields null, and no silence is
                                            // inserted.
                                            val silentFrame = when (AACSampleRateFreqIndex.fromIntValue(sampleRateFreq)) {
                                                AACSampleRateFreqIndex.SAMPLE_RATE_16000 -> ADTSFrame.parseFromByteArray(AAC_SILENT_SAMPLE_16K_MONO.toByteArray())
                                                AACSampleRateFreqIndex.SAMPLE_RATE_8000 -> ADTSFrame.parseFromByteArray(AAC_SILENT_SAMPLE_8K_MONO.toByteArray())
                                                else -> null
                                            }?.first()

                                            if (null != silentFrame) {
                                                // Length of one 1024-sample AAC frame in ms: 64 at
                                                // 16000 Hz and 128 at 8000 Hz.
                                                val step = (1024 * 1000L) / AACSampleRateFreqIndex.fromIntValue(sampleRateFreq).toSampleRate()
                                                // Counts the whole frames that fit before the first
                                                // real frame, rounded down. A relative pts of 200 at
                                                // 16000 Hz gives 200 / 64 = 3 silent frames, at 0,
                                                // 64 and 128. A relative pts of zero or below
                                                // inserts none.
                                                val needInsertSilentFramesCount = (aacFrame.pts / step)
                                                audioTrack?.let { track ->
                                                    var index = 0L
                                                    while (needInsertSilentFramesCount > index) {
                                                        val silentAACFrame = AudioAACFrame(step * index, listOf(silentFrame))
                                                        SDKLog.d("Write silent aac frame. PTS: $pts", tag = this::class.simpleName)
                                                        muxer.writeFrame(track, silentAACFrame)
                                                        index += 1
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The real frame is written after any silence, and every
                                    // silent pts lies below its pts, so the track's timestamps
                                    // keep increasing.
                                    audioTrack?.let { track ->
                                        SDKLog.d("Write aac frame. PTS: $pts", tag = this::class.simpleName)
                                        muxer.writeFrame(track, aacFrame)
                                    }
                                }
                            }
                        }
                        else -> {
                            // Payloads of any other stream type are ignored.
                            return
                        }
                    }
                }

            }).parseTSFile(inputFile)
        }
        // finish runs once, after every TS file has been parsed.
        muxer.finish()
    }
}
