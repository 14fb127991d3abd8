package com.melsatra.sdk.avformat.m3u8

/**
 * Reads the values of playlist tags, e.g. "#EXT-X-BYTERANGE:1000@200" or
 * "#EXT-X-MAP:URI="init.mp4",BYTERANGE="720@0"".
 */
object HlsPlaylistParser {

    /**
     * Hands the text after "tag:" to onValue. Lines of another tag are ignored.
     */
    fun parseTag(line: String, tag: String, onValue: (value: String) -> Unit) {
        if (!line.startsWith("$tag:")) return
        onValue(line.substring(tag.length + 1))
    }

    /**
     * Splits the attribute list after "tag:" at the commas outside quotes, and hands each
     * attribute named in properties its value, without the quotes.
     */
    fun parseTag(line: String, tag: String, properties: Map<String, (value: String) -> Unit>) {
        parseTag(line, tag) { attributes ->
            var start = 0
            var quoted = false
            for (i in 0..attributes.length) {
                if (i < attributes.length) {
                    if (attributes[i] == '"') quoted = !quoted
                    if (quoted || attributes[i] != ',') continue
                }
                val attribute = attributes.substring(start, i)
                start = i + 1
                val eq = attribute.indexOf('=')
                if (eq <= 0) continue
                val name = attribute.substring(0, eq).trim()
                val value = attribute.substring(eq + 1).trim().removeSurrounding("\"")
                properties[name]?.invoke(value)
            }
        }
    }
}
