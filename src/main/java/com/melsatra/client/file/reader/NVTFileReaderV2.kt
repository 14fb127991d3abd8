/*
 * Parses the header of a V2 file: a 4-byte id checked by NVTFileScanner, a 4-byte little-endian
 * length, then a payload of that length. The payload's first byte is the channel type, and its
 * bytes from offset 3 hold a JSON array of commands, from which the params of audio and video
 * channels are copied into the meta. Body reading, frame handling and the scan entry points come
 * from NVTFileReaderTpl.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileScanner
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAck
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.utils.NetviewType
import com.melsatra.client.utils.Throwables

import java.io.IOException
import java.io.InputStream

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONException
import org.slf4j.LoggerFactory

/**
 * v2 格式文件读取
 */
class NVTFileReaderV2(path: String) : NVTFileReaderTpl(path, ENvtFileVersion.V2) {

    /**
     * Returns true whenever it returns; a wrong id, a short read or an oversized length throws
     * instead. The stream is left right after the payload, where scanBody begins.
     */
    @Throws(IOException::class)
    override fun scanHeader(meta: NVTFileMeta?, fis: InputStream?, config: NVTFileReaderConfig): Boolean {
        val id = ByteArray(4)
        val sizeBytes = ByteArray(4)
        var read = fis!!.read(id)
        assertBytesRead("id", read, id.size)
        if (!NVTFileScanner.isNVT3V2(id, 0)) {
            throw IllegalArgumentException("Scanning NVT3.V2 header with invalid file!")
        }
        read = fis.read(sizeBytes)
        assertBytesRead("size", read, sizeBytes.size)
        // Unsigned little-endian, so bytes 10 00 00 00 give 16.
        val size = NetviewType.byte2uintLittle(sizeBytes, 0)
        if (size > 0) {
            // available() is used as the bound, so an oversized length is rejected before the
            // buffer is allocated.
            val remaining = fis.available()
            if (size > remaining) {
                throw IllegalStateException(String.format("read data failed, declared size %d, remaining %d", size, remaining))
            }
            val data = ByteArray(size.toInt())
            read = fis.read(data)
            assertBytesRead("data", read, data.size)
            // A payload of 3 bytes or fewer is skipped entirely; bytes 1 and 2 are not read, so a
            // 50-byte payload yields 47 bytes of JSON.
            if (data.size > 3) {
                meta!!.setChannelType(data[0].toInt())
                parseChannelInfo(meta, data, data.size - 3)
            }
        }
        return true
    }

    companion object {

        private val LOGGER = LoggerFactory.getLogger("NVTFileReaderV2")

        /**
         * A JSONException is logged and ends the loop, but params already copied into the meta
         * stay there.
         */
        private fun parseChannelInfo(meta: NVTFileMeta?, data: ByteArray, channelSize: Int) {
            try {
                val channelInfoJsonStr = String(data, 3, channelSize, Charsets.UTF_8)
                LOGGER.debug("channelInfoJsonStr={}", channelInfoJsonStr)
                val logJsonArray = JSONArray(channelInfoJsonStr)
                for (i in 0 until logJsonArray.length()) {
                    val jsonObject = logJsonArray.getJSONObject(i)
                    val type = CmdUnitConstants.parseUnitType(jsonObject)
                    var channelList: List<NvCameraChannelInfo>? = null
                    // Only select-channel entries supply channels; other command types are logged
                    // and skipped.
                    if (type == CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA) {
                        LOGGER.info("got channel info")
                        val ack = NvCameraCMDSelectChannelAck()
                        ack.readFromTarget(jsonObject)
                        channelList = ack.channels
                    } else {
                        LOGGER.info("unknown cmd type from nvt3.header: {}", type)
                    }

                    if (channelList != null) {
                        for (channelInfo in channelList) {
                            // Only video and audio channels have their param copied, cast to
                            // AbsNvCameraChannelParam.
                            if (channelInfo.mediaType == ENvMediaChannelMediaType.VIDEO
                                    || channelInfo.mediaType == ENvMediaChannelMediaType.AUDIO) {
                                val param = channelInfo.param as AbsNvCameraChannelParam
                                meta!!.cloneChannelParam(param)
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                LOGGER.error("c2t json parse error: {}", Throwables.getStackTraceAsString(e))
            }

        }
    }
}
