package com.melsatra.client.file.writer

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NetviewType
import java.io.FileOutputStream
import java.io.IOException
import org.slf4j.LoggerFactory

/**
 * Writes frames into a new nvt3 file of the given version. The file is opened on the first frame;
 * end() either moves it over the original file or deletes it.
 */
class NVTFileWriter(private val path: String, val version: ENvtFileVersion) {
    val meta: NVTFileMeta = NVTFileMeta(path, version)
    private var output: FileOutputStream? = null

    @Throws(IOException::class)
    fun write(frame: NvCameraMediaFrame, type: NVTMediaType) {
        var os = output
        if (os == null) {
            FileUtils.safeDelete(path)
            os = FileOutputStream(path)
            // V2 files start with the "NVT3" id and an empty data block; V1 files are frame
            // records only.
            if (version == ENvtFileVersion.V2) {
                val header = ByteArray(8)
                NetviewType.uint2byte(1314280499L, header, 0)
                NetviewType.uint2byteLittle(0, header, 4)
                os.write(header)
            }
            output = os
            meta.type = type
            meta.setFirstPTS(frame.pts)
        }
        frame.writeTo(os)
        meta.next(frame.pts, frame.rawDataLength.toLong())
    }

    /**
     * With rewrite, the written file replaces originPath and the meta points at it; otherwise the
     * written file is dropped.
     */
    fun end(originPath: String, rewrite: Boolean) {
        val written = output != null
        FileUtils.close(output)
        output = null
        if (!written) {
            return
        }
        if (rewrite && FileUtils.move(path, originPath)) {
            meta.rewriteTo(originPath)
        } else {
            if (rewrite) {
                LOG.warn("rewrite failed: {} -> {}", path, originPath)
            }
            FileUtils.safeDelete(path)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVTFileWriter")
    }
}
