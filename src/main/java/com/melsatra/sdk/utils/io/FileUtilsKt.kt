/*
 * Normalizes paths into absolute form with the platform separator. Relative input is resolved
 * against the working directory, and "." and ".." segments are collapsed.
 */
@file:JvmName("FileUtilsKt")

package com.melsatra.sdk.utils.io

import kotlin.math.max

internal val windowsAbsolutePathRegex = "\\w{1}:\\\\.*".toRegex()

fun <T> T.then(block: (T) -> T): T = block(this)

val String.absolutePath: String
    get() = FileUtils.formatPath(this)

fun FileUtils.formatPath(path: String): String =
    (if (path.isEmpty() || path.startsWith('.') || path.contains(':').not() && path.startsWith(separatorChar).not()) {
        appendPath(currentWorkingDir(), path)
    } else {
        path
    }).replace("$separator.$separator", separator)
        .let {
            if (it.isNotEmpty() && it.endsWith("$separator.")) {
                it.take(max(0, it.length - "$separator.".length))
            } else {
                it
            }
        }.split(separator).fold(mutableListOf<String>()) { list, s ->
            if (s == ".." && list.size > 1 && list[0] != "..") {
                list.removeLastOrNull()
            } else {
                list.add(s)
            }
            list
        }.joinToString(separator)

/**
 * Separators are trimmed at the join, so exactly one sits between the two parts.
 */
fun FileUtils.appendPath(dirPath: String, child: String): String =
    dirPath.trimEnd(separatorChar) + separatorChar + child.trimStart(separatorChar)

fun String.appendPath(child: String): String = FileUtils.appendPath(this, child)
