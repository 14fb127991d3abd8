package com.melsatra.client.media.hls

import com.melsatra.client.utils.getAllLinesFromPath

class M3U8FileInfo(val filePath: String, val tsUrls: List<String>, val content: List<String>) {
    val hasEndTag get() = content.contains(HLS_END_TAG)
    companion object {
        private const val HLS_END_TAG = "#EXT-X-ENDLIST"

        fun parseFromFile(filePath: String): M3U8FileInfo {
            val tsUrls = mutableListOf<String>()
            val content = mutableListOf<String>()
            /**
             *
             * #EXTM3U
             * #EXT-X-VERSION:3
             * #EXT-X-ALLOW-CACHE:YES
             * #EXT-X-MEDIA-SEQUENCE:58
             * #EXT-X-TARGETDURATION:17
             * #EXTINF:9.200, no desc
             * slice_0_58_1591754475.ts
             */
            filePath.getAllLinesFromPath {
                // Non-blank lines that do not start with "#" are segment URIs. Tag lines go only into
                // content.
                if (it.isNotBlank() && !it.startsWith("#")) {
                    tsUrls.add(it.trim())
                }
                // All lines are stored trimmed, so hasEndTag matches "#EXT-X-ENDLIST" exactly.
                content.add(it.trim())
                true
            }
            return M3U8FileInfo(filePath, tsUrls, content)
        }
    }
}
