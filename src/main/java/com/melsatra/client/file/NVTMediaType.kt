/*
 * Maps short media type codes to enum constants and back through Jackson: @JsonValue writes each
 * constant's TYPE string, and parse reads it back. The instance checks delegate to the static
 * companion helpers, which group the constants into audio and video.
 */
package com.melsatra.client.file

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class NVTMediaType(@JsonValue @JvmField val TYPE : String){
    UNKNOWN("unknown"),
    PNG("png"),
    JPEG("jpeg"),
    AAC("aac"),
    PCM("pcm"),
    H264("264"),
    MP4("mp4"),
    NVT3_AV_MIX("nvt3");

    fun isVideo() : Boolean {
        return isVideo(this)
    }

    fun isAudio() : Boolean {
        return isAudio(this)
    }

    fun isAudioOrVideo() : Boolean{
        return isAudio() || isVideo()
    }

    companion object{
        @JvmStatic
        fun isVideo(type : NVTMediaType) : Boolean {
            return type == H264
        }

        @JvmStatic
        fun isAudio(type : NVTMediaType) : Boolean{
            return type == AAC || type == PCM
        }

        @JvmStatic
        fun containsVideo(type: NVTMediaType) : Boolean{
            // NVT3_AV_MIX counts here although isVideo rejects it, so a mixed stream contains
            // video without being video.
            return isVideo(type) || type == NVT3_AV_MIX
        }

        @JsonCreator
        fun parse(typeCode : String?) : NVTMediaType{
            // A null code, or a code that matches no TYPE exactly and case-sensitively, yields
            // UNKNOWN; e.g. "jpg" gives UNKNOWN.
            if (typeCode == null) return UNKNOWN
            enumValues<NVTMediaType>().forEach{
                if(it.TYPE == typeCode){
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
