/*
 * Writes ConsoleLogger records to android.util.Log. The message and any stack trace are first
 * joined into one text. That text is then printed whole, or split at line breaks and into
 * 4000-character pieces when it is longer.
 */
package com.melsatra.sdk.logging.impl

import android.util.Log
import com.melsatra.sdk.logging.LogLevel
import java.io.PrintWriter
import java.io.StringWriter

fun ConsoleLogger.platformPerformLog(priority: LogLevel, tag: String, throwable: Throwable?, message: String?) {
    // A message plus a throwable becomes the message, a newline, then the stack trace; a throwable
    // alone becomes its stack trace; with both null, nothing is logged.
    val messageStr: String = if (message != null) {
        if (throwable == null) message else message + '\n'.toString() + throwable.getStackTraceString()
    } else if (throwable == null) {
        return
    } else {
        throwable.getStackTraceString()
    } ?: return
    val length = messageStr.length
    // Longer messages are split at line breaks, and lines longer than this are cut into chunks
    val maxChunkLength: Int = 4000
    if (length <= maxChunkLength) {
        // ASSERT goes through Log.wtf instead of Log.println, both here and in the chunked path
        // below.
        if (priority == LogLevel.ASSERT) {
            Log.wtf(tag, messageStr)
        } else {
            Log.println(priority.toValue(), tag, messageStr)
        }
        return
    }
    var chunkStart = 0
    // Each pass logs one line: the inner loop cuts it into pieces of at most 4000 characters. For
    // example, a 9000-character text with no newline logs pieces 0–4000, 4000–8000 and 8000–9000.
    // An empty line still logs one empty piece, because the do-while runs at least once.
    while (chunkStart < length) {
        var nextNewline = messageStr.indexOf('\n', chunkStart)
        if (nextNewline == -1) nextNewline = length
        do {
            val chunkEnd = Math.min(nextNewline, chunkStart + maxChunkLength)
            val part = messageStr.substring(chunkStart, chunkEnd)
            if (priority == LogLevel.ASSERT) {
                Log.wtf(tag, part)
            } else {
                Log.println(priority.toValue(), tag, part)
            }
            chunkStart = chunkEnd
        } while (chunkStart < nextNewline)
        // Skips the newline character itself, so the next line starts just after it; past the end,
        // this ends the loop.
        chunkStart = chunkStart + 1
    }
}

/**
 * Maps each LogLevel to the matching android.util.Log priority constant; the when has one branch
 * for every level.
 */
private fun LogLevel.toValue(): Int {
    return when (this) {
        LogLevel.VERBOSE -> Log.VERBOSE
        LogLevel.DEBUG -> Log.DEBUG
        LogLevel.INFO -> Log.INFO
        LogLevel.WARNING -> Log.WARN
        LogLevel.ERROR -> Log.ERROR
        LogLevel.ASSERT -> Log.ASSERT
    }
}

private fun Throwable.getStackTraceString(): String {
    val sw = StringWriter(256)
    // Flushed before reading so that all of the printed trace reaches the StringWriter.
    val pw = PrintWriter(sw, false)
    this.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
