/*
 * Walks a throwable's cause chain to its innermost cause and returns that cause's printed stack
 * trace; a null argument throws.
 */
package com.renviza.jsbridge

import java.io.PrintWriter
import java.io.StringWriter

object NvWebViewUtils {
    @JvmStatic
    fun getStackTraceAsString(throwable: Throwable?): String {
        var t = throwable!!
        while (t.cause != null) {
            t = t.cause!!
        }
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        t.printStackTrace(pw)
        return sw.toString()
    }
}
