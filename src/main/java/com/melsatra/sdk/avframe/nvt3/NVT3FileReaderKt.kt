/*
 * Length in bytes of the size prefix in front of every NVT3 frame.
 */
package com.melsatra.sdk.avframe.nvt3

const val NVT3_FRAME_SIZE_LENGTH = 4
