/*
 * Converts between integers and little-endian unsigned byte arrays, where byte 0 holds the lowest
 * 8 bits. htonl and htons decode from the first 4 or 2 bytes and ignore any extra bytes. ntohl and
 * ntohs encode into exactly 4 or 2 bytes.
 */
package com.melsatra.sdk.utils.io

@Throws(RuntimeException::class)
fun UByteArray.htonl(): Int {
    val byteArray = this
    if (byteArray.size < 4) throw RuntimeException("byteArray count must be greater than or equal to 4")
    // For example, bytes [0x01, 0x02, 0x03, 0x04] decode to 0x04030201.
    return (byteArray[0].toInt() and 0xFF) or (
            ((byteArray[1].toInt() and 0xFF) shl 8)  or
            ((byteArray[2].toInt() and 0xFF) shl 16) or
            ((byteArray[3].toInt() and 0xFF) shl 24)
            )
}

fun Int.ntohl(): UByteArray {
    val value = this
    return ubyteArrayOf(
        (value and 0xFF).toUByte(),
        (value shr 8 and 0xFF).toUByte(),
        (value shr 16 and 0xFF).toUByte(),
        (value shr 24 and 0xFF).toUByte()
    )
}

@Throws(RuntimeException::class)
fun htons(byteArray: UByteArray): Short {
    if (byteArray.size < 2) throw RuntimeException("byteArray count must be greater than or equal to 2")
    // The result is narrowed to Short, so values above 0x7FFF come out negative; for example,
    // [0xFF, 0xFF] gives -1.
    return (byteArray[0].toInt() and 0xFF or (byteArray[1].toInt() and 0xFF shl 8)).toShort()
}

fun ntohs(value: Short): UByteArray {
    return ubyteArrayOf(
        (value.toInt() and 0xFF).toUByte(),
        (value.toInt() shr 8 and 0xFF).toUByte()
    )
}
