package com.melsatra.android.router

/**
 * Router paths that a help document's "#router=" link may not open on top of the help page; the
 * page closes instead.
 */
object RouterPath {
    private val BLACK_LIST = setOf("/home/root")

    @JvmStatic
    fun isInBlackList(path: String?): Boolean = path != null && path in BLACK_LIST
}
