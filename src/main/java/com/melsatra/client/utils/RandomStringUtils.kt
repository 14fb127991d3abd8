/*
 * Builds a string of count random letters from a to z, drawn from one shared SecureRandom; a count
 * of 0 gives "".
 */
package com.melsatra.client.utils

import java.security.SecureRandom

/**
 * Random strings for salts and keys.
 */
object RandomStringUtils {
    private val random = SecureRandom()

    fun randomAlphabeticLower(count: Int): String {
        val builder = StringBuilder(count)
        repeat(count) {
            builder.append('a' + random.nextInt(26))
        }
        return builder.toString()
    }
}
