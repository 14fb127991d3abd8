/*
 * Source of single characters and whole lines of m3u8 text.
 */
package com.melsatra.sdk.avformat.m3u8

interface Reader {
    fun read(): Int
    fun readLine(): String?
    fun close()
}
