package com.melsatra.mynetvue4.utils

/**
 * The coupon reminder scheduled for one coupon: the worker's tag and when it was last scheduled,
 * stored as "workerId|time".
 */
class CouponNotificationScheduler(val workerId: String, val lastTimeScheduled: Long) {

    constructor(stored: String) : this(
        stored.substringBeforeLast(SEPARATOR),
        stored.substringAfterLast(SEPARATOR, "0").toLongOrNull() ?: 0L
    )

    override fun toString(): String = workerId + SEPARATOR + lastTimeScheduled

    companion object {
        private const val SEPARATOR = "|"
    }
}
