/*
 * Expands one μ-law byte to a signed 16-bit sample: 0xFF gives 132 - 132 = 0, and 0x00 gives 132 -
 * 32256 = -32124.
 */
package com.melsatra.sdk.avframe.g711

private const val ULAW_BIAS = 0x84

fun ulaw2linear(ulaw: Byte): Short {
    val t: Int
    val u_val: Short
    val uVal = ulaw.toInt().inv() and 0xFF
    t = ((uVal and 0x0F) shl 3) + ULAW_BIAS
    u_val = ((t shl ((uVal and 0x70) shr 4)).toShort())
    return if (uVal and 0x80 != 0) (ULAW_BIAS - u_val).toShort() else (u_val - ULAW_BIAS).toShort()
}
