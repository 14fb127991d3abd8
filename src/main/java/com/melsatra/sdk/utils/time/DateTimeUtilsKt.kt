@file:JvmName("DateTimeUtilsKt")

package com.melsatra.sdk.utils.time

/**
 * 在整数前添加零前缀, 使得零前缀与整数的总长度达到指定长度.
 *
 * @receiver 非负输入数值.
 * @param maxLength 输出长度, 最小为1.
 */
fun Int.zeroPrefixed(maxLength: Int): String {
    if (this < 0 || maxLength < 1) return ""
    var result = this.toString()
    // Longer numbers are never cut, so 1234.zeroPrefixed(3) gives "1234", while 7 gives "007".
    val nZeroes = maxLength - result.length
    if (nZeroes > 0) {
        for (i in 0 until nZeroes) result = "0$result"
    }
    return result
}
