package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.client.media.ContainerFormat
import com.melsatra.client.media.christmas.ChristmasResources
import com.melsatra.client.media.mux.EndClipPathProvider
import com.melsatra.client.media.mux.EndClipType
import com.melsatra.client.media.mux.NVMediaConverterConfig
import org.slf4j.LoggerFactory
import java.io.File

/**
 * The material that exported videos are dressed with: watermark, font, clip icon, ending clips and
 * the Christmas set. load() copies whatever the app ships under assets/media_material into the
 * files dir; a piece that is not there is simply left out of the export.
 *
 * Layout of the folder: watermark.png, font.ttf, clip_icon.png, ending_<normal|birdfy>_<avc|hevc>.ts,
 * christmas/audio_<n>.aac, christmas/picture_<n>_<i>.png, christmas/ending_<avc|hevc>.ts.
 */
object MediaMaterial {
    private val LOG = LoggerFactory.getLogger("MediaMaterial")
    private const val ASSET_DIR = "media_material"

    private fun dir(context: Context) = File(context.filesDir, ASSET_DIR)

    private fun existing(file: File): String? = if (file.isFile && file.length() > 0) file.absolutePath else null

    private fun codec(format: ContainerFormat?): String? = when {
        format?.isH264 == true -> "avc"
        format?.isH265 == true -> "hevc"
        else -> null
    }

    /** Copies the shipped material into the files dir once; later calls keep what is there. */
    @JvmStatic
    fun load(context: Context) {
        val assets = context.assets
        fun copy(path: String) {
            val names = try { assets.list(path) } catch (e: Exception) { null } ?: return
            if (names.isEmpty()) {
                val target = File(context.filesDir, path)
                if (target.exists()) return
                target.parentFile?.mkdirs()
                try {
                    assets.open(path).use { input -> target.outputStream().use { input.copyTo(it) } }
                } catch (e: Exception) {
                    LOG.warn("material {} not copied: {}", path, e.message)
                }
            } else {
                names.forEach { copy("$path/$it") }
            }
        }
        copy(ASSET_DIR)
    }

    /** A converter config with the loaded material; inputs, output and times are the caller's. */
    @JvmStatic
    fun config(context: Context): NVMediaConverterConfig.Builder {
        val root = dir(context)
        val provider = object : EndClipPathProvider {
            override fun getPath(context: Context, endClipType: EndClipType, format: ContainerFormat?): Pair<String, Boolean> {
                val path = codec(format)?.let { existing(File(dir(context), "ending_${endClipType.name.lowercase()}_$it.ts")) }
                return Pair(path ?: "", path != null)
            }
        }
        val watermark = existing(File(root, "watermark.png"))
        val clipIcon = existing(File(root, "clip_icon.png"))
        return NVMediaConverterConfig.Builder()
            .withWatermark(watermark)
            .withFont(existing(File(root, "font.ttf")))
            .withClipIcon(clipIcon)
            .withClipEnabled(clipIcon != null)
            .withEndClipPathProvider(provider)
            .withEndClipEnabled(true)
            .withChristmasResources(getChristmasResources(context))
    }

    @JvmStatic
    fun getChristmasResources(context: Context): ChristmasResources {
        val files = File(dir(context), "christmas").listFiles()?.filter { it.isFile } ?: emptyList()
        val audios = HashMap<Int, String>()
        val pictures = HashMap<Int, MutableList<String>>()
        val endings = HashMap<String, String>()
        for (file in files.sortedWith(compareBy<File>({ it.nameWithoutExtension.substringAfterLast('_').toIntOrNull() ?: -1 }, { it.name }))) {
            val parts = file.nameWithoutExtension.split('_')
            when (parts.firstOrNull()) {
                "audio" -> parts.getOrNull(1)?.toIntOrNull()?.let { audios[it] = file.absolutePath }
                "picture" -> parts.getOrNull(1)?.toIntOrNull()?.let { pictures.getOrPut(it) { ArrayList() }.add(file.absolutePath) }
                "ending" -> parts.getOrNull(1)?.let { endings[it] = file.absolutePath }
            }
        }
        return ChristmasResources(audios, pictures, endings)
    }

    /** The ending clip appended to Birdfy videos, or null when none fits the codec. */
    @JvmStatic
    fun getBirdfyEndingVideoPath(context: Context, format: ContainerFormat?, christmas: Boolean): String? {
        if (christmas) {
            getChristmasResources(context).getEndingVideo(format)?.let { return it }
        }
        return codec(format)?.let { existing(File(dir(context), "ending_birdfy_$it.ts")) }
    }
}
