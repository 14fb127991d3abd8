/*
 * Wraps a playlist path as converter input. The constructor rejects any path not ending in m3u8,
 * in any letter case, and the object never reports itself empty.
 */
package com.melsatra.client.media.mux

class HlsInputs @Throws(NVMediaConverterException::class) constructor(data: String): Inputs<String>() {
    val m3u8Path: String

    init {
        if(!data.lowercase().endsWith("m3u8", true)) throw NVMediaConverterException("Input file must ends with m3u8!!!")
        m3u8Path = data
    }

    override fun getData(): String = m3u8Path
    override fun isEmpty(): Boolean = false
}
