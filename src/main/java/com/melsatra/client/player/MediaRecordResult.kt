/*
 * Outcome of a media recording: its input paths, its output path, whether it succeeded, and the
 * output's bare file name.
 */
package com.melsatra.client.player

import java.io.File

data class MediaRecordResult(val inputs: List<String>, val output: String, val success: Boolean) {
    fun getOutputFileName(): String {
        return File(output).name
    }
}
