/*
 * Holds a requested path, its resolved absolute form and an optional result, as filled in by
 * realPathOf.
 */
package com.melsatra.sdk.utils.io

data class FileRealPath(
    val origin: String,
    val resolved: String,
    val result: String?
)
