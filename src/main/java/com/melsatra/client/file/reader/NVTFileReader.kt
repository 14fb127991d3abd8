package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame

/**
 * Reads one nvt3 file: the header by version, then every frame record of the body.
 */
interface NVTFileReader {
    val version: ENvtFileVersion

    /**
     * Scans on a thread of its own; results come through config.callback.
     */
    fun scan(config: NVTFileReaderConfig)

    /**
     * Scans on the caller's thread and returns the meta gathered.
     */
    fun blockedScan(config: NVTFileReaderConfig): NVTFileMeta

    fun cancel()

    fun scan(parser: NVTChannelParamParser?, handler: NVTFileReaderHandler?, fileStartTime: Long,
             startTime: Long, endTime: Long, timeSyncing: Boolean) {
        scan(NVTFileReaderConfig().withParser(parser).withCallback(handler).withFileStartTime(fileStartTime)
                .withStartTime(startTime).withEndTime(endTime).withTimeSyncing(timeSyncing))
    }

    fun blockedScan(parser: NVTChannelParamParser?, handler: NVTFileReaderHandler?): NVTFileMeta {
        return blockedScan(NVTFileReaderConfig().withParser(parser).withCallback(handler))
    }

    /**
     * Rewrites the frames between startTime and endTime into the file and returns its new meta.
     */
    fun rewrite(parser: NVTChannelParamParser?, fileStartTime: Long, startTime: Long, endTime: Long): NVTFileMeta {
        return blockedScan(NVTFileReaderConfig().withParser(parser).withMediaParsing(parser != null)
                .withFileStartTime(fileStartTime).withStartTime(startTime).withEndTime(endTime).withRewrite(true))
    }

    interface NVTChannelParamParser {
        fun parseFrame(meta: NVTFileMeta, frame: NvCameraMediaFrame): AbsNvCameraChannelParam?
    }
}
