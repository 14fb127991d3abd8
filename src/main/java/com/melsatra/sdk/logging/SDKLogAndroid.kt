/*
 * Builds the default log tag on Android when a caller passes none. performTag walks the current
 * thread's stack and uses skipClassNamesAndFileNames to skip frames from SDKLog and from this
 * file. It then formats the first remaining frame together with the thread name.
 */
package com.melsatra.sdk.logging

import android.os.Build
import java.util.regex.Pattern

private fun Thread.createThreadName(): String {
    var tname = name
    tname = tname.replace(" ", ".")
    tname = tname.replace(".@", "@")
    return tname
}

private fun createStackElementTag(element: StackTraceElement): String {
    var tag = element.className
    // Strips trailing anonymous-class suffixes, so com.a.Foo$1$2 becomes com.a.Foo, and then the
    // package is dropped to leave Foo.
    val matcher = Pattern.compile("(\\$\\d+)+$").matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    tag = tag.substring(tag.lastIndexOf('.') + 1)
    // Tags are cut to 23 characters below API 24.
    if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        tag = tag.substring(0, 23)
    }
    return tag
}

fun SDKLog.performTag(tag: String?): String {
    if (tag != null) return tag

    // The new Throwable's top frame lies in this file, so its file name marks frames to skip. The
    // output looks like [main](MainActivity.kt:42)onCreate.
    return Thread.currentThread().stackTrace.let { stacks ->
        var methodIndex = stacks.skipClassNamesAndFileNames(
            mutableSetOf(
                Throwable().stackTrace.first().fileName,
                SDKLog::class.java.name
            )
        )

        if (stacks.size >= methodIndex) {
            val codeMeta = stacks[methodIndex]
            "[${Thread.currentThread().createThreadName()}](${codeMeta.fileName}:${codeMeta.lineNumber})${codeMeta.methodName}"
        } else {
            "ConsoleLogger"
        }
    }
}

// Returns the index of the first frame (from 2 on) whose class and file are not in names.
fun Array<StackTraceElement>.skipClassNamesAndFileNames(
    names: Set<String>
): Int {
    var reallyMethodIndex = 2
    for (idx in reallyMethodIndex until size) {
        val stack = this[idx]
        var skipped = false
        for (name in names) {
            if (stack.className == name || stack.fileName == name) {
                reallyMethodIndex += 1
                skipped = true
                break
            }
        }
        if (!skipped) break
    }
    return reallyMethodIndex
}
