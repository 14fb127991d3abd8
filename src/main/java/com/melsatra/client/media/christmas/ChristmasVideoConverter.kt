/*
 * Turns a source video into an MP4 with mobile-ffmpeg. It alternates two still pictures over the
 * video and mixes in a resource audio track. Audio is chosen by the source sample rate and
 * pictures by resolution. It then runs one filter_complex command and throws if FFmpeg fails.
 */
package com.melsatra.client.media.christmas

import android.content.Context
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFMPEGCommand
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.Level
import com.arthenica.mobileffmpeg.Statistics
import com.melsatra.client.api.NvManagers
import com.melsatra.client.media.ContainerFormat
import com.melsatra.client.media.mux.NVMediaConverter
import com.melsatra.client.utils.fileName
import org.slf4j.LoggerFactory

object ChristmasVideoConverter {
    private val logger = LoggerFactory.getLogger(ChristmasVideoConverter::class.java.simpleName)

    @JvmStatic
    fun convert(context: Context, src: String, srcFormat: ContainerFormat, dst: String, res: ChristmasResources) {
        // Loads libraries through NvManagers before any FFmpeg configuration or execution; the
        // logging and statistics settings that follow are global Config state.
        NvManagers.checkIfUpdate(context).loadLibs()
        Config.printInternalAVLog(false)
        Config.setLogLevel(Level.AV_LOG_INFO)
        Config.enableStatisticsCallback(object : NVMediaConverter.StatisticsHandler() {
            override fun onStatisticsCallback(statistics: Statistics, progress: Int) {
                handleStatistics(statistics, progress)
            }
        })

        // Only an 8000 Hz source maps to the 8000 key; every other rate, such as 44100, uses
        // 16000, and a missing key throws on !!.
        val audioSampleRate = if (srcFormat.audioSampleRate == 8000) 8000 else 16000
        val audio = res.audios[audioSampleRate]!!
        logger.debug("audio($audioSampleRate): $audio")

        // key is (width << 16) | height; falls back to 1920x1080
        val supportedResolution = listOf(360, 720, 1080)
        // Only the height is checked against the list, but the key keeps the source width, so
        // 1280x720 gives (1280 shl 16) or 720 = 83886800, and that exact key must exist in
        // pictures.
        val resolution = if (srcFormat.hasVideo && supportedResolution.contains(srcFormat.videoHeight)) {
            (srcFormat.videoWidth shl 16) or (srcFormat.videoHeight)
        } else {
            (1920 shl 16) or 1080
        }
        val picture = res.pictures[resolution]!!
        logger.debug("res: ${resolution and 0xFFFF}P, pics: ${picture[0].fileName}, ${picture[1].fileName}")

        // Inputs are 0 and 1 for the pictures, 2 for the audio and 3 for the source. Picture 0
        // covers the first 0.6 s of each 1.2 s cycle and picture 1 the rest, so at t=2.0 s (mod
        // gives 0.8) picture 1 shows. amix ends with the source audio.
        val cmd = FFMPEGCommand.create(" ")
            .with("-y")
            .with("-i", picture[0])
            .with("-i", picture[1])
            .with("-i", audio)
            .with("-i", src)
            .with("-filter_complex")
            .with(FFMPEGCommand.createUnit(";")
                .with(FFMPEGCommand.createUnit("[3:v][0:v]", "[v_1]", "")
                    .with("overlay=0:0:enable='between(mod(t\\,1.2)\\,0\\,0.6)'"),
                    FFMPEGCommand.createUnit("[v_1][1:v]", "", "")
                    .with("overlay=0:0:enable='between(mod(t\\,1.2)\\,0.6\\,1.2)'"),
                    FFMPEGCommand.createUnit("[3:a][2:a]", "", "")
                    .with("amix=inputs=2:duration=first")))
            .with("-f", "mp4", dst)
            .build()
        logger.debug("cmd: $cmd")
        // The command was joined with spaces, and the same delimiter here splits it back into
        // arguments.
        val rc = FFmpeg.execute(cmd, " ")
        if (rc != 0) {
            logger.error("ffmpeg failed, rc: $rc")
            throw IllegalStateException("ffmpeg conversion failed with return code $rc")
        }
    }

    private fun handleStatistics(statistics: Statistics, progress: Int) {
        logger.debug("NVCodec: {}", progress)
    }

    private fun getX264Encoding() = arrayOf("-c:v", "libx264", "-profile:v", "baseline", "-level", "3.1", "-preset", "veryfast", "-vsync", "2")
    private fun getFDKAACEncoding() = arrayOf("-c:a", "libfdk_aac", "-profile:a", "aac_he")
}
