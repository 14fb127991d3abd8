package com.melsatra.sdk.avformat.ts

/**
 * + stream type                                               8
 * + elementary pid                                            13
 * + es length info                                            12
 *
 * it also has 4-byte CRC32
 */
class TSPmtStreamInfo(val streamType: TSPmtStreamType, val elementaryPID: Int, val esInfoLength: Int)
