/*
 * Wraps an existing file meta as a slice: path, version and type go to the parent constructor, and
 * the init block assigns the remaining media fields from that meta.
 */
package com.melsatra.client.file.meta

import com.melsatra.client.file.NVTFileMeta

open class NVMediaSlice(meta: NVTFileMeta): NVTFileMeta(meta.filePath, meta.version, meta.type) {
    init {
        outputPath = meta.outputPath
        channelType = meta.channelType
        firstPts = meta.firstPts
        lastPTS = meta.lastPTS
        framesCount = meta.framesCount
        framesSize = meta.framesSize
        videoHasOsd = meta.videoHasOsd
        audio = meta.audio
        video = meta.video
    }
}
