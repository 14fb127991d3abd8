package com.melsatra.sdk.avframe.adts

/**
 * value matches the one-bit ADTS id field read by ADTSFixedHeader.
 */
enum class MPEGVersion(val value: Int) {
    MPEG_4(0),      // MPEG-4
    MPEG_2(1),      // MPEG-2
    ;
}

/*
MPEG Version（1-bit）：
0 = MPEG-4
1 = MPEG-2
 */
