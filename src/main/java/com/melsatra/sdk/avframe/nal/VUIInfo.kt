/*
 * Parses the VUI part of an H.264 or H.265 SPS from a reader already positioned at its first
 * field. It keeps the sample aspect ratio, video_format and a frame rate derived from timing info,
 * and skips everything else. SPSInfo calls parseAvcVUI or parseHevcVUI right after reading
 * vui_parameters_present_flag. Each parser advances the shared reader through every field in
 * syntax order and hands HRD parameter blocks to a codec-specific skip method. Each kept value is
 * null when its section is absent.
 */
package com.melsatra.sdk.avframe.nal

/**
 * Only the companion parsers construct instances. fps is an integer quotient and is also null when
 * num_units_in_tick is 0.
 */
class VUIInfo private constructor(
    val fps: Int?,
    val videoFormat: Int?,
    val sarWidth: Int?,
    val sarHeight: Int?

) {
    companion object {

        /**
         * The reader must point just past vui_parameters_present_flag; on return it sits after the
         * bitstream restriction fields.
         */
        internal fun parseAvcVUI(reader: RBSPBitStreamReader): VUIInfo {
            //aspect_ratio_info_present
            val aspectRatioInfoPresentFlag = reader.readU(1)
            var sarHeight: Int? = null
            var sarWidth: Int? = null
            if (aspectRatioInfoPresentFlag == 1) { // aspect ratio info
                // aspect_ratio_idc values other than 255 are not translated here, so sarWidth and
                // sarHeight stay null for them.
                if (reader.readU(8) == 255) { // Extended_SAR
                    sarWidth = reader.readU(16)
                    sarHeight = reader.readU(16)
                }
            }
            //overscan_info_present
            if (reader.readU(1) == 1) {
                //overscan_appropriate
                reader.readU(1)
            }
            var videoFormat: Int? = null
            // video_signal_type_present
            val videoSignalTypePresentFlag = reader.readU(1)
            if (videoSignalTypePresentFlag == 1) {
                // video_format
                videoFormat = reader.readU(3)
                // video_full_range_flag
                reader.readU(1)
                // color_description_present
                val colorDescriptionPresentFlag = reader.readU(1)
                if (colorDescriptionPresentFlag == 1) {
                    // colour_primaries
                    reader.readU(8)
                    // transfer_characteristics
                    reader.readU(8)
                    // matrix_coefficients
                    reader.readU(8)
                }
            }
            //chroma_loc_info_present
            if (reader.readU(1) == 1) {
                // The two chroma sample location types are read only to advance the reader.
                reader.readUE()
                reader.readUE()
            }
            //timing_info_present
            var fps: Int? = null
            if (reader.readU(1) == 1) {
                val numUnitsInTick = reader.readU(32)  //num_units_in_tick
                val timeScale = reader.readU(32)  //time_scale
                //fixed_frame_rate
                reader.readU(1)
                //每个单位帧是2个字段
                if (numUnitsInTick != 0) {
                    // For H.264 the tick rate time_scale / num_units_in_tick is halved before use.
                    // Unsigned division keeps 32-bit values with the top bit set from turning
                    // negative. Example: 60000 / 2 / 1001 = 29 after integer truncation.
                    fps = (timeScale.toUInt() / 2u / numUnitsInTick.toUInt()).toInt()
                }
            }
            val nalHrdParametersPresentFlag = reader.readU(1) //nal_hrd_parameters_present
            if (nalHrdParametersPresentFlag == 1) {
                skipAvcHrdParameters(reader)
            }
            val vclHrdParametersPresentFlag = reader.readU(1)  //vcl_hrd_parameters_present
            if (vclHrdParametersPresentFlag == 1) {
                skipAvcHrdParameters(reader)
            }
            // low_delay_hrd_flag is present when either HRD block was, so both present flags are
            // kept until this point.
            if (nalHrdParametersPresentFlag == 1 || vclHrdParametersPresentFlag == 1) { //low_delay_hrd
                reader.readU(1) //low_delay_hrd_flag
            }
            // pic_struct_present_flag is discarded; the optional bitstream restriction fields
            // after it are skipped as well.
            reader.readU(1)  //pic_struct_present
            if (reader.readU(1) == 1) { //bitstream_restriction_present
                reader.readU(1) //motion_vectors_over_pic_boundaries
                reader.readUE() //max_bytes_per_pic_denom
                reader.readUE() //max_bits_per_mb_denom
                reader.readUE() //log2_max_mv_length_horizontal
                reader.readUE() //log2_max_mv_length_vertical
                reader.readUE() //num_reorder_frames
                reader.readUE() //max_dec_frame_buffering
            }
            return VUIInfo(fps, videoFormat, sarWidth, sarHeight)
        }

        /**
         * Reads cpb_cnt_minus1 + 1 entries of two ue values and a cbr flag, after two 4-bit scales
         * and before four 5-bit length fields. Example: cpb_cnt_minus1 0 reads one entry.
         */
        private fun skipAvcHrdParameters(reader: RBSPBitStreamReader) {
            val cpbCntMinus1 = reader.readUE() //cpb_cnt_minus1
            reader.readU(4) //bit_rate_scale
            reader.readU(4) //cpb_size_scale
            for (i in 0..cpbCntMinus1) {
                reader.readUE() //bit_rate_value_minus1
                reader.readUE() //cpb_size_value_minus1
                reader.readU(1) //cbr_flag
            }
            reader.readU(5) //initial_cpb_removal_delay_length_minus1
            reader.readU(5) //cpb_removal_delay_length_minus1
            reader.readU(5) //dpb_output_delay_length_minus1
            reader.readU(5) //time_offset_length
        }

        /**
         * Shares its leading sections with the H.264 parser, then reads fields that only H.265
         * has. maxSubLayersMinus1 comes from the SPS and sizes the HRD sub-layer loop.
         */
        internal fun parseHevcVUI(reader: RBSPBitStreamReader, maxSubLayersMinus1: Int): VUIInfo {
            //aspect_ratio_info_present
            val aspectRatioInfoPresentFlag = reader.readU(1)
            var sarHeight: Int? = null
            var sarWidth: Int? = null
            if (aspectRatioInfoPresentFlag == 1) { // aspect ratio info
                if (reader.readU(8) == 255) { // Extended_SAR
                    sarWidth = reader.readU(16)
                    sarHeight = reader.readU(16)
                }
            }
            //overscan_info_present
            if (reader.readU(1) == 1) {
                //overscan_appropriate
                reader.readU(1)
            }
            var videoFormat: Int? = null
            // video_signal_type_present
            val videoSignalTypePresentFlag = reader.readU(1)
            if (videoSignalTypePresentFlag == 1) {
                // video_format
                videoFormat = reader.readU(3)
                // video_full_range_flag
                reader.readU(1)
                // color_description_present
                val colorDescriptionPresentFlag = reader.readU(1)
                if (colorDescriptionPresentFlag == 1) {
                    // colour_primaries
                    reader.readU(8)
                    // transfer_characteristics
                    reader.readU(8)
                    // matrix_coefficients
                    reader.readU(8)
                }
            }
            //chroma_loc_info_present_flag
            if (reader.readU(1) == 1) {
                reader.readUE()
                reader.readUE()
            }
            reader.readU(1)   //neutral_chroma_indication_flag
            reader.readU(1)   //field_seq_flag
            reader.readU(1)   //frame_field_info_present_flag
            // The default display window offsets are skipped and are not applied to any size.
            if (reader.readU(1) == 1) { //default_display_window_flag
                reader.readUE() //def_disp_win_left_offset
                reader.readUE() //def_disp_win_right_offset
                reader.readUE() //def_disp_win_top_offset
                reader.readUE() //def_disp_win_bottom_offset
            }
            var fps: Int? = null
            //timing_info_present
            if (reader.readU(1) == 1) {
                val numUnitsInTick = reader.readU(32)  //num_units_in_tick
                val timeScale = reader.readU(32)  //time_scale
                if (numUnitsInTick != 0) {
                    // Unlike the H.264 path, the H.265 quotient is used without halving. Example:
                    // 30000 / 1001 gives 29.
                    fps = (timeScale.toUInt() / numUnitsInTick.toUInt()).toInt()
                }
                if (reader.readU(1) == 1) { //poc_proportional_to_timing_flag
                    reader.readUE()
                }
                // HRD parameters can only appear inside timing info here, so they are skipped only
                // within this branch.
                if (reader.readU(1) == 1) { //hrd_parameters_present_flag
                    skipHevcHrdParameters(reader, maxSubLayersMinus1)
                }
            }
            if (reader.readU(1) == 1) { //bitstream_restriction_present
                reader.readU(1) //tiles_fixed_structure_flag
                reader.readU(1) //motion_vectors_over_pic_boundaries
                reader.readU(1) //restricted_ref_pic_lists_flag
                reader.readUE()     //min_spatial_segmentation_idc
                reader.readUE()    //max_bytes_per_pic_denom
                reader.readUE()//max_bits_per_min_cu_denom
                reader.readUE()//log2_max_mv_length_horizontal
                reader.readUE()//log2_max_mv_length_vertical
            }
            return VUIInfo(fps, videoFormat, sarWidth, sarHeight)
        }

        /**
         * The common block is read only when a NAL or VCL HRD is present. After it comes one entry
         * for each sub-layer from 0 to maxSubLayersMinus1 inclusive.
         */
        private fun skipHevcHrdParameters(reader: RBSPBitStreamReader, maxSubLayersMinus1: Int) {
            val nalHrd = reader.readU(1) //nal_hrd_parameters_present_flag
            val vclHrd = reader.readU(1) //vcl_hrd_parameters_present_flag
            var subPicHrd = 0
            if (nalHrd == 1 || vclHrd == 1) {
                subPicHrd = reader.readU(1) //sub_pic_hrd_params_present_flag
                if (subPicHrd == 1) {
                    reader.readU(8) //tick_divisor_minus2
                    reader.readU(5) //du_cpb_removal_delay_increment_length_minus1
                    reader.readU(1) //sub_pic_cpb_params_in_pic_timing_sei_flag
                    reader.readU(5) //dpb_output_delay_du_length_minus1
                }
                reader.readU(4) //bit_rate_scale
                reader.readU(4) //cpb_size_scale
                if (subPicHrd == 1) {
                    reader.readU(4) //cpb_size_du_scale
                }
                reader.readU(5) //initial_cpb_removal_delay_length_minus1
                reader.readU(5) //au_cpb_removal_delay_length_minus1
                reader.readU(5) //dpb_output_delay_length_minus1
            }
            for (i in 0..maxSubLayersMinus1) {
                // fixed_pic_rate_within_cvs_flag is 1 when fixed_pic_rate_general_flag is 1
                val fixedPicRate = reader.readU(1) == 1 || reader.readU(1) == 1
                var lowDelayHrd = 0
                if (fixedPicRate) {
                    reader.readUE() //elemental_duration_in_tc_minus1
                } else {
                    lowDelayHrd = reader.readU(1) //low_delay_hrd_flag
                }
                // cpb_cnt_minus1 is read only when lowDelayHrd is 0. This includes every
                // fixed-rate sub-layer, because lowDelayHrd stays 0 on that path.
                val cpbCntMinus1 = if (lowDelayHrd == 0) reader.readUE() else 0 //cpb_cnt_minus1
                // Per-sub-layer HRD data repeats once for NAL and once for VCL, so nalHrd + vclHrd
                // gives 0, 1 or 2 passes. Each pass reads cpbCntMinus1 + 1 entries, with two extra
                // ue values when subPicHrd is 1.
                for (k in 0 until nalHrd + vclHrd) { // sub_layer_hrd_parameters
                    for (j in 0..cpbCntMinus1) {
                        reader.readUE() //bit_rate_value_minus1
                        reader.readUE() //cpb_size_value_minus1
                        if (subPicHrd == 1) {
                            reader.readUE() //cpb_size_du_value_minus1
                            reader.readUE() //bit_rate_du_value_minus1
                        }
                        reader.readU(1) //cbr_flag
                    }
                }
            }
        }
    }
}
