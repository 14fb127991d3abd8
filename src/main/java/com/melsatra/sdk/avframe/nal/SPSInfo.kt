/*
 * Reads an H.264 or H.265 sequence parameter set from a NAL unit and keeps its profile, level,
 * picture size and optional VUI data in an immutable SPSInfo. parseSPSNalu checks the unit type
 * and hands the unit's rbsp bytes to one codec-specific parser. That parser walks every syntax
 * element in bitstream order with a single RBSPBitStreamReader, keeping a few values and reading
 * the rest only to advance the bit position. Skip helpers consume variable-length structures such
 * as scaling lists and short-term reference picture sets, and VUIInfo continues from the same
 * reader position. Each field's position depends on all earlier reads, so the read order must
 * match the syntax exactly.
 */
package com.melsatra.sdk.avframe.nal

import com.melsatra.sdk.avframe.VideoCodecType

/**
 * Instances come only from the companion parsers, since the constructor is private. profileIdc and
 * levelIdc hold profile_idc and level_idc for H.264, and general_profile_idc and general_level_idc
 * for H.265. vui is null when the VUI present flag is 0.
 */
class SPSInfo private constructor(
    val codec: VideoCodecType,
    val profileIdc: Int,
    val levelIdc: Int,
    val width: Int,
    val height: Int,
    val vui: VUIInfo?
) {

    /**
     * frame_rate prints as null when there is no VUI, or when its timing info gave no rate.
     */
    override fun toString(): String {
        return "codec: $codec profile_idc: $profileIdc level_idc: $levelIdc size: $width x $height frame_rate: ${vui?.fps}"
    }

    companion object {

        /**
         * Throws IllegalArgumentException for a unit that is not an SPS and returns null for an
         * SPS that is neither AVC nor HEVC. Any exception thrown by the codec parser or the reader
         * propagates to the caller.
         */
        fun parseSPSNalu(nalu: NALUnit): SPSInfo? {
            if (!nalu.isSPS()) { throw IllegalArgumentException("Incorrect NAL Unit.") }
            if (nalu.isAVC()) {
                return parseAvcSPS(nalu.rbsp)
            } else if (nalu.isHEVC()) {
                return parseHevcSPS(nalu.rbsp)
            }
            return null
        }

        /**
         * Follows the H.264 seq_parameter_set_rbsp order and returns the size after cropping. The
         * first field read is profile_idc, so rbsp must already start past the NAL unit header.
         */
        private fun parseAvcSPS(rbsp: ByteArray): SPSInfo {
            val bitStreamReader = RBSPBitStreamReader(rbsp)
            val profileIdc: Int = bitStreamReader.readU(8)
            // The six constraint flags and the two reserved bits together fill the byte between
            // profile_idc and level_idc.
            bitStreamReader.readU(1) // constrained_set0_flag
            bitStreamReader.readU(1) // constrained_set1_flag
            bitStreamReader.readU(1) // constrained_set2_flag
            bitStreamReader.readU(1) // constrained_set3_flag
            bitStreamReader.readU(1) // constrained_set4_flag
            bitStreamReader.readU(1) // constrained_set5_flag
            bitStreamReader.readU(2) // reserved_zero_2bits
            val levelIdc: Int = bitStreamReader.readU(8)
            bitStreamReader.readUE() // seq_parameter_set_id
            // Stays 1 when the profile does not signal chroma_format_idc, so the crop-unit
            // calculation below then takes the 2x2 subsampling branch.
            var chromaFormatIdc = 1
            // Parameters for Hi Level
            if (profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 100
                || profileIdc == 110 || profileIdc == 118 || profileIdc == 122 || profileIdc == 128
                || profileIdc == 244 || profileIdc == 134 || profileIdc == 135 || profileIdc == 138
                || profileIdc == 139
            ) {
                // Only the listed profile_idc values carry this block. For any other profile the
                // reader goes straight on to log2_max_frame_num_minus4.
                chromaFormatIdc = bitStreamReader.readUE() // chroma_format_idc
                if (chromaFormatIdc == 3) {
                    bitStreamReader.readU(1) // separate_colour_plane_flag
                }
                bitStreamReader.readUE() // bit_depth_luma_minus8
                bitStreamReader.readUE() // bit_depth_chroma_minus8
                bitStreamReader.readU(1) // qpprime_y_zero_transform_bypass_flag
                if (bitStreamReader.readU(1) == 1) { // seq_scaling_matrix_present_flag
                    // One present flag is read per list: 8 lists, or 12 when chroma_format_idc is
                    // 3. Lists 0 to 5 hold 16 coefficients and the rest hold 64, so with 8 lists
                    // all present, up to 6×16 + 2×64 = 224 delta values may be read.
                    val scalingListSize = if(chromaFormatIdc != 3) 8 else 12
                    val scalingList = IntArray(scalingListSize)
                    for ( i in scalingList.indices) {
                        val scalingListPresentFlag = bitStreamReader.readU(1)
                        scalingList[i] = scalingListPresentFlag
                        if (scalingListPresentFlag == 1) {
                            skipAvcScalingList(bitStreamReader, if (i < 6) 16 else 64)
                        }
                    }
                }
            }
            bitStreamReader.readUE() // log2_max_frame_num_minus4
            // pic_order_cnt_type decides which extra fields follow. Type 0 adds one value, type 1
            // adds a variable-length list, and type 2 or any other value adds nothing.
            val picOrderCntType = bitStreamReader.readUE()

            when(picOrderCntType) {
                0 -> bitStreamReader.readUE() // log2_max_pic_order_cnt_lsb_minus4
                1 -> {
                    bitStreamReader.readU(1) // delta_pic_order_always_zero_flag
                    bitStreamReader.readSE() // offset_for_non_ref_pic
                    bitStreamReader.readSE() // offset_for_top_to_bottom_field
                    val numRefFramesInCycle = bitStreamReader.readUE() // num_ref_frames_in_pic_order_cnt_cycle
                    // Values outside 0..255 are rejected before the loop, so the number of offset
                    // reads stays bounded.
                    if (numRefFramesInCycle !in 0..255) {
                        throw IllegalArgumentException("Invalid num_ref_frames_in_pic_order_cnt_cycle: $numRefFramesInCycle")
                    }
                    for (i in 0 until numRefFramesInCycle) {
                        bitStreamReader.readSE() // offset_for_ref_frame[ i ]
                    }
                }
            }
            bitStreamReader.readUE() //max_num_ref_frames
            bitStreamReader.readU(1) // gaps_in_frame_num_value_allowed_flag
            val picWidthInMbsMinus1= bitStreamReader.readUE() // pic_width_in_mbs_minus1
            val picHeightInMapUnitsMinus1 = bitStreamReader.readUE() // pic_height_in_map_units_minus1
            val frameMbsOnlyFlag = bitStreamReader.readU(1) // frame_mbs_only_flag
            if (frameMbsOnlyFlag != 1) {
                bitStreamReader.readU(1) // mb_adaptive_frame_field_flag
            }
            bitStreamReader.readU(1) // direct_8x8_inference_flag
            // Width is counted in 16-pixel macroblocks. Height is counted in map units, which are
            // field macroblock pairs when frame_mbs_only_flag is 0, hence the factor 2. Example:
            // pic_height_in_map_units_minus1 67 gives 68 × 16 = 1088 with the flag at 1, and 2176
            // with it at 0.
            var width = (picWidthInMbsMinus1 + 1) * 16
            var height = (2 - frameMbsOnlyFlag) * (picHeightInMapUnitsMinus1 + 1) * 16
            val frameCroppingFlag = bitStreamReader.readU(1) // frame_cropping_flag
            // Crop offsets are in chroma-dependent units, not pixels. Example for progressive
            // 4:2:0: frame_crop_bottom_offset 4 gives cropUnitY = 2 × 1 = 2, so a coded height of
            // 1088 becomes 1088 − 8 = 1080.
            if (frameCroppingFlag == 1) {
                val frameCropLeftOffset = bitStreamReader.readUE() // frame_crop_left_offset
                val frameCropRightOffset = bitStreamReader.readUE() // frame_crop_right_offset
                val frameCropTopOffset = bitStreamReader.readUE() // frame_crop_top_offset
                val frameCropBottomOffset = bitStreamReader.readUE() // frame_crop_bottom_offset

                var cropUnitX: Int
                var cropUnitY: Int
                // With chroma_format_idc 0 there is no chroma subsampling. The horizontal unit is
                // one sample, and the vertical unit is 1 or 2 depending on field coding.
                if (chromaFormatIdc == 0) {
                    cropUnitX = 1
                    cropUnitY = 2 - frameMbsOnlyFlag
                } else {
                    var subWidthC = 1
                    var subHeightC = 1
                    // chroma_format_idc 1, 2 and 3 set the 4:2:0, 4:2:2 and 4:4:4 subsampling
                    // factors. Any other value keeps both factors at 1.
                    when(chromaFormatIdc) {
                        1 -> {
                            subWidthC = 2
                            subHeightC = 2
                        }

                        2 -> {
                            subWidthC = 2
                            subHeightC = 1
                        }

                        3 -> {
                            subWidthC = 1
                            subHeightC = 1
                        }
                    }
                    cropUnitX = subWidthC
                    cropUnitY = subHeightC * (2 - frameMbsOnlyFlag);
                }
                width -= (cropUnitX * (frameCropLeftOffset + frameCropRightOffset))
                height -= (cropUnitY * (frameCropTopOffset + frameCropBottomOffset))
            }
            // vui_parameter_present_flag
            val vuiInfo = if (bitStreamReader.readU(1) == 1) VUIInfo.parseAvcVUI(bitStreamReader) else null
            // Width and height here are already cropped. The VUI, if present, was read from the
            // bit position reached after the cropping fields.
            return SPSInfo(VideoCodecType.H264, profileIdc, levelIdc, width, height, vuiInfo)
        }

        /**
         * Consumes one scaling list without keeping its values. A delta_scale is read for each
         * entry while nextScale is non-zero; once a delta drives nextScale to 0, the remaining
         * entries read nothing. The +256 and % 256 keep nextScale in 0..255 for deltas down to
         * −256. Example: lastScale 8 with delta −8 gives nextScale 0 at j = 0, so a 16-entry list
         * consumes a single signed Exp-Golomb value.
         */
        private fun skipAvcScalingList(reader: RBSPBitStreamReader, size: Int) {
            var lastScale = 8
            var nextScale = 8
            for (j in 0 until size) {
                if (nextScale != 0) {
                    val deltaScale = reader.readSE() // delta_scale
                    nextScale = (lastScale + deltaScale + 256) % 256
                }
                lastScale = if (nextScale == 0) lastScale else nextScale
            }
        }

        /**
         * Walks four size classes. Class 3 steps matrixId by 3, so it visits only matrices 0 and
         * 3, for 6 + 6 + 6 + 2 = 20 lists in total. Each list is either a prediction reference
         * (one ue value) or explicit coefficients. There are 16 coefficients for size 0 and 64 for
         * sizes 1 to 3, because 1 shl 6 and larger are capped at 64. Sizes 2 and 3 also read one
         * DC value first.
         */
        private fun skipHevcScalingListData(reader: RBSPBitStreamReader) {
            for (sizeId in 0 until 4) {
                val step = if (sizeId == 3) 3 else 1
                for (matrixId in 0 until 6 step step) {
                    if (reader.readU(1) == 0) { // scaling_list_pred_mode_flag
                        reader.readUE() // scaling_list_pred_matrix_id_delta
                    } else {
                        val coefNum = minOf(64, 1 shl (4 + (sizeId shl 1)))
                        if (sizeId > 1) reader.readSE() // scaling_list_dc_coef_minus8
                        for (i in 0 until coefNum) reader.readSE() // scaling_list_delta_coef
                    }
                }
            }
        }

        /**
         * Skips numSets st_ref_pic_set structures. numDeltaPocs records each set's delta count,
         * because a set predicted from the previous one reads one flag group per previous delta,
         * plus one more. Set 0 never reads the prediction flag, since idx != 0 short-circuits
         * first.
         */
        private fun skipHevcShortTermRefPicSets(reader: RBSPBitStreamReader, numSets: Int) {
            val numDeltaPocs = ArrayList<Int>()
            for (idx in 0 until numSets) {
                if (idx != 0 && reader.readU(1) == 1) { // inter_ref_pic_set_prediction_flag
                    reader.readU(1) // delta_rps_sign
                    reader.readUE() // abs_delta_rps_minus1
                    var count = 0
                    // Loops numDeltaPocs[idx − 1] + 1 times; for example, 3 times when the
                    // previous set had 2 deltas. use_delta_flag is read only when
                    // used_by_curr_pic_flag is 0. An entry counts toward this set when either flag
                    // is 1.
                    for (j in 0..numDeltaPocs[idx - 1]) {
                        val used = reader.readU(1) // used_by_curr_pic_flag[ j ]
                        if (used == 1 || reader.readU(1) == 1) count++ // use_delta_flag[ j ]
                    }
                    numDeltaPocs.add(count)
                } else {
                    val numNegative = reader.readUE() // num_negative_pics
                    val numPositive = reader.readUE() // num_positive_pics
                    // An explicit set has numNegative + numPositive entries, each a ue delta and a
                    // one-bit used flag. That sum is recorded as this set's count for later
                    // prediction.
                    for (j in 0 until numNegative + numPositive) {
                        reader.readUE() // delta_poc_sX_minus1[ j ]
                        reader.readU(1) // used_by_curr_pic_sX_flag[ j ]
                    }
                    numDeltaPocs.add(numNegative + numPositive)
                }
            }
        }

        /**
         * Follows the H.265 seq_parameter_set_rbsp order, beginning with the 4-bit parameter set
         * id, so rbsp must start after the NAL unit header. Every path shown returns a non-null
         * SPSInfo or throws.
         */
        private fun parseHevcSPS(rbsp: ByteArray): SPSInfo? {
            val bitStreamReader = RBSPBitStreamReader(rbsp)
            // PTL start
            bitStreamReader.readU(4) // va_video_sps_video_parameter_set_id
            // A 3-bit field, so its range is 0 to 7. It sizes the sub-layer arrays and loops below
            // and is passed on to the VUI HRD parsing.
            val maxSubLayersMinus1 = bitStreamReader.readU(3) // va_video_sps_max_sub_layers_minus1
            bitStreamReader.readU(1) // va_video_sps_temporal_id_nesting_flag
            bitStreamReader.readU(2) // general_profile_space
            bitStreamReader.readU(1) // general_tier_flag
            val generalProfileIdc = bitStreamReader.readU(5) // va_video_general_profile_idc
            // All 32 compatibility flags are kept, because the constraint-flag layout below
            // depends on them as well as on general_profile_idc.
            val generalProfileCompatibilityFlag = IntArray(32)
            for (index in generalProfileCompatibilityFlag.indices) {
                generalProfileCompatibilityFlag[index] =
                    bitStreamReader.readU(1) // general_profile_compatibility_flag[ i ]
            }
            bitStreamReader.readU(1) //va_video_general_progressive_source_flag
            bitStreamReader.readU(1) //va_video_general_interlaced_source_flag
            bitStreamReader.readU(1) //va_video_general_non_packed_constraint_flag
            bitStreamReader.readU(1) //va_video_general_frame_only_constraint_flag
            // Every branch consumes exactly 43 bits, so the reader lands on the same field
            // whatever the profile: 9 flags + 1 + 33, 9 flags + 34, 7 + 1 + 35, or a plain 43.
            if (generalProfileIdc == 4 || generalProfileCompatibilityFlag[4] == 1 ||
                generalProfileIdc == 5 || generalProfileCompatibilityFlag[5] == 1 ||
                generalProfileIdc == 6 || generalProfileCompatibilityFlag[6] == 1 ||
                generalProfileIdc == 7 || generalProfileCompatibilityFlag[7] == 1 ||
                generalProfileIdc == 8 || generalProfileCompatibilityFlag[8] == 1 ||
                generalProfileIdc == 9 || generalProfileCompatibilityFlag[9] == 1 ||
                generalProfileIdc == 10 || generalProfileCompatibilityFlag[10] == 1 ||
                generalProfileIdc == 11 || generalProfileCompatibilityFlag[11] == 1
            ) {
                bitStreamReader.readU(1) //va_video_general_max_12bit_constraint_flag
                bitStreamReader.readU(1) //va_video_general_max_10bit_constraint_flag
                bitStreamReader.readU(1) //va_video_general_max_8bit_constraint_flag
                bitStreamReader.readU(1) //va_video_general_max_422chroma_constraint_flag
                bitStreamReader.readU(1) //va_video_general_max_420chroma_constraint_flag
                bitStreamReader.readU(1) //va_video_general_max_monochrome_constraint_flag
                bitStreamReader.readU(1) //va_video_general_intra_constraint_flag
                bitStreamReader.readU(1) //va_video_general_one_picture_only_constraint_flag
                bitStreamReader.readU(1) //va_video_general_lower_bit_rate_constraint_flag
                if (generalProfileIdc == 5 || generalProfileCompatibilityFlag[5] == 1 ||
                    generalProfileIdc == 9 || generalProfileCompatibilityFlag[9] == 1 ||
                    generalProfileIdc == 10 || generalProfileCompatibilityFlag[10] == 1 ||
                    generalProfileIdc == 11 || generalProfileCompatibilityFlag[11] == 1
                ) {
                    bitStreamReader.readU(1) //va_video_general_max_14bit_constraint_flag
                    bitStreamReader.readU(33)  //va_video_general_reserved_zero_33bit
                } else {
                    bitStreamReader.readU(34) //va_video_general_reserved_zero_34bit
                }
            } else if (generalProfileIdc == 2 || generalProfileCompatibilityFlag[2] == 1) {
                bitStreamReader.readU(7) //va_video_general_reserved_zero_7bit
                bitStreamReader.readU(1) //va_video_general_one_picture_only_constraint_flag
                bitStreamReader.readU(35) //va_video_general_reserved_zero_35bit
            } else {
                bitStreamReader.readU(43) //va_video_general_reserved_zero_43bit
            }
            // Both branches read one bit, so only its meaning differs. With the 43 bits above,
            // this makes 44 profile-dependent bits.
            if ((generalProfileIdc == 1 || generalProfileCompatibilityFlag[1] == 1) ||
                (generalProfileIdc == 2 || generalProfileCompatibilityFlag[2] == 1) ||
                (generalProfileIdc == 3 || generalProfileCompatibilityFlag[3] == 1) ||
                (generalProfileIdc == 4 || generalProfileCompatibilityFlag[4] == 1) ||
                (generalProfileIdc == 5 || generalProfileCompatibilityFlag[5] == 1) ||
                (generalProfileIdc == 9 || generalProfileCompatibilityFlag[9] == 1) ||
                (generalProfileIdc == 11 || generalProfileCompatibilityFlag[11] == 1)
            ) {
                bitStreamReader.readU(1) //va_video_general_inbld_flag
            } else {
                bitStreamReader.readU(1) //va_video_general_reserved_zero_bit
            }
            val generalLevelIdc = bitStreamReader.readU(8) // va_video_general_level_idc
            // Holds one profile-present and one level-present flag per sub-layer below the top
            // one. With maxSubLayersMinus1 at 0, both arrays are empty and no flags are read.
            val subLayerProfilePresent = IntArray(maxSubLayersMinus1)
            val subLayerLevelPresent = IntArray(maxSubLayersMinus1)
            for (i in 0 until maxSubLayersMinus1) {
                subLayerProfilePresent[i] = bitStreamReader.readU(1)
                subLayerLevelPresent[i] = bitStreamReader.readU(1)
            }
            // Pads the flag pairs out to eight entries, i.e. 16 bits. Example: maxSubLayersMinus1
            // 2 reads 2 flag pairs, then 6 reserved 2-bit fields. Nothing is padded when the value
            // is 0.
            if (maxSubLayersMinus1 > 0) {
                for (i in maxSubLayersMinus1 until 8) {
                    bitStreamReader.readU(2) //reserved_zero_2bits[i]
                }
            }
            val subLayerProfileCompatibilityFlag = Array(maxSubLayersMinus1) { IntArray(32) }
            val subLayerProfileIdc = IntArray(maxSubLayersMinus1)
            // A sub-layer repeats the general profile layout only when its profile flag is set,
            // following the same 43-bit and 1-bit branch rules. Its level byte is read only when
            // its level flag is set.
            for (i in 0 until maxSubLayersMinus1) {
                if (subLayerProfilePresent[i] == 1) {
                    bitStreamReader.readU(2) //sub_layer_profile_space[i]
                    bitStreamReader.readU(1) // sub_layer_tier_flag[ i ]
                    subLayerProfileIdc[i] =
                        bitStreamReader.readU(5) //va_video_sub_layer_profile_idc[i]
                    for (j in subLayerProfileCompatibilityFlag[i].indices) {
                        subLayerProfileCompatibilityFlag[i][j] =
                            bitStreamReader.readU(1) //sub_layer_profile_compatibility_flag[i][j]
                    }
                    bitStreamReader.readU(1) //sub_layer_progressive_source_flag[i]
                    bitStreamReader.readU(1) //sub_layer_interlaced_source_flag[i]
                    bitStreamReader.readU(1) //sub_layer_non_packed_constraint_flag[i]
                    bitStreamReader.readU(1) //sub_layer_frame_only_constraint_flag[i]
                    if (subLayerProfileIdc[i] == 4 || subLayerProfileCompatibilityFlag[i][4] == 1 ||
                        subLayerProfileIdc[i] == 5 || subLayerProfileCompatibilityFlag[i][5] == 1 ||
                        subLayerProfileIdc[i] == 6 || subLayerProfileCompatibilityFlag[i][6] == 1 ||
                        subLayerProfileIdc[i] == 7 || subLayerProfileCompatibilityFlag[i][7] == 1 ||
                        subLayerProfileIdc[i] == 8 || subLayerProfileCompatibilityFlag[i][8] == 1 ||
                        subLayerProfileIdc[i] == 9 || subLayerProfileCompatibilityFlag[i][9] == 1 ||
                        subLayerProfileIdc[i] == 10 || subLayerProfileCompatibilityFlag[i][10] == 1 ||
                        subLayerProfileIdc[i] == 11 || subLayerProfileCompatibilityFlag[i][11] == 1
                    ) {
                        bitStreamReader.readU(1) //sub_layer_max_12bit_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_max_10bit_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_max_8bit_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_max_422chroma_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_max_420chroma_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_max_monochrome_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_intra_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_one_picture_only_constraint_flag[i]
                        bitStreamReader.readU(1) //sub_layer_lower_bit_rate_constraint_flag[i]
                        if (subLayerProfileIdc[i] == 5 || subLayerProfileCompatibilityFlag[i][5] == 1 ||
                            subLayerProfileIdc[i] == 9 || subLayerProfileCompatibilityFlag[i][9] == 1 ||
                            subLayerProfileIdc[i] == 10 || subLayerProfileCompatibilityFlag[i][10] == 1 ||
                            subLayerProfileIdc[i] == 11 || subLayerProfileCompatibilityFlag[i][11] == 1
                        ) {
                            bitStreamReader.readU(1) //sub_layer_max_14bit_constraint_flag[i]
                            bitStreamReader.readU(33) //sub_layer_reserved_zero_33bit[i]
                        } else {
                            bitStreamReader.readU(34) //sub_layer_reserved_zero_34bit[i]
                        }
                    } else if (subLayerProfileIdc[i] == 2 ||
                        subLayerProfileCompatibilityFlag[i][2] == 1
                    ) {
                        bitStreamReader.readU(7) //sub_layer_reserved_zero_7bit[i]
                        bitStreamReader.readU(1) //sub_layer_one_picture_only_constraint_flag[i]
                        bitStreamReader.readU(35) //sub_layer_reserved_zero_35bit[i]
                    } else {
                        bitStreamReader.readU(43) //sub_layer_reserved_zero_43bit[i]
                    }
                        if (subLayerProfileIdc[i] == 1 || subLayerProfileCompatibilityFlag[i][1] == 1 ||
                            subLayerProfileIdc[i] == 2 || subLayerProfileCompatibilityFlag[i][2] == 1 ||
                            subLayerProfileIdc[i] == 3 || subLayerProfileCompatibilityFlag[i][3] == 1 ||
                            subLayerProfileIdc[i] == 4 || subLayerProfileCompatibilityFlag[i][4] == 1 ||
                            subLayerProfileIdc[i] == 5 || subLayerProfileCompatibilityFlag[i][5] == 1 ||
                            subLayerProfileIdc[i] == 9 || subLayerProfileCompatibilityFlag[i][9] == 1 ||
                            subLayerProfileIdc[i] == 11 || subLayerProfileCompatibilityFlag[i][11] == 1
                        ) {
                            bitStreamReader.readU(1) //sub_layer_inbld_flag[i]
                        } else {
                            bitStreamReader.readU(1) //sub_layer_reserved_zero_bit[i]
                        }
                }
                if (subLayerLevelPresent[i] == 1) {
                    bitStreamReader.readU(8) //va_video_sub_layer_level_idc[i]
                }
            }
            // PTL end
            bitStreamReader.readUE() // sps_seq_parameter_set_id
            // Here chroma_format_idc only decides whether separate_colour_plane_flag is present.
            // Unlike the H.264 path, it does not affect the returned size.
            val chromaFormatIdc = bitStreamReader.readUE() // va_video_sps_chroma_format_idc
            if (chromaFormatIdc == 3) {
                bitStreamReader.readU(1) // va_video_sps_va_video_separate_colour_plane_flag
            }
            val width: Int = bitStreamReader.readUE() // pic_width_in_luma_samples
            val height: Int = bitStreamReader.readUE() // pic_height_in_luma_samples
            // The four conformance window offsets are consumed without being applied, so width and
            // height stay the coded luma sizes.
            if (bitStreamReader.readU(1) == 1) { // conformance_window_flag
                bitStreamReader.readUE() //conformance_window_info_left_offset
                bitStreamReader.readUE() //conformance_window_info_right_offset
                bitStreamReader.readUE() //conformance_window_info_top_offset
                bitStreamReader.readUE() //conformance_window_info_bottom_offset
            }
            bitStreamReader.readUE() // va_video_sps_bit_depth_luma_minus8
            bitStreamReader.readUE() // va_video_sps_bit_depth_chroma_minus8
            val log2MaxPocLsbMinus4 = bitStreamReader.readUE() // va_video_sps_log2_max_pic_order_cnt_lsb_minus4
            // The value plus 4 is the bit width of each long-term POC LSB read further down.
            // Rejecting anything outside 0..12 keeps that width within 4..16 bits.
            if (log2MaxPocLsbMinus4 !in 0..12) {
                throw IllegalArgumentException("Invalid log2_max_pic_order_cnt_lsb_minus4: $log2MaxPocLsbMinus4")
            }
            var subLayeringOrderingInfoPresentFlag =
                bitStreamReader.readU(1) // va_video_sps_sub_layering_ordering_info_present_flag
            // reused as the first sub-layer index of the ordering info loop
            if (subLayeringOrderingInfoPresentFlag == 1) {
                subLayeringOrderingInfoPresentFlag = 0
            } else {
                subLayeringOrderingInfoPresentFlag = maxSubLayersMinus1
            }
            // Flag 1 reads ordering info for every sub-layer from 0 to maxSubLayersMinus1, while
            // flag 0 reads only the top one. Example: maxSubLayersMinus1 2 with flag 0 runs a
            // single iteration, i = 2.
            for (i in subLayeringOrderingInfoPresentFlag..maxSubLayersMinus1) {
                bitStreamReader.readUE() //va_video_sps_max_dec_pic_buffering_minus1[i]
                bitStreamReader.readUE() //va_video_sps_max_num_reorder_pics[i]
                bitStreamReader.readUE() //va_video_sps_max_latency_increase_plus1[i]
            }
            bitStreamReader.readUE() // log2_min_luma_coding_block_size_minus3
            bitStreamReader.readUE() // log2_diff_max_min_luma_coding_block_size
            bitStreamReader.readUE() // log2_min_transform_block_size_minus2
            bitStreamReader.readUE() // log2_diff_max_min_transform_block_size
            bitStreamReader.readUE() // max_transform_hierarchy_depth_inter
            bitStreamReader.readUE() // max_transform_hierarchy_depth_intra
            // Scaling list data is skipped only when scaling lists are enabled and the SPS also
            // carries them explicitly.
            if (bitStreamReader.readU(1) == 1) { // scaling_list_enable_flag
                if (bitStreamReader.readU(1) == 1) { // sps_scaling_list_data_present_flag
                    skipHevcScalingListData(bitStreamReader)
                }
            }
            bitStreamReader.readU(1) // amp_enabled_flag
            bitStreamReader.readU(1) // sample_adaptive_offset_enabled_flag
            val pcmEnabledFlag = bitStreamReader.readU(1) // pcm_enabled_flag
            if (pcmEnabledFlag == 1) {
                bitStreamReader.readU(4) // pcm_bit_depth_luma_minus1
                bitStreamReader.readU(4) // pcm_bit_depth_chroma_minus1
                bitStreamReader.readUE() // log2_min_pcm_luma_coding_block_size_minus3
                bitStreamReader.readUE() // log2_diff_max_min_pcm_luma_coding_block_size
                bitStreamReader.readU(1) // pcm_loop_filter_disabled_flag
            }
            // num_short_term_ref_pic_sets is read while evaluating the argument, so it is consumed
            // before the sets themselves.
            skipHevcShortTermRefPicSets(bitStreamReader, bitStreamReader.readUE()) // num_short_term_ref_pic_sets
            val longTermRefPicsPresentFlag = bitStreamReader.readU(1) // long_term_ref_pics_present_flag
            if (longTermRefPicsPresentFlag == 1) {
                val numLongTermRefPicSps = bitStreamReader.readUE()
                // The 0..32 bound limits the loop below to at most 32 entries.
                if (numLongTermRefPicSps !in 0..32) {
                    throw IllegalArgumentException("Invalid num_long_term_ref_pics_sps: $numLongTermRefPicSps")
                }
                for (i in 0 until numLongTermRefPicSps) {
                    // Each entry is a POC LSB of log2MaxPocLsbMinus4 + 4 bits. This is why that
                    // value was kept and range-checked earlier.
                    bitStreamReader.readU(log2MaxPocLsbMinus4 + 4)
                    bitStreamReader.readU(1) // used_by_curr_pic_lt_sps_flag [ i ]
                }
            }
            bitStreamReader.readU(1) // sps_temporal_mvp_enabled_flag
            bitStreamReader.readU(1) // strong_intra_smoothing_enabled_flag

            // vui_parameter_present_flag
            val vuiInfo = if (bitStreamReader.readU(1) == 1) VUIInfo.parseHevcVUI(bitStreamReader, maxSubLayersMinus1) else null
            // Only the extension present flag and the extension flag bits are consumed. Any
            // extension data after them is left unread, since parsing stops here.
            if (bitStreamReader.readU(1) == 1) { // sps_extension_present_flag
                bitStreamReader.readU(1) // sps_range_extension_flag
                bitStreamReader.readU(1) // sps_multilayer_extension_flag
                bitStreamReader.readU(1) // sps_3d_extension_flag
                bitStreamReader.readU(1) // sps_scc_extension_flag
                bitStreamReader.readU(5) // sps_extension_4bits
            }
            // The H.265 profile and level returned are the general ones; sub-layer profile and
            // level values are not kept.
            return SPSInfo(VideoCodecType.H265, generalProfileIdc, generalLevelIdc, width, height, vuiInfo)
        }
    }
}
