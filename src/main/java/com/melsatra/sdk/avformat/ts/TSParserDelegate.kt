/*
 * Callbacks from a parse: the PMT stream list, then each completed elementary stream unit.
 */
package com.melsatra.sdk.avformat.ts

interface TSParserDelegate {
    fun onParseStreamsInfo(cancelable: TSParserCancelable, streamsInfo: List<TSPmtStreamInfo>)
    fun onParsedMediaData(cancelable: TSParserCancelable, streamType: TSPmtStreamType, mediaData: ByteArray, pts: Int?, dts: Int?)
}
