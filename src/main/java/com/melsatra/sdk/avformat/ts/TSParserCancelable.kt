/*
 * Single-method handle that lets a delegate stop an ongoing parse.
 */
package com.melsatra.sdk.avformat.ts

fun interface TSParserCancelable {
    fun cancel()
}
