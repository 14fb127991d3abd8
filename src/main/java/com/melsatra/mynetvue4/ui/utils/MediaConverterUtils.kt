/*
 * Hands the MP4 path unchanged to the callback, synchronously, without touching the file.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context

object MediaConverterUtils {

    fun appendVideoEndClip(context:Context, mp4Path: String, callback: (path: String) -> Unit) {
        return callback(mp4Path)
    }
}
