/*
 * Extends a concat input list with a device end clip. The first input is remuxed to MP4 if needed
 * and then parsed for its format, which the path provider uses to pick the clip.
 */
package com.melsatra.client.media.mux

import android.content.Context
import com.arthenica.mobileffmpeg.FFMPEGCommand
import com.arthenica.mobileffmpeg.FFmpeg
import com.google.android.exoplayer2.upstream.FileDataSource
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.fileExists
import org.slf4j.LoggerFactory

object Mp4MediaConverter {
    private val LOG = LoggerFactory.getLogger(Mp4MediaConverter::class.java.simpleName)

    @JvmStatic
    @Throws(FileDataSource.FileDataSourceException::class)
    fun addEndClip(
        context: Context,
        config: NVMediaConverterConfig,
        inputs: MutableList<String> // concat inputs
    ) {
        // Returning here leaves inputs untouched; the only result of this method is the caller's
        // list gaining one entry.
        if (!config.isEndClipEnabled) return
        val mediaParser = config.mediaParser ?: return
        val endClipPathProvider = config.endClipPathProvider ?: return
        if (inputs.isEmpty()) return

        NvManagers.SERVICE.loadLibs()

        val mp4Path = if(inputs[0].endsWith(".mp4")) {
            inputs[0]
        } else {
            // 非 mp4 输入先转封装为 mp4 再解析格式
            val mp4Path = inputs[0] + "_0.mp4"
            FFMPEGCommand.create(" ")
                .with("-y")
                .with("-i", inputs[0])
                .with("-c", "copy")
                .with(mp4Path)
                .build().also {
                    LOG.debug("nv.cvt: {}", it)
                    FFmpeg.execute(it, " ")
                }
            mp4Path
        }

        val format = mediaParser.parse(mp4Path)
        // The pixel format is taken from config rather than from the parsed file.
        format.pixFmt = config.pixelFormat
        val (endClip, useWaterMark) = endClipPathProvider.getPath(context, config.endClipType, format)
        LOG.debug("nv.cvt: format=$format")
        // The clip is appended only when the provider asks for it and the file exists on disk.
        if (useWaterMark && endClip.fileExists) inputs.add(endClip)
    }

    /**
     * Passes mp4Path to the callback unchanged, on the calling thread.
     */
    fun appendVideoEncClip(
        context: Context, mp4Path: String,
        callback: (String) -> Unit
    ) {
        callback(mp4Path)
    }

}
