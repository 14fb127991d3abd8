/*
 * Holds one segment's source key, local file path and optional parsed format.
 */
package com.melsatra.client.media.hls

import com.melsatra.client.media.ContainerFormat

class TsFileInfo(
    val url: String,
    val filePath: String,
    val format: ContainerFormat? = null,
)
