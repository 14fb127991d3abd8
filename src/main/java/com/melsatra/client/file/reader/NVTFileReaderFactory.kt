/*
 * Chooses a reader for a file by its first four bytes. A recognised V2 header gives the V2 reader;
 * otherwise the bytes are read as a little-endian size, and a value under 5 MiB gives the V1
 * reader. Every failure, including a missing or too short file, is logged and returns null.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVTFileScanner
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NetviewType
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.JvmStatic
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object NVTFileReaderFactory {
    private val LOG: Logger = LoggerFactory.getLogger("NVTFileReaderFactory")

    @JvmStatic
    fun getReader(filePath: String): NVTFileReader? {
        if (StringUtils.isNullOrEmpty(filePath)) {
            return null
        }
        val file = File(filePath);
        // A file must hold more than the four header bytes, so a file of exactly 4 bytes is
        // rejected too.
        if (!file.exists() || file.isDirectory || file.length() <= 4) {
            LOG.warn("file not found: {}", filePath)
            return null
        }

        var result: NVTFileReader? = null
        var fis: FileInputStream
        try {
            fis = FileInputStream(filePath)
        } catch (e: Exception) {
            LOG.error("{}: {}", filePath, Throwables.getStackTraceAsString(e))
            return null
        }

        val header = ByteArray(4)
        try {
            if (fis.read(header) == header.size) {
                if (NVTFileScanner.isNVT3V2(header, 0)) {
                    result = NVTFileReaderV2(filePath)
                } else {
                    val headerSize = NetviewType.byte2uintLittle(header, 0)
                    if (headerSize < 5 * 1024 * 1024) {
                        result = NVTFileReaderV1(filePath)
                    }
                }
            }
        } catch (e: Exception) {
            LOG.error("{}: {}", filePath, Throwables.getStackTraceAsString(e))
        } finally {
            // The stream is used only for the header and is closed here; the chosen reader gets
            // the path instead.
            FileUtils.close(fis)
        }

        return result
    }
}
