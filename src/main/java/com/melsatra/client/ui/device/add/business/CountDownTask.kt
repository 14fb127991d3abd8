/*
 * Provides a once-per-second countdown on RxJavaUtils.interval that reports each event to a single
 * callback. start chooses the length. A continuable task resumes from the seconds left at stop if
 * at least minSeconds remain; otherwise it uses target. A non-continuable task can shrink target
 * for the next start. stop only cancels the subscription and keeps remaining, which is what lets a
 * later start resume.
 */
package com.melsatra.client.ui.device.add.business

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

open class CountDownTask {

    companion object {
        private val LOG = LoggerFactory.getLogger("CountDownTask")
    }

    interface Callback {
        fun countDown(state: CountDownState, remaining: Long)
    }

    private var callback: Callback? = null
    private var taskCountDown: Disposable? = null
    private val minSeconds: Long
    val maxSeconds: Long
    private var target: Long
    private var remaining: Long = 0
    private val reduceSecondsOnNextStart: Boolean
    private val continuable: Boolean

    @JvmOverloads
    constructor(maxSeconds: Long,
                minSeconds: Long,
                reduceSecondsOnNextStart: Boolean = true,
                continuable: Boolean = true) {
        this.maxSeconds = maxSeconds
        this.target = maxSeconds
        this.minSeconds = minSeconds
        this.reduceSecondsOnNextStart = reduceSecondsOnNextStart
        this.continuable = continuable
    }

    fun withCallback(callback: Callback) {
        this.callback = callback
    }

    open fun start() {
        // Example with a minimum of 5: stopped with 40 left, it restarts from 40. Completed with 0
        // left, it restarts from the previous target.
        if (continuable && remaining >= minSeconds) {
            target = remaining
        }
        countDown(target)
        // Next run gets a quarter of the current target, if still above the minimum
        if (!continuable && reduceSecondsOnNextStart) {
            val remaining = target / 4
            if (remaining > minSeconds) {
                target = remaining
            }
        }
    }

    open fun stop() {
        RxJavaUtils.unsubscribe(taskCountDown)
    }

    private fun countDown(seconds: Long) {
        // A zero or negative length throws before any callback fires.
        if (seconds < 1) {
            throw IllegalArgumentException("Cannot start with an invalid time: seconds=$seconds")
        }
        remaining = seconds
        callback?.countDown(CountDownState.STARTED, remaining)
        // Cancels any earlier interval so that only one countdown ticks at a time.
        RxJavaUtils.unsubscribe(taskCountDown)
        val task = this
        taskCountDown = RxJavaUtils.interval(1, TimeUnit.SECONDS,
                { t ->
                    remaining = seconds - t
                    LOG.debug("remaining: $remaining")
                    callback?.countDown(if (task.remaining <= 0) CountDownState.COMPLETED else CountDownState.RUNNING, task.remaining)
                    if (remaining == 0.toLong()) {
                        RxJavaUtils.unsubscribe(task.taskCountDown)
                    }
                }, { e ->
            LOG.error(Throwables.getStackTraceAsString(e))
            // An error ends the countdown with INTERRUPTED and the last computed remaining value.
            callback?.countDown(CountDownState.INTERRUPTED, remaining)
        })
    }

}
