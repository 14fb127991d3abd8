/*
 * Entry points for media conversion: convert dispatches on the input type to the HLS or NVT
 * converter, and the two LibMov helpers pass their file lists straight to Mp4FileConverter with a
 * muxer that writes to mp4Out.
 */
package com.melsatra.client.media.mux

import android.content.Context
import com.melsatra.sdk.avformat.converter.Mp4FileConverter
import com.melsatra.sdk.avformat.mp4.mov.LibMovMp4MuxerEngine

object NVMediaConverterUtils {

    @JvmStatic
    @Throws(NVMediaConverterException::class)
    fun convert(context: Context, config: NVMediaConverterConfig?, callback: NVMediaConverter.NVMediaConvertCallback?): Boolean {
        val inputs = config?.inputs ?: return false
        // A null config or empty inputs returns false without doing any work. Emptiness is checked
        // before type, and since HlsInputs is never empty, it always reaches its converter.
        return when {
            inputs.isEmpty() -> false
            inputs is HlsInputs -> HlsMediaConverter.convertHlsToMp4(context, config, callback)
            inputs is NvtInputs -> NVMediaConverter.convertNVT3sToMP4(context, config, callback)
            else -> throw NVMediaConverterException("Unknown Inputs type: ${inputs::class.java}!!!")
        }
    }

    /** 直接调用 [Mp4FileConverter.nvt3FilesToMp4], 使用LibMov封装 */
    @JvmStatic
    fun convertNvt3ToMp4ViaLibMov(inputs: List<String>, mp4Out: String) {
        Mp4FileConverter.nvt3FilesToMp4(LibMovMp4MuxerEngine(mp4Out), inputs)
    }

    /** 直接调用 [Mp4FileConverter.tsFilesToMp4], 使用LibMov封装 */
    @JvmStatic
    fun convertTsToMp4ViaLibMov(inputs: List<String>, mp4Out: String) {
        Mp4FileConverter.tsFilesToMp4(LibMovMp4MuxerEngine(mp4Out), inputs)
    }

}
