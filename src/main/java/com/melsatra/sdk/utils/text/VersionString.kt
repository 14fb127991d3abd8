/*
 * Wraps a dotted numeric version and compares it part by part, treating missing parts as zero so
 * "1.2" and "1.2.0" rank equal in compareTo, equals and hashCode alike.
 */
package com.melsatra.sdk.utils.text

class VersionString(private val version: String) {
    operator fun compareTo(b: VersionString): Int {
        // toInt throws NumberFormatException on a part such as "2a" or an empty part.
        val aList = version.split(".").map { it.toInt() }
        val bList = b.version.split(".").map { it.toInt() }
        val maxLoopCount = (aList.size).coerceAtLeast(bList.size)

        for (i in 0 until maxLoopCount) {
            val a = if (aList.size > i) aList[i] else 0
            val b = if (bList.size > i) bList[i] else 0

            if (a != b) {
                return a.compareTo(b)
            }
        }

        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is VersionString) {
            // Anything that is not a VersionString falls back to identity equality.
            super.equals(other)
        } else {
            val aList = version.split(".").map { it.toInt() }
            val bList = other.version.split(".").map { it.toInt() }
            val maxLoopCount = (aList.size).coerceAtLeast(bList.size)
            var isEqual = true

            for (i in 0 until maxLoopCount) {
                val a = if (aList.size > i) aList[i] else 0
                val b = if (bList.size > i) bList[i] else 0

                if (a != b) {
                    isEqual = false
                    break
                }
            }

            isEqual
        }
    }

    override fun hashCode(): Int {
        // Trailing zeros are dropped so "1.2" and "1.2.0" hash alike, matching equals; a
        // non-numeric part falls back to the identity hash.
        val parts = version.split(".").map { it.toIntOrNull() ?: return super.hashCode() }
        return parts.dropLastWhile { it == 0 }.hashCode()
    }
}
