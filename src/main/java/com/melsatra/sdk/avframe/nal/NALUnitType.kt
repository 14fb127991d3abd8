package com.melsatra.sdk.avframe.nal

/**
 * Values up to 21 are H.264 types and 32 onward are HEVC. HEVC slice types below 32 reuse the
 * H.264 numbers, so check the codec type as well as the value.
 */
enum class NALUnitType(val value: Int) {
    UNSPECIFIED(0), // 0 Unspecified /Unspecified
    NON_IDR_SLICE(1), // 1 Coded slice of a non-IDR picture / P/B-frame
    SLICE_DPA(2), // 2 Coded slice data partition A
    SLICE_DPB(3), // 3 Coded slice data partition B
    SLICE_DPC(4), // 4 Coded slice data partition C
    SLICE_IDR(5), // 5 Coded slice of an IDR picture / I-frame
    SEI(6), // 6 Supplemental enhancement information (SEI)
    AVC_SPS(7), // 7 Sequence parameter set (SPS)
    AVC_PPS(8), // 8 Picture parameter set (PPS)
    ACCESS_UNIT(9), // 9 Access unit delimiter
    SEQ_END(10), // 10 End of sequence
    STREAM_END(11), // 11 End of stream
    FILTER_DATA(12), // 12 Filler data
    SPS_EXTENSION(13), // 13 Sequence parameter set extension
    PREFIX(14), // 14 Prefix NAL unit
    SPS_SUBSET(15), // 15 Subset sequence parameter set
    SLICE_ACP(19), // 19 Coded slice of an auxiliary coded picture without partitioning
    SLICE_EXTENSION(20), // 20 Coded slice extension
    SLICE_EXTENSION_DVC(21), // 21 Coded slice extension for a depth view component or a 3D-AVC texture view component
    // HEVC
    HEVC_VPS(32), // Video parameter set
    HEVC_SPS(33), // Sequence parameter set
    HEVC_PPS(34), // Picture parameter set
    HEVC_ACCESS_UNIT(35), // Access unit delimiter
    HEVC_EOS(36), // End of sequence
    HEVC_EOB(37), // End of bitstream
    HEVC_FILTER_DATA(38),
    HEVC_SEI(39), // Supplemental enhancement information
    HEVC_SEI_SUFFIX(40)
}
