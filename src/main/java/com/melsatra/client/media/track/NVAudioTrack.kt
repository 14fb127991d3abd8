/*
 * Decodes each audio slice of the track to raw PCM with FFmpeg, mixes the decoded slices into one
 * file and encodes the result, reporting progress through the optional callback.
 * transcodeAudioSlices passes every slice to ThreadPoolUtils.execCountDownTasks. Each generated
 * task decodes one slice and stores its PCM path in the slice's outputPath, and afterAllTasksDone
 * then reads those paths in list order. The mix step folds slices 1..n-1 one at a time into an
 * accumulator that starts as slice 0's PCM, and encode turns the final PCM into a .ts file whose
 * path is kept in transcodePath.
 */
package com.melsatra.client.media.track

import com.arthenica.mobileffmpeg.FFmpeg
import com.google.common.base.Throwables
import com.melsatra.client.api.NvManagers
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.meta.NVAudioSlice
import com.melsatra.client.media.mux.NVMediaConverter
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.client.utils.FileUtils
import java.io.File
import java.util.Locale
import org.slf4j.LoggerFactory

class NVAudioTrack constructor(targetMp4Path: String, cacheDirName: String)
    : NVMediaTrack<NVAudioSlice>(targetMp4Path, cacheDirName, NVTMediaType.AAC) {
    companion object {
        private val LOG = LoggerFactory.getLogger("NVAudioTrack")
    }
    /**
     * Stays null until afterAllTasksDone sets it; it also stays null when there are no slices or
     * the first slice has no output path, so callers of getTranscodePath must handle null.
     */
    private var transcodePath: String? = null

    override fun getTranscodePath(): String? {
        return transcodePath
    }

    fun transcodeAudioSlices(progressStart: Int, progressAfterDecoded: Int, progressAfterMixed: Int, progressAfterEncoded: Int
                             , callback: NVMediaConverter.NVMediaConvertCallback?) {
        try {
            val waitingForDecode = metaData()
            if (waitingForDecode.isEmpty()) {
                LOG.warn("tag:{}, no files to be decoded.", tag)
                return
            }
            val total = waitingForDecode.size
            // This is fixed at true, so every branch below takes the PCM path: decode to .pcm, mix
            // PCM, then encode once at the end.
            val mixWithPCM = true
            NvManagers.SERVICE.loadLibs()
            ThreadPoolUtils.execCountDownTasks(waitingForDecode, lock, object : CountDownTaskGenerator<NVAudioSlice> {
                override fun beforeAllTasksBegin() {
                    LOG.debug("tag:{} execute: prepared", tag)
                }
                override fun generateTask(taskId: Int): CountDownTask<NVAudioSlice> {
                    return object : NVMediaTrack.NVMediaTrackSimpleTask<NVAudioSlice>(this@NVAudioTrack, type) {
                        override fun doNVMediaTrackJob(track: NVMediaTrack<*>, originType: NVTMediaType?, data: NVAudioSlice, taskId: Int) {
                            if (data == null) {
                                return
                            }
                            // The PCM goes into the track's cache dir under the lowercased source
                            // file name plus ".pcm", so "/in/Clip_CA.m4a" becomes
                            // "clip_ca.m4a.pcm". Lowercasing here is what the "_ca." check in the
                            // mix loop matches against.
                            data.outputPath = File(track.cacheDir, "${File(data.filePath).name.lowercase(Locale.getDefault())}${if (mixWithPCM) ".pcm" else ".ts"}").absolutePath
                            val transcodeCmd: String
                            val transcodeTag: String
                            if (mixWithPCM) {
                                transcodeTag = "audioDecode"
                                transcodeCmd = NVMediaConverter.buildAudioDecodeCommand(" ", data.filePath, data.outputPath)
                            } else {
                                transcodeTag = "audioResample"
                                transcodeCmd = NVMediaConverter.buildAudioResampleCommand(" ", data.filePath, data.outputPath, 16000)
                            }
                            LOG.info("nv.cvt: {}: {}", transcodeTag, transcodeCmd)
                            FFmpeg.execute(transcodeCmd, " ")
                            // Integer arithmetic, so progress moves in whole steps per finished
                            // task: with progressStart 0, progressAfterDecoded 40 and total 4,
                            // taskId 1 reports 0 + 2*40/4 = 20.
                            val decodeProgress = progressStart + (taskId + 1) * (progressAfterDecoded - progressStart) / total
                            LOG.debug("nv.cvt: {} done, {}/{}, {}%", transcodeTag, taskId, total, decodeProgress)
                            callback?.onProgress(decodeProgress)
                        }
                    }
                }

                override fun afterAllTasksDone() {
                    if (waitingForDecode.isEmpty()) {
                        LOG.debug("tag:{}, no any audio transcode jobs done", tag)
                        return
                    }
                    callback?.onProgress(progressAfterDecoded)
                    // If the first slice never got an output path, the method returns before
                    // mixing or encoding, and transcodePath is left unset.
                    val filePath = waitingForDecode[0]?.outputPath
                    if (filePath == null) {
                        return
                    }
                    val fileName = File(filePath).name
                    // Only the last extension is removed, so "clip_ca.m4a.pcm" gives
                    // "clip_ca.m4a"; this name seeds the base timestamp and the names of all later
                    // outputs.
                    var fileNameWithoutExt = fileName.substring(0, fileName.lastIndexOf("."))
                    val baseTimestamp = NVTFileUtils.parseTimestamp(fileNameWithoutExt)
                    val audioInfo = waitingForDecode[0]!!.audio
                    // The sample rate and channel count of slice 0 are used for every mix and
                    // encode, defaulting to 16000 Hz mono when that slice has no audio info.
                    val sampleRate = audioInfo?.samplerate ?: 16000
                    val channels = audioInfo?.channels ?: 1
                    // The accumulator starts as slice 0's decoded PCM; each mix pass below
                    // replaces it with the newly mixed file.
                    transcodePath = filePath
                    if (waitingForDecode.size == 1) {
                        LOG.debug("tag:{}, single audio transcode job done", tag)
                        transcodePath = waitingForDecode[0]!!.outputPath
                        if (mixWithPCM) {
                            callback?.onProgress(progressAfterMixed)
                            // For a single slice, "clip_ca.m4a" is encoded to "clip_ca.m4a.ts" in
                            // the cache dir.
                            val outputPath = File(cacheDir, "${fileNameWithoutExt}.ts").absolutePath
                            transcodePath = encode(transcodePath, outputPath, sampleRate, channels)
                        }
                        callback?.onProgress(progressAfterEncoded)
                        LOG.debug("nv.cvt: audio transcode done, {}%", progressAfterEncoded)
                        return
                    }

                    LOG.debug("tag:{}, all audio transcode jobs({}) done", tag, waitingForDecode.size)
                    // mix each further slice into the accumulated track, offset by its timestamp delay
                    for (i in 1 until waitingForDecode.size) {
                        // The accumulated track gets 8.5 only on the first pass and only if slice
                        // 0's path contains "_da."; on every later pass it gets 2.5.
                        val volumeToBeMixed = if (1 == i) if (transcodePath!!.lowercase().contains("_da.")) 8.5f else 2.5f else 2.5f
                        // The incoming slice is mixed at 8.5 unless its lowercased output name
                        // contains "_ca.", in which case it gets 2.5.
                        val volume = if (!waitingForDecode[i]!!.outputPath!!.lowercase().contains("_ca.")) 8.5f else 2.5f
                        // The delay is the offset of slice i's timestamp from slice 0's. The
                        // accumulator is always placed at delay 0, so each slice is positioned
                        // relative to the start of slice 0.
                        val delay = NVTFileUtils.parseTimestamp(waitingForDecode[i]!!.filePath) - baseTimestamp
                        // Names grow with each pass: "clip_ca.m4a" with delay 500 becomes
                        // "clip_ca.m4a-500", and then with delay 1200 becomes
                        // "clip_ca.m4a-500-1200". This keeps every intermediate mix in its own
                        // file.
                        fileNameWithoutExt = String.format("%s-%d", fileNameWithoutExt, delay)
                        val outputPcmPath = File(cacheDir, fileNameWithoutExt + if (mixWithPCM) ".pcm" else ".ts").absolutePath
                        val mixCmd: String
                        if (mixWithPCM) {
                            mixCmd = NVMediaConverter.buildAudioMixCommand(" "
                                    , NVMediaConverter.AudioInfo(transcodePath).withSampleRate(sampleRate).withChannels(channels).withVolume(volumeToBeMixed).withDelayMills(0)
                                    , NVMediaConverter.AudioInfo(waitingForDecode[i]!!.outputPath).withSampleRate(sampleRate).withChannels(channels).withVolume(volume).withDelayMills(delay)
                                    , outputPcmPath)
                        } else {
                            mixCmd = NVMediaConverter.buildAudioMixCommand(" "
                                    , transcodePath, waitingForDecode[i]!!.outputPath, outputPcmPath
                                    , volumeToBeMixed, volume, 0, delay)
                        }
                        LOG.info("nv.cvt: audioMix: {}", mixCmd)
                        FFmpeg.execute(mixCmd, " ")
                        transcodePath = outputPcmPath
                        val mixProgress: Int
                        if (mixWithPCM) {
                            // With progressAfterDecoded 40, progressAfterMixed 70 and total 4,
                            // pass i=1 reports 40 + 2*30/4 = 55, and the last pass i=3 reports
                            // exactly 70.
                            mixProgress = progressAfterDecoded + (i + 1) * (progressAfterMixed - progressAfterDecoded) / total
                        } else {
                            mixProgress = progressAfterEncoded + (i + 1) * (progressAfterEncoded - progressAfterDecoded) / total
                        }
                        LOG.debug("nv.cvt: audioMix done:{}/{}, {}%", i, total, mixProgress)
                        callback?.onProgress(mixProgress)
                    }
                    if (mixWithPCM) {
                        // The encoded name appends ".ts" to the full PCM path, for example
                        // "clip_ca.m4a-500.pcm.ts". If encoding fails, transcodePath stays on the
                        // PCM file.
                        val encodeOutputPath = transcodePath + ".ts"
                        transcodePath = encode(transcodePath, encodeOutputPath, sampleRate, channels)
                        callback?.onProgress(progressAfterEncoded)
                    }
                    LOG.debug("nv.cvt: audio transcode done, {}%", progressAfterEncoded)
                }
            })
        } catch (e: Exception) {
            // Exceptions raised while setting up or running the tasks are only logged here. The
            // callback gets no failure signal, and transcodePath keeps whatever value it had
            // reached.
            LOG.error("nv.cvt: {}", Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Encodes the raw PCM at [pcmPath] to [outputPath]. The PCM is removed once encoded and the
     * .ts path is returned; when the encode fails, the PCM stays and its path is returned.
     */
    private fun encode(pcmPath: String?, outputPath: String, sampleRate: Int, channels: Int): String? {
        val encodeCmd = NVMediaConverter.buildAudioEncodeCommand(" "
                , NVMediaConverter.AudioInfo(pcmPath).withSampleRate(sampleRate).withChannels(channels)
                , outputPath)
        LOG.info("nv.cvt: audioEncode: {}", encodeCmd)
        val encodeRc = FFmpeg.execute(encodeCmd, " ")
        if (encodeRc != 0) {
            LOG.error("nv.cvt: audioEncode failed, rc:{}", encodeRc)
            return pcmPath
        }
        FileUtils.safeDelete(pcmPath)
        return outputPath
    }
}
