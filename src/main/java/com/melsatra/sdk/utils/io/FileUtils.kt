/*
 * Breaks a path into the growing list of its prefixes, from the first segment up to the full path.
 * The first matching style picks the branch: a drive-letter pattern, a leading slash, a leading
 * backslash, any backslash, then any slash. A path with none of these is returned alone. Empty
 * segments are dropped, so repeated separators collapse.
 */
package com.melsatra.sdk.utils.io

object FileUtils {

    fun splitPathHierarchy(path: String): List<String> {
        val paths = mutableListOf<String>()
        when {
            // The regex is not anchored, so a drive-letter pattern anywhere in the string picks
            // this branch. For example, "C:\a\b" splits into "C:", "a" and "b" and gives "C:\",
            // "C:\a\", "C:\a\b\".
            windowsAbsolutePathRegex.containsMatchIn(path) -> {
                val headNodes = mutableListOf<String>()
                for (node in path.split("\\").filter { it.isNotEmpty() }) {
                    headNodes.add(node)
                    paths.add(headNodes.joinToString("\\", postfix = "\\"))
                }
            }
            path.startsWith("/") -> {
                val headNodes = mutableListOf<String>()
                for (node in path.split("/").filter { it.isNotEmpty() }) {
                    headNodes.add(node)
                    // Absolute slash paths keep a leading slash and no trailing one, so "/a/b"
                    // gives "/a" and "/a/b".
                    paths.add(headNodes.joinToString("/", prefix = "/"))
                }
            }
            path.startsWith("\\") -> {
                val headNodes = mutableListOf<String>()
                for (node in path.split("\\").filter { it.isNotEmpty() }) {
                    headNodes.add(node)
                    paths.add(headNodes.joinToString("\\", prefix = "\\"))
                }
            }
            path.contains("\\") -> {
                val headNodes = mutableListOf<String>()
                for (node in path.split("\\").filter { it.isNotEmpty() }) {
                    headNodes.add(node)
                    paths.add(headNodes.joinToString("\\", postfix = "\\"))
                }
            }
            path.contains("/") -> {
                val headNodes = mutableListOf<String>()
                for (node in path.split("/").filter { it.isNotEmpty() }) {
                    headNodes.add(node)
                    // Relative paths get a trailing separator instead, so "a/b" gives "a/" and
                    // "a/b/".
                    paths.add(headNodes.joinToString("/", postfix = "/"))
                }
            }
            else -> {
                // Input with no separator, including the empty string, yields a one-element list
                // holding that input.
                paths.add(path)
            }
        }
        return paths
    }

}
