/*
 * Decodes μ-law bytes into 16-bit little-endian PCM through ulaw2linear, so the output is always
 * exactly twice the input length.
 */
package com.melsatra.sdk.avframe.g711

object G711 {
    fun decodePCMUtoPCM(input: ByteArray): ByteArray {
        val ulawBuf = input
        val pcmBuf = ByteArray(ulawBuf.size * 2)
        for (i in ulawBuf.indices) {
            var sample = 0
            val u_val = ulaw2linear(ulawBuf[i])
            sample = u_val.toInt()
            pcmBuf[2 * i] = (sample and 0xff).toByte()
            pcmBuf[2 * i + 1] = (sample shr 8).toByte()
        }
        return pcmBuf
    }
}
