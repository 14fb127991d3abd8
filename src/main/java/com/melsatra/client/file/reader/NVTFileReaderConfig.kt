/*
 * Holds the options for reading a recorded file, set through chained with* calls that each return
 * the same instance, while the properties stay read-only from outside. The start times use -1 as
 * unset, and Long.MAX_VALUE is an open end. checkTimestamps fills the unset values from a file
 * start time, and getCache picks one of three cache paths by stream type.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.utils.MathUtils

class NVTFileReaderConfig {
    var callback: NVTFileReaderHandler? = null
        private set
    var parser: NVTFileReader.NVTChannelParamParser? = null
        private set
    var fileStartTime: Long = -1
        private set
    var startTime: Long = -1
        private set
    var endTime: Long = Long.MAX_VALUE
        private set
    var isTimeSyncing: Boolean = false
        private set
    var isRewrite: Boolean = false
        private set
    var audioCache: String? = null
        private set
    var videoCache: String? = null
        private set
    var clientAudioCache: String? = null
        private set
    var isMediaParsing: Boolean = true
        private set

    fun withAudioCache(audioCache: String?): NVTFileReaderConfig {
        this.audioCache = audioCache
        return this
    }

    fun withVideoCache(videoCache: String?): NVTFileReaderConfig {
        this.videoCache = videoCache
        return this
    }

    fun withClientAudioCache(clientAudioCache: String?): NVTFileReaderConfig {
        this.clientAudioCache = clientAudioCache
        return this
    }

    fun withParser(parser: NVTFileReader.NVTChannelParamParser?): NVTFileReaderConfig {
        this.parser = parser
        return this
    }

    fun withCallback(callback: NVTFileReaderHandler?): NVTFileReaderConfig {
        this.callback = callback
        return  this
    }

    fun withFileStartTime(ts: Long): NVTFileReaderConfig {
        this.fileStartTime = ts
        return this
    }

    fun withStartTime(startTimeMills: Long): NVTFileReaderConfig {
        startTime = startTimeMills
        return this
    }

    fun withEndTime(endTimeMills: Long): NVTFileReaderConfig {
        endTime = endTimeMills
        return this
    }

    fun withTimeSyncing(isTimeSyncing: Boolean): NVTFileReaderConfig {
        this.isTimeSyncing = isTimeSyncing
        return this
    }

    fun withRewrite(isRewrite: Boolean): NVTFileReaderConfig {
        this.isRewrite = isRewrite
        return this
    }

    fun withMediaParsing(isMediaParsing: Boolean): NVTFileReaderConfig {
        this.isMediaParsing = isMediaParsing
        return this
    }

    /**
     * Both video types share the video cache; any other type throws IllegalArgumentException.
     */
    fun getCache(type: NVT3Type): String? {
        return when (type) {
            NVT3Type.CLIENT_AUDIO -> clientAudioCache
            NVT3Type.DEVICE_AUDIO -> audioCache
            NVT3Type.DEVICE_VIDEO, NVT3Type.AUDIO_VIDEO -> videoCache
            else -> throw IllegalArgumentException("No such cache for type:$type")
        }
    }

    /**
     * The copy carries the cache paths, media parsing, parser, callback and start/end times; file
     * start time, time syncing and rewrite keep their defaults. The parser and callback references
     * are shared with this config.
     */
    fun copy(): NVTFileReaderConfig {
        return NVTFileReaderConfig()
            .copyCachePaths(this)
            .withMediaParsing(isMediaParsing)
            .withParser(parser)
            .withCallback(callback)
            .withStartTime(startTime)
            .withEndTime(endTime)
    }

    fun isValidStartTime(): Boolean = startTime >= 0

    /**
     * An end at or before the start is invalid, for example a start of 5000 with an end of 4000.
     */
    fun isValidEndTime(): Boolean = endTime > 0 && endTime > startTime

    fun isValidFileStartTime(): Boolean = fileStartTime >= 0

    fun isValidTs(ts: Long): Boolean = MathUtils.isBetween(ts, startTime, endTime)

    /**
     * Each value is replaced only if it is invalid, and the start falls back to the argument, not
     * the stored file start. For example, with fileStartTime 3000 stored, startTime -1 and an
     * argument of 5000, startTime becomes 5000. An invalid end becomes Long.MAX_VALUE, which
     * leaves the window open.
     */
    fun checkTimestamps(fileStartTime: Long) {
        if (!isValidFileStartTime()) {
            withFileStartTime(fileStartTime)
        }
        if (!isValidStartTime()) {
            withStartTime(fileStartTime)
        }
        if (!isValidEndTime()) {
            withEndTime(Long.MAX_VALUE)
        }
    }

    fun copyCachePaths(config: NVTFileReaderConfig) = this.withClientAudioCache(config.clientAudioCache)
        .withAudioCache(config.audioCache).withVideoCache(config.videoCache)

    /**
     * Copies the three timestamps as they are, without validating them.
     */
    fun copyTimestamps(config: NVTFileReaderConfig) = this.withFileStartTime(config.fileStartTime)
        .withStartTime(config.startTime).withEndTime(config.endTime)

    override fun toString(): String = String.format("fileTs:%d, ts:%d~%d, sync:%s, rewrite:%s, parseChannel:%s"
        , fileStartTime, startTime, endTime, isTimeSyncing, isRewrite, isMediaParsing)
}
