/*
 * Packs files and directory trees into a ZIP archive with an optional archive comment, unpacks
 * .tar.gz archives into a destination directory, and reads a ZIP archive's comment back from the
 * tail of the file. Zipping recurses through directories via zipFile, which builds each entry name
 * relative to the top of the tree. Extraction returns one of the NOT_STARTED, UNCOMPLETED and
 * COMPLETED codes and rejects entries whose resolved path falls outside the destination. Reading
 * the comment loads at most the last 8192 bytes and then scans that buffer backward for the end
 * record.
 */
package com.melsatra.mynetvue4.common.log

import android.text.TextUtils
import com.google.common.base.Throwables
import com.melsatra.client.utils.FileUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CompressUtils {
    private const val BUFFER_SIZE = 4096
    /**
     * Buffer size for zipping, used both for the output stream and for each file's read buffer.
     */
    private const val BUFF_SIZE = 1024 * 1024
    private const val EOF = -1
    /**
     * Equals the largest value of the unsigned 16-bit length field read in
     * getZipCommentFromBuffer.
     */
    const val MAX_COMMENT_LENGTH = 65535

    /**
     * Status codes returned by extractTarGz.
     */
    const val NOT_STARTED = 1
    const val UNCOMPLETED = 2
    const val COMPLETED = 3
    const val SUFFIX_ZIP = ".zip"

    private val LOGGER: Logger = LoggerFactory.getLogger("CompressUtils")

    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(resFileList: Array<File>?, zipFile: File?, comment: String?): File? {
        if(resFileList == null || resFileList.isEmpty()){
            return null
        }
        val fileOutputStream = FileOutputStream(zipFile)
        val zipOutputStream = ZipOutputStream(BufferedOutputStream(fileOutputStream, BUFF_SIZE))
        for (resFile in resFileList) {
            zipFile(resFile, zipOutputStream, "")
        }
        if(!TextUtils.isEmpty(comment)){
            zipOutputStream.setComment(comment)
        }
        zipOutputStream.close()
        return zipFile
    }

    @Throws(IOException::class)
    private fun zipFile(resFile: File, zipout: ZipOutputStream, rootPath: String) {
        // With an empty or blank root the entry name is just the file name; with root "logs" and
        // file "a.dmp" it becomes "logs/a.dmp" on a '/' separator.
        val filePath = rootPath + (if (rootPath.trim { it <= ' ' }.isEmpty()) "" else File.separator) + resFile.name
        // Encodes the path as ISO-8859-1 bytes and decodes those bytes as UTF-8; the result is
        // used both as the entry name and as the root for children.
        val utf = String(filePath.toByteArray(Charset.forName("8859_1")), StandardCharsets.UTF_8)
        if (resFile.isDirectory) {
            // A directory that cannot be listed is treated as empty, and an empty directory adds
            // no entry at all.
            for (file in resFile.listFiles() ?: emptyArray()) {
                zipFile(file, zipout, utf)
            }
        } else {
            val buffer = ByteArray(BUFF_SIZE)
            val inputStream: InputStream = BufferedInputStream(FileInputStream(resFile), BUFF_SIZE)
            val zipEntry = ZipEntry(utf)
            // Entry data must be written between putNextEntry and closeEntry, so this order cannot
            // change.
            zipout.putNextEntry(zipEntry)
            var realLength: Int
            while (inputStream.read(buffer).also { realLength = it } != EOF) {
                zipout.write(buffer, 0, realLength)
            }
            inputStream.close()
            zipout.flush()
            zipout.closeEntry()
        }
    }

    /**
     * [NOT_STARTED] 源文件不存在或参数无效
     * [UNCOMPLETED] 解压失败或中途出错
     * [COMPLETED] 解压成功
    */
    @JvmStatic
    fun extractTarGz(srcPath: String?, destPath: String): Int {
        // Null or empty strings are rejected here; whether the file exists is checked in the File
        // overload.
        if (srcPath == null || srcPath == "" || destPath == "") {
            return NOT_STARTED
        }
        return extractTarGz(File(srcPath), destPath)
    }

    /**
     * [NOT_STARTED] 源文件不存在或参数无效
     * [UNCOMPLETED] 解压失败或中途出错
     * [COMPLETED] 解压成功
     */
    fun extractTarGz(srcFile: File?, destPath: String): Int {
        if (srcFile == null || TextUtils.isEmpty(destPath) || !srcFile.exists()) {
            LOGGER.error("failed: in:{}, out:{}", srcFile, destPath)
            return NOT_STARTED
        }
        var tar: TarArchiveInputStream? = null
        // Failing to open or read the gzip and tar headers returns UNCOMPLETED before any entry is
        // written.
        try {
            tar = TarArchiveInputStream(GzipCompressorInputStream(BufferedInputStream(FileInputStream(srcFile))))
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            return UNCOMPLETED
        }
        var completed = true
        var byteCount = 0
        try {
            var entry: TarArchiveEntry?
            val buffer = ByteArray(BUFFER_SIZE)
            var bos: BufferedOutputStream? = null
            LOGGER.info("tar -xvf {} => {}", srcFile.absolutePath, destPath)
            // The canonical destination is resolved once and compared against each entry's
            // canonical path.
            val destCanonicalPath = File(destPath).canonicalPath
            while (tar.nextTarEntry.also { entry = it } != null) {
                LOGGER.debug("tar.entry: {}", entry!!.name)
                val file = File(destPath + "/" + entry!!.name)
                // An entry that resolves outside the destination is skipped but clears completed,
                // so the whole call returns UNCOMPLETED.
                if (!isInsideDir(destCanonicalPath, file)) {
                    LOGGER.error("tar.entry outside of {}: {}", destPath, entry!!.name)
                    completed = false
                    continue
                }
                if (entry!!.isDirectory) {
                    file.mkdirs()
                } else {
                    // 创建文件的上级目录,保持结构一致性
                    val parentFile = file.parentFile ?: continue
                    if (!parentFile.exists()) {
                        parentFile.mkdirs()
                    }
                    try {
                        var readBytes: Int
                        bos = BufferedOutputStream(FileOutputStream(file))
                        // tar.read returns -1 at the end of the current entry, not the end of the
                        // archive, so each file receives only its own bytes.
                        while (tar.read(buffer).also { readBytes = it } != EOF) {
                            bos.write(buffer, 0, readBytes)
                            byteCount += readBytes
                        }
                        bos.flush()
                    } catch (exception: Exception) {
                        LOGGER.error(Throwables.getStackTraceAsString(exception))
                        completed = false
                    } finally {
                        FileUtils.close(bos)
                    }
                }
            }
            LOGGER.warn("extracted size:{}, without interruption:{}, {}", byteCount, completed, destPath)
            if (completed) {
                return COMPLETED
            }
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
        } finally {
            FileUtils.close(tar)
        }
        // Reached when any entry was skipped or failed, or when iterating the archive threw.
        return UNCOMPLETED
    }

    @Throws(IOException::class)
    private fun isInsideDir(dirCanonicalPath: String, file: File): Boolean {
        val path = file.canonicalPath
        val prefix = if (dirCanonicalPath.endsWith(File.separator)) dirCanonicalPath else dirCanonicalPath + File.separator
        return path == dirCanonicalPath || path.startsWith(prefix)
    }

    /**
     * Returns null if the file cannot be read, if the read yields no bytes, or if no end record is
     * found in the tail.
     */
    fun extractZipComment(filename: String?): String? {
        var ret: String? = null
        try {
            val zipFile = File(filename)
            var fileSize = zipFile.length().toInt()
            val raf = FileInputStream(zipFile)
            // only the last 8192 bytes of the file are searched for the comment
            var maxSearchLength = Math.min(fileSize, 8192)
            val buf = ByteArray(maxSearchLength)
            // Skips to the tail, so for a 20000-byte file the bytes from offset 11808 onward are
            // read.
            raf.skip((fileSize-maxSearchLength).toLong())
            val realLength = raf.read(buf)
            if (realLength > 0) {
                ret = getZipCommentFromBuffer(buf, realLength)
            }
            raf.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Searches for the ZIP end-of-central-directory signature. The 16-bit comment length sits 20
     * bytes into that record and the comment text starts 22 bytes in.
     */
    private fun getZipCommentFromBuffer(buf: ByteArray, bLength: Int): String? {
        val magicDirEnd = byteArrayOf(0x50, 0x4b, 0x05, 0x06)
        val buffLength = Math.min(buf.size, bLength)
        // The backward scan starts 26 bytes before the end of the data, so with 100 bytes read, i
        // starts at 74.
        var i = buffLength - 26
        loop@ while (i > -1) {
            for (j in 0..3) {
                // On any mismatched signature byte, the scan moves one byte earlier and restarts
                // the four-byte comparison.
                if (buf[i + j] != magicDirEnd[j]) {
                    i--
                    continue@loop
                }
            }
            val positionOfIndex = i
            // comment length is stored little-endian as an unsigned 16-bit value
            val bbSize = (buf[positionOfIndex + 20].toInt() and 0xff) + (buf[positionOfIndex + 21].toInt() and 0xff) * 256
            // Counts the bytes that follow the 22-byte record. The comment is cut to this count
            // when the stored length claims more, so with bytes 0x10 and 0x01 (272) and only 200
            // bytes left, 200 bytes are decoded as UTF-8.
            val remainLength = buffLength - positionOfIndex - 22
            val comment: String
            LOGGER.debug("ZIP comment found at buffer position " + (positionOfIndex + 22)
                    + " with len=" + bbSize + ", good!")
            if (bbSize != remainLength) {
                LOGGER.debug(
                    ("WARNING! ZIP comment size mismatch: directory says len is " +
                            bbSize + ", but file ends after " + remainLength + " bytes!")
                )
            }
            comment = String(buf, positionOfIndex + 22,
                Math.min(bbSize, remainLength), Charsets.UTF_8)
            return comment
        }
        LOGGER.debug("ERROR! ZIP comment NOT found!")
        return null
    }
}
