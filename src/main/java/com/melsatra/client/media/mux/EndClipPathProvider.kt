package com.melsatra.client.media.mux

import android.content.Context
import com.melsatra.client.media.ContainerFormat

/**
 * Mp4MediaConverter appends the returned path only when the flag is true and that file exists.
 */
interface EndClipPathProvider {
    /**
     * @return Pair<filePath, whether the end clip should be appended>
     */
    fun getPath(context: Context, endClipType: EndClipType, format: ContainerFormat? = null): Pair<String, Boolean>
}
