/*
 * Remuxes an HLS playlist into an MP4 by stream copy through FFmpeg and reports progress through
 * the callback. If the media parser or the end-clip provider is missing, it writes straight to
 * config.output. If both are set, it first writes a temp MP4 beside the playlist, then either
 * concatenates that file with a generated end clip or moves it to the output.
 */
package com.melsatra.client.media.mux

import android.content.Context
import com.arthenica.mobileffmpeg.FFMPEGCommand
import com.arthenica.mobileffmpeg.FFmpeg
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.parentDir
import org.slf4j.LoggerFactory

@Deprecated("已弃用, 使用 Mp4FileConverter.tsFilesToMp4")
object HlsMediaConverter {
    private val LOG = LoggerFactory.getLogger(HlsMediaConverter::class.java.simpleName)

    @JvmStatic
    @Throws(NVMediaConverterException::class)
    @Deprecated(message = "使用 Mp4FileConverter.tsFilesToMp4")
    fun convertHlsToMp4(context: Context, config: NVMediaConverterConfig, callback: NVMediaConverter.NVMediaConvertCallback?): Boolean {
        // Native libraries must be loaded before FFmpeg runs, and the inputs are checked next so
        // that a wrong type or a blank path fails before any work starts.
        NvManagers.checkIfUpdate(context).loadLibs()
        val inputs = config.inputs
        if(inputs !is HlsInputs) throw NVMediaConverterException("The config.inputs must be HlsInputs!!!")
        if(inputs.m3u8Path.isEmpty()) throw NVMediaConverterException("The inputs.m3u8Path must not be empty!!!")

        return if(config.mediaParser == null || config.endClipPathProvider == null) {
            hlsToMp4(config, inputs, callback)
        } else {
            // Temp files sit next to the playlist: for example, /x/a.m3u8 gives
            // /x/a.m3u8.tmp_01.mp4 and /x/a.m3u8.tmp_02.mp4.
            val motionVideoPath: String = inputs.m3u8Path + ".tmp_01.mp4"
            val endClipOutputPath: String = inputs.m3u8Path + ".tmp_02.mp4"
            hlsToMp4(config, inputs, callback,
                output = motionVideoPath,
                finalProgress = 50
            )
            // 将封装好的视频文件和尾片拼接
            if(makeEndClip(context, config, inputs, motionVideoPath, endClipOutputPath)) {
                // Progress goes to 50 after the remux, to 80 before concatenation and to 100 at
                // the end; the concat cache lives in the playlist's directory.
                NVMediaConverter.publishProgress(callback, 80)
                val concatCacheDir = inputs.m3u8Path.parentDir ?: throw NVMediaConverterException("Parent dir is invalid: path=${inputs.m3u8Path}")
                NVMediaConverter.concat(listOf(motionVideoPath, endClipOutputPath), config.output, concatCacheDir)
            } else {
                FileUtils.move(motionVideoPath, config.output)
            }
            NVMediaConverter.publishProgress(callback, 100)
            true
        }
    }

    /**
     * Copies the video and audio streams without re-encoding, and aac_adtstoasc rewrites ADTS AAC
     * headers into the form MP4 needs. A nonzero FFmpeg return code throws, so a returned true
     * always means the remux succeeded.
     */
    private fun hlsToMp4(config: NVMediaConverterConfig, inputs: HlsInputs,
        callback: NVMediaConverter.NVMediaConvertCallback?,
        output: String? = null, finalProgress: Int = 100
    ): Boolean {
        val cmd = FFMPEGCommand.create(" ")
            .with("-y")
            .with("-i", inputs.m3u8Path)
            .with("-c:v", "copy")
            .with("-c:a", "copy")
            .with("-bsf:a", "aac_adtstoasc")
            .with(output ?: config.output)
            .build()
        LOG.debug("nv.cvt: $cmd")
        val rc = FFmpeg.execute(cmd, " ")
        if(rc != 0) throw NVMediaConverterException("FFmpeg remux failed: rc=$rc")
        NVMediaConverter.publishProgress(callback, finalProgress)
        return true
    }

    private fun makeEndClip(
        context: Context,
        config: NVMediaConverterConfig,
        inputs: HlsInputs,
        motionVideoPath: String,
        endClipOutputPath: String
    ): Boolean = false
}
