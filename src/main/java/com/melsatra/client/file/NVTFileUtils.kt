package com.melsatra.client.file

import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables

import java.io.File
import java.util.Locale
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object NVTFileUtils {
    private val LOG: Logger = LoggerFactory.getLogger("NVTFileUtils")

    @JvmStatic
    fun getIndex(filePath: String): Int {
        // Only audio-video names carry an index. For "cam_12_av.nvt3", in any letter case, the
        // index is 12; in every other case the result is -1.
        if (NVT3Type.getTypeFromKey(filePath) == NVT3Type.AUDIO_VIDEO) {
            try {
                var name = File(filePath).name
                name = name.lowercase(Locale.getDefault()).replace("_av.nvt3", "")
                val indexString = name.substring(name.lastIndexOf("_") + 1)
                return Integer.parseInt(indexString)
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
        return -1
    }


    /**
     * Parse the timestamp embedded in the NVT3 file name: the second number of the name
     * for audio-video files, the first one otherwise.
     * @param filePath       -
     * @param strict         - the name must hold exactly the expected count of numbers
     * @return               - -1 for unknown
     */
    @JvmStatic @JvmOverloads
    fun parseTimestamp(filePath: String?, strict: Boolean = false): Long {
        return if (filePath == null || filePath.isEmpty()) -1 else try {
            val fileName: String = File(filePath).name
            val type = NVT3Type.getTypeFromKey(filePath)
            var timestamp = "" // text in name
            val pattern = Pattern.compile("\\d+")
            // The extension is stripped first because its 3 would otherwise count as a number;
            // other casings of the extension are not stripped. Only the file name is searched,
            // never the directories.
            val matcher = pattern.matcher(fileName.replace(".NVT3", "").replace(".nvt3", ""))
            val expected = if (type == NVT3Type.AUDIO_VIDEO) 2 else 1
            var matchesCount = 0
            while (matcher.find()) {
                // matchesCount ends one past expected when the name holds extra numbers, so strict
                // mode rejects both too many and too few. A digit run too long for a Long falls
                // into the catch and gives -1.
                if (matchesCount++ >= expected) break
                timestamp = matcher.group(0) ?: ""
            }
            when {
                StringUtils.isNullOrEmpty(timestamp) -> -1
                // in strict mode the count of numbers must be the expected one
                strict && matchesCount != expected -> -1
                else -> timestamp.toLong()
            }
        } catch (e: Exception) {
            -1
        }
    }
}
