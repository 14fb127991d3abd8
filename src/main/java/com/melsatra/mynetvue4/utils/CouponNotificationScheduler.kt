package com.melsatra.mynetvue4.utils

/**
 * The coupon reminder scheduled for one coupon: the worker's unique task id and when it was last
 * scheduled, stored as "taskId###time" (the form CouponUtils.getCouponSchedulerTaskId reads).
 */
class CouponNotificationScheduler(val taskId: String, val lastTimeScheduled: Long) {

    constructor(stored: String) : this(
        stored.substringBeforeLast(SEPARATOR),
        stored.substringAfterLast(SEPARATOR, "0").toLongOrNull() ?: 0L
    )

    override fun toString(): String = taskId + SEPARATOR + lastTimeScheduled

    companion object {
        private const val SEPARATOR = "###"
    }
}
