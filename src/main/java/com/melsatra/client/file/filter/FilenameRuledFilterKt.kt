/*
 * Lists this directory's entries that pass all rules, as absolute paths; a non-directory or I/O
 * error gives an empty list.
 */
@file:JvmName("FilenameRuledFilterKt")

package com.melsatra.client.file.filter

import java.io.File

fun File.listByRules(vararg rules: AcceptRule): List<String> {
    val ss = this.list(FilenameRuledFilter(*rules)) ?: emptyArray()
    return List(ss.size) { index -> "${this.absolutePath}${File.separator}${ss[index]}" }
}
