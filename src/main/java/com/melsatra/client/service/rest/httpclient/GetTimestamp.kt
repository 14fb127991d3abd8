/*
 * Reads a millisecond timestamp from the third part of a key's file name, splitting on '_' or,
 * when that gives too few parts, on '-'. It returns the paired time when both splits are too short
 * or anything throws. The private object serves as a function over key and time pairs.
 */
package com.melsatra.client.service.rest.httpclient

import com.melsatra.client.utils.fileNameNotNull

private object GetTimestamp : (Pair<String, Long>) -> Long {

    override fun invoke(keyAndTime: Pair<String, Long>): Long {
        val (key, time) = keyAndTime
        return try {
            val fileName = key.fileNameNotNull
            val parts = fileName.split("_").let {
                // fall back to `-` as separator when there are too few `_`-separated parts
                if (it.size < 3)
                    fileName.split("-")
                else it
            }
            if (parts.size < 3) return time
            val ts = parts[2]
            // A 13-digit part is taken as milliseconds, and any other length gets "000" appended,
            // so "1700000000" becomes 1700000000000.
            val ts1 = if (13 == ts.length) ts else "${ts}000"
            ts1.toLong()
        } catch (e: Exception) {
            time
        }
    }
}
