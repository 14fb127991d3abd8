/*
 * Lists two pixel formats, each paired with its lowercase code string.
 */
package com.melsatra.client.media

import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize
enum class PixelFormat(val code: String) {
    YUV420P("yuv420p"),
    YUVJ420P("yuvj420p");
}
