@file:JvmName("Md5HelperKt")

package com.melsatra.sdk.utils.crypto

import com.soywiz.krypto.md5
import java.security.SecureRandom

/**
 * Hex MD5 digest of the string's UTF-8 bytes.
 */
fun md5Hex(input: String) = input.encodeToByteArray().md5().hex

/**
 * Returns 32 hex characters derived from cryptographically secure random bytes.
 */
fun randomHex() = ByteArray(16).also { SecureRandom().nextBytes(it) }.md5().hex
