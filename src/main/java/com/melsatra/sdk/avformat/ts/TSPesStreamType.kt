/*
 * Maps a PES stream_id byte to a stream category. Exact ids are matched first, then the audio and
 * video ranges are found by their high bits, and anything else falls to Unknown.
 */
package com.melsatra.sdk.avformat.ts

/**
 * PES stream_id 对应的流类型
 */
enum class TSPesStreamType {
    Unknown,
    // 0xbc
    ProgramStreamMap,
    // 0xbd
    PrivateStream1,
    // 0xbe
    PaddingStream,
    // 0xbf
    PrivateStream2,
    // 110x xxxx
    AudioStream,
    // 1110 xxxx
    VideoStream,
    // 0xf0
    ECMStream,
    // 0xf1
    EMMStream,
    // 0xf2
    DSMCCStream,
    // 0xf3
    IEC13522Stream,
    // 0xf4
    H222TypeA,
    // 0xf5
    H222TypeB,
    // 0xf6
    H222TypeC,
    // 0xf7
    H222TypeD,
    // 0xf8
    H222TypeE,
    // 0xf9
    AncillaryStream,
    // 0xfa-0xfe
    ReservedDataStream,
    // 0xff
    ProgramStreamDirectory;

    companion object {
        /**
         * Ids 0xb9 to 0xbb and any value below 0xbc match no branch and no bit test, so they come
         * back as Unknown.
         */
        internal fun parseStreamTypeWithStreamId(streamId: Int): TSPesStreamType = when (streamId) {
                0xbc -> TSPesStreamType.ProgramStreamMap
                0xbd -> TSPesStreamType.PrivateStream1
                0xbe -> TSPesStreamType.PaddingStream
                0xbf -> TSPesStreamType.PrivateStream2
                0xf0 -> TSPesStreamType.ECMStream
                0xf1 -> TSPesStreamType.EMMStream
                0xf2 -> TSPesStreamType.DSMCCStream
                0xf3 -> TSPesStreamType.IEC13522Stream
                0xf4 -> TSPesStreamType.H222TypeA
                0xf5 -> TSPesStreamType.H222TypeB
                0xf6 -> TSPesStreamType.H222TypeC
                0xf7 -> TSPesStreamType.H222TypeD
                0xf8 -> TSPesStreamType.H222TypeE
                0xf9 -> TSPesStreamType.AncillaryStream
                //0xfa-0xfe 预留
                0xfa,0xfb,0xfc,0xfd,0xfe -> TSPesStreamType.ReservedDataStream
                0xff -> TSPesStreamType.ProgramStreamDirectory
                else -> {
                    // The top three bits 110 cover 0xc0 to 0xdf; for example 0xc5 shr 5 is 0b110,
                    // so it is audio.
                    if ((streamId shr 5) == 0b110) {
                        TSPesStreamType.AudioStream
                    } else if ((streamId shr 4) == 0b1110) {
                        // The top four bits 1110 cover 0xe0 to 0xef; for example 0xe3 shr 4 is
                        // 0b1110, so it is video.
                        TSPesStreamType.VideoStream
                    } else {
                        TSPesStreamType.Unknown
                    }
                }
            }

    }
}
