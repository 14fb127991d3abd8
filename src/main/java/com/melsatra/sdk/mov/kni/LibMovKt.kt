/*
 * These are Int codes, but LibMov takes codecType as Byte; 0xfe.toByte() is -2.
 */
@file:JvmName("LibMovKt")

package com.melsatra.sdk.mov.kni

const val MOV_CODEC_TYPE_H264 = 0x21
const val MOV_CODEC_TYPE_H265 = 0x23
const val MOV_CODEC_TYPE_AAC = 0x40
const val MOV_CODEC_TYPE_PCMU = 0xfe
