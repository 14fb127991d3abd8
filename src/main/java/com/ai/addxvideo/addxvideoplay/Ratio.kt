/*
 * Translates between three forms of video quality: the resolution strings of
 * A4xCommonEntity.VideoResolution, the coarse tags AUTO, SD, HD and 2K, and localized labels for
 * display. parseRatio can normalize raw spellings such as "720P" or "P1080" into a resolution
 * string. convertResolutionStrToRatioStr turns that string into a tag, getShowTextByResolutionStr
 * turns it into a label, and getShowTextByRatioStr turns a tag into a label. The companion keeps
 * no mutable state, so these helpers can be called in any order.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context

import com.a4x.player.A4xCommonEntity
import com.ai.addxvideo.R

/**
 * Pairs a resolution or tag string with an integer wight, both fixed at construction. Of the two,
 * convertReallyResolution reads only value.
 */
class Ratio(value: String, wight: Int) {

    val value: String
    val wight: Int

    init {
        this.value = value
        this.wight = wight
    }

    companion object {
        @JvmStatic
        fun getShowTextByResolutionStr(context: Context, ratio: String): String {
            // Matching uses exact, case-sensitive string equality, and a string that fits no group
            // is returned unchanged. Example: the 1280x960 value yields the ratio_720p string, and
            // the 2560x1440 value yields the twok string.
            var ratio = ratio
            if (ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.getValue()) {
                ratio = context.getString(R.string.auto)
            } else if (ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x360.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x480.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_960x720.getValue() ||
                ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x960.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue()
            ) {
                // Five resolutions, from 640x360 up to 1280x960, share the ratio_720p label. This
                // is the same grouping that convertResolutionStrToRatioStr maps to SD.
                ratio = context.getString(R.string.ratio_720p)
            } else if (ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080.getValue()) {
                ratio = context.getString(R.string.video_hb)
            } else if (ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1440.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1536.getValue() ||
                ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2304x1296.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2560x1440.getValue()
            ) {
                ratio = context.getString(R.string.twok)
            }
            // The 3840x2160 and 7680x4320 values fall in no group, so they come back as the raw
            // resolution string instead of a label.
            return ratio
        }

        /**
         * These are the tag strings returned by the convert methods and compared in
         * getShowTextByRatioStr.
         */
        val R_AUTO = "AUTO"
        val R_SD = "SD"
        val R_HD = "HD"
        val R_2K = "2K"

        @JvmStatic
        fun getShowTextByRatioStr(context: Context, ratio: String): String {
            // R_AUTO has no branch, so "AUTO" and any other unknown tag are returned as they are,
            // with no localized label.
            var ratio = ratio
            if (ratio == R_SD) {
                ratio = context.getString(R.string.ratio_720p)
            } else if (ratio == R_HD) {
                ratio = context.getString(R.string.video_hb)
            } else if (ratio == R_2K) {
                ratio = context.getString(R.string.twok)
            }
            return ratio
        }

        @JvmStatic
        fun convertResolutionStrToRatioStr(ratio: String): String {
            var ratio = ratio
            // Unlike getShowTextByResolutionStr, this has no AUTO branch. The AUTO value and
            // unmatched strings such as 3840x2160 come back unchanged, not as R_AUTO. Example: the
            // 1920x1080 value gives "HD".
            if (ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x360.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x480.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_960x720.getValue() ||
                ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x960.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue()
            ) {
                ratio = R_SD
            } else if (ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080.getValue()) {
                ratio = R_HD
            } else if (ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1440.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1536.getValue() ||
                ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2304x1296.getValue() || ratio == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2560x1440.getValue()
            ) {
                ratio = R_2K
            }
            return ratio
        }

        @JvmStatic
        fun convertRsolutionToRatio(ratio: A4xCommonEntity.VideoResolution?): String {
            // A null resolution makes s null, which matches no group, so the result stays at the
            // R_AUTO default.
            var s = ratio?.value
            // Besides null, VIDEO_SIZE_AUTO and resolutions outside the three groups, such as
            // 3840x2160, also end as R_AUTO.
            var r = R_AUTO
            if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x360.getValue() || s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x480.getValue() || s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_960x720.getValue() ||
                s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x960.getValue() || s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue()
            ) {
                r = R_SD
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080.getValue()) {
                r = R_HD
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1440.getValue() || s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1536.getValue() ||
                s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2304x1296.getValue() || s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2560x1440.getValue()
            ) {
                r = R_2K
            }
            return r
        }

        @JvmStatic
        fun convertReallyResolution(ratio: Ratio?): A4xCommonEntity.VideoResolution {
            var s = ratio?.value
            // Compares one resolution at a time rather than by group, so each listed value maps
            // back to its own enum constant, including 3840x2160 and 7680x4320. Null input, or a
            // string outside the list such as the tag "HD", yields VIDEO_SIZE_AUTO.
            var reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO
            if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x360.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x360
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x480.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x480
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_960x720.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_960x720
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x960.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x960
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1536.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1536
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2304x1296.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_2304x1296
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1440.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1440
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_2560x1440.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_2560x1440
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_3840x2160.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_3840x2160
            } else if (s == A4xCommonEntity.VideoResolution.VIDEO_SIZE_7680x4320.getValue()) {
                reallyResolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_7680x4320
            }
            return reallyResolution
        }

        @JvmStatic
        fun parseRatio(value: String): String {
            // Normalizes the spellings a resolution may arrive in (width by height, the height
            // followed by P, or P followed by the height) into the VideoResolution string.
            // Example: both "P720" and "720P" give the 1280x720 value.
            var returnValue = value
            // A when on a String compares with equals, so only these exact, case-sensitive
            // spellings match. Any other input is returned unchanged, including "720p" in lower
            // case and 960x720, 1280x960 and 2048x1440, which have no branch.
            when (value) {
                "640x360", "360P", "P360" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x360.getValue()

                }
                "640x480", "480P", "P480" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x480.getValue()
                }
                "2048x1536", "1536P", "P1536" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1536.getValue()
                }
                "1280x720", "720P", "P720" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue()
                }
                "2304x1296", "1296P", "P1296" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_2304x1296.getValue()
                }
                "2560\u00d71440", "1440P", "P1440" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_2560x1440.getValue()
                }
                "AUTO", "auto" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.getValue()
                }
                "1080P", "P1080", "1920x1080" -> {
                    returnValue = A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080.getValue()
                }
            }
            // Each branch only replaces returnValue, so the input string itself is the fallback
            // result.
            return returnValue


        }
    }
}
