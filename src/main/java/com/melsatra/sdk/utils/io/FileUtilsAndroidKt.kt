/*
 * Thin wrappers over java.io.File add filesystem queries and changes to FileUtils. Each wrapper
 * builds a fresh File from the given path string, so no state is kept between calls. Most failures
 * surface as false, zero or an empty list, as the File methods report them. The separator getters
 * supply the platform values that formatPath and appendPath split and join on.
 */
@file:JvmName("FileUtilsAndroidKt")

package com.melsatra.sdk.utils.io

import java.io.File
import kotlin.math.max

fun FileUtils.exists(path: String): Boolean = File(path).exists()

fun FileUtils.isDirectory(path: String): Boolean = with(File(path)) { exists() && isDirectory }

fun FileUtils.isFile(path: String): Boolean = with(File(path)) { exists() && isFile }

/**
 * Returns true when anything already exists at the path, including a directory, so it reports
 * presence rather than creation.
 */
fun FileUtils.createNewFile(path: String): Boolean = with(File(path)) { exists() || createNewFile() }

fun FileUtils.mkdir(path: String): Boolean = File(path).mkdir()

fun FileUtils.mkdirs(path: String): Boolean = File(path).mkdirs()

fun FileUtils.renameTo(srcPath: String, destPath: String): Boolean = File(srcPath).renameTo(File(destPath))

/**
 * A path that is already missing counts as success.
 */
fun FileUtils.delete(path: String): Boolean = File(path).let { !it.exists() || it.delete() }

fun FileUtils.getFileLength(path: String): Long = File(path).length()

fun FileUtils.getFileLastModified(path: String): Long = File(path).lastModified()

fun FileUtils.listDir(path: String): List<String> =
    File(path).list()?.toList()?.map {
        // Use the separator style already present in the directory path
        val sep = if (path.contains("\\")) "\\" else "/"
        // Each entry name is joined onto the given path, with a separator added only when the path
        // lacks one. A null list from File.list, such as for a non-directory, becomes an empty
        // list.
        if (!path.endsWith(sep)) path + sep + it else path + it
    } ?: emptyList()

fun FileUtils.realPathOf(path: String): FileRealPath {
    val file = File(path)
    val canonicalPath = file.absolutePath.let {
        // Strips a trailing separator-dot, so "/tmp/." becomes "/tmp". The third field is null
        // when nothing exists at the path.
        if (it.endsWith("${separator}.")) it.take(max(0, it.length - "${separator}.".length)) else it
    }
    return FileRealPath(
        path,
        canonicalPath,
        if (file.exists()) canonicalPath else null
    )
}

/**
 * An empty File resolves to the process's working directory.
 */
fun FileUtils.currentWorkingDir(): String = File("").absolutePath

val FileUtils.separatorChar: Char
    get() = File.separatorChar

val FileUtils.separator: String
    get() = File.separator

val FileUtils.pathSeparatorChar: Char
    get() = File.pathSeparatorChar

val FileUtils.pathSeparator: String
    get() = File.pathSeparator

/**
 * These limits are fixed values and are not queried from the filesystem.
 */
val FileUtils.nameMaxLength: Int
    get() = 255

val FileUtils.pathMaxLength: Int
    get() = 1024
