/*
 * Loads the jmov native library whenever an instance is constructed. It declares native calls to
 * create an MP4 writer, add video and audio tracks, write frames with pts and dts, and finish.
 */
package com.melsatra.sdk.mov.kni

class LibMov {
    init {
        System.loadLibrary("jmov")
    }

    external fun createMp4Writer(pFp: LongArray, pWriter: LongArray, mp4FilePath: String, isFragmentMp4: Boolean, isFastStart: Boolean): Boolean
    external fun addVideoTrack(pWriter: Long, codecType: Byte, videoWidth: Int, videoHeight: Int, keyFrame: ByteArray, frameLength: Int): Int
    external fun addAudioTrack(pWriter: Long, codecType: Byte, keyFrame: ByteArray, frameLength: Int): Int
    external fun writeFrame(pWriter: Long, codecType: Byte, trackId: Int, pts: Long, dts: Long, frame: ByteArray, frameLength: Int)
    external fun finish(pFp: Long, pWriter: Long)
}
