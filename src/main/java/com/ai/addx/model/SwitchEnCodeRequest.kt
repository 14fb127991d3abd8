package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

/**
 * Request body for changing a device's default codec; both fields are required and non-null.
 */
data class SwitchEnCodeRequest(
    var serialNumber:String,//String	设备serial
    var defaultCodec:String//	String	编解码参数(H.265,H.264)
) :BaseEntry()
