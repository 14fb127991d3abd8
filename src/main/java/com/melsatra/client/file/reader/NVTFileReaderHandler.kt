/*
 * Receives a file reader's events: its start with the file meta, frames read, and end of file with
 * an interrupted flag. onChannelParamAvailable has an empty default, so implementing it is
 * optional.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import java.io.IOException

interface NVTFileReaderHandler {
    fun onChannelParamAvailable(param: AbsNvCameraChannelParam?) {}
    fun onNVTFileReaderStart(meta: NVTFileMeta)
    @Throws(IOException::class)
    fun onNVTFileReaderEOF(meta: NVTFileMeta, interrupted: Boolean)
    fun onNVTFileReaderFrameRead(meta: NVTFileMeta, frame: NvCameraMediaFrame?)
}
