/*
 * Opens slice files through NVTFileReaderFactory and runs a blocking scan. The NVTFileReaderConfig
 * it passes sets media parsing, time syncing, the callback and the parser. The unwrap path copies
 * each frame's media bytes into an output file, while the scan paths only return the NVTFileMeta
 * the reader fills in. When no reader is obtained, the scan paths return a fresh meta holding only
 * the path, but unwrapping throws.
 */
package com.melsatra.client.file

import com.melsatra.client.file.reader.NVTFileReader
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.file.reader.NVTFileReaderFactory
import com.melsatra.client.file.reader.NVTFileReaderHandler
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NetviewType
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.fileExists
import java.io.File
import java.io.FileOutputStream
import org.slf4j.LoggerFactory

/**
 * Scans NVT3 slice files for their metadata and unwraps their raw media data.
 */
object NVTFileScanner {
    private val LOG = LoggerFactory.getLogger("NVTFileScanner")

    @JvmStatic
    fun nvt3ToRawVideo(input: String?, suffix: String): String? {
        LOG.debug("-------------------------------------")
        LOG.debug("input: $input")
        // When fileExists is false, the method returns null and writes nothing. Otherwise it
        // returns the output path, and the meta is only logged.
        if (!input.fileExists) {
            return null
        }
        // For example, input "a_dv.nvt3" with suffix "h264" writes to "a_dv.nvt3.h264" next to the
        // input.
        val output = "$input.$suffix"
        LOG.debug("output: $output")
        val meta = unwrapNvt3File(input!!, output)
        LOG.debug("meta: $meta")
        LOG.debug("-------------------------------------")
        return output
    }

    @JvmStatic
    fun nvt3ToRawAudio(input: String?): String? {
        LOG.debug("-------------------------------------")
        LOG.debug("input: $input")
        if (!input.fileExists) {
            return null
        }
        val output = "$input.aac"
        LOG.debug("output: $output")
        val meta = unwrapNvt3File(input!!, output)
        LOG.debug("meta: $meta")
        LOG.debug("-------------------------------------")
        return output
    }

    @JvmStatic
    fun unwrapNvt3File(input: String, output: String): NVTFileMeta {
        // The stream is opened before the reader, so every way out must close it: the EOF callback
        // after a finished scan, or the catch block on any throw.
        val fos = FileOutputStream(output)
        try {
        val reader = NVTFileReaderFactory.getReader(input)
                ?: throw UnsupportedOperationException("Failed to open nvt3 file: $input")
        // Media parsing and time syncing are off, and of the callbacks only the frame callback
        // does work, copying each frame's data.
        return reader.blockedScan(
                NVTFileReaderConfig().withMediaParsing(false).withTimeSyncing(false)
                        .withCallback(object : NVTFileReaderHandler {
                            override fun onChannelParamAvailable(param: AbsNvCameraChannelParam?) {}

                            override fun onNVTFileReaderStart(meta: NVTFileMeta) {}

                            override fun onNVTFileReaderFrameRead(meta: NVTFileMeta, frame: NvCameraMediaFrame?) {
                                if (frame == null) {
                                    return
                                }
                                val data = frame.mediaDataNotNull
                                // Flushing after each frame makes the output grow as the scan
                                // proceeds.
                                fos.write(data)
                                fos.flush()
                            }

                            override fun onNVTFileReaderEOF(meta: NVTFileMeta, interrupted: Boolean) {
                                // The stream is closed here, whether the scan ended normally
                                // or was interrupted; a scan that throws closes it below.
                                fos.close()
                            }
                        })
        )
        } catch (e: Throwable) {
            fos.close()
            throw e
        }
    }

    @JvmOverloads
    @JvmStatic
    fun fastScan(filePath: String, parser: NVTFileReader.NVTChannelParamParser? = null): NVTFileMeta {
        // Index 1 of a fresh stack trace is the caller of this method, and it is logged to show
        // who asked for the scan.
        val callerStack = Throwable().stackTrace[1]
        LOG.debug("{}: {}", Throwables.format(callerStack), File(filePath).name)
        @Suppress("NAME_SHADOWING") val reader = NVTFileReaderFactory.getReader(filePath)
                ?: return NVTFileMeta(filePath)
        return reader.blockedScan(
                NVTFileReaderConfig().withMediaParsing(parser != null).withParser(parser)
        )
    }

    @JvmStatic
    fun scanFile(filePath: String, config: NVTFileReaderConfig): NVTFileMeta {
        val callerStack = Throwable().stackTrace[1]
        LOG.debug("{}: cfg:{}, {}", Throwables.format(callerStack), config , filePath)
        @Suppress("NAME_SHADOWING") val reader = NVTFileReaderFactory.getReader(filePath)
                ?: return NVTFileMeta(filePath)
        return reader.blockedScan(config)
    }

    /**
     * Scans the slices one at a time with fastScan and no parser, and keeps them in input order.
     */
    fun batchScan(slices: List<String>): List<NVTFileMeta> {
        val callerStack = Throwable().stackTrace[1]
        LOG.debug("{}: {}", Throwables.format(callerStack), slices)
        val metaList = ArrayList<NVTFileMeta>()
        for (slice in slices) {
            val meta = fastScan(slice)
            metaList.add(meta)
            LOG.debug("{}", meta)
        }
        return metaList
    }

    fun batchScan(slices: List<String>, parser: NVTFileReader.NVTChannelParamParser?): List<NVTFileMeta> {
        val callerStack = Throwable().stackTrace[1]
        // The random tag ties this call's log line to its per-slice result lines.
        val id = MathUtils.random(1000, 2000) // ! for debugging
        LOG.debug("{}.call: {}, {}", id, Throwables.format(callerStack), slices)
        val metaList = ArrayList<NVTFileMeta>()
        for (ii in slices.indices) {
            // Null entries, which Java callers can pass, are skipped, so the result can be shorter
            // than slices and its positions can differ from the indices.
            val slice = slices[ii] ?: continue
            // Unlike the first overload, this always turns media parsing on, even when parser is
            // null.
            val meta = scanFile(slice, NVTFileReaderConfig().withParser(parser).withMediaParsing(true))
            metaList.add(meta)
            LOG.debug("{}.ret: {}, {}", id, ii, meta)
        }
        return metaList
    }

    @JvmStatic
    fun isNVT3V2(data: ByteArray?, offset: Int): Boolean {
        // Reads an unsigned value at offset through NetviewType.byte2uint and compares it with the
        // constant checked below.
        return isNVT3V2(NetviewType.byte2uint(data, offset).toInt())
    }

    fun isNVT3V2(bigEndian: Int): Boolean {
        // "NVT3" as a big-endian int
        return bigEndian == 1314280499
    }

    const val DEBUG = false
}
