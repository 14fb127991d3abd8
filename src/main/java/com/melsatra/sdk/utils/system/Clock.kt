/*
 * Keeps a process-wide clock skew in the top-level skew variable, guarded by one lock, and adds it
 * to system time on request. Registered listeners are notified on each update. The date-time
 * helpers read kotlinx.datetime's system clock directly and never apply the skew.
 */
package com.melsatra.sdk.utils.system

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object Clock {
    private val lock = ReentrantLock()
    private val skewUpdateListener: MutableSet<ClockSkewUpdateListener> = mutableSetOf()

    fun updateClockSkew(milliseconds: Long) {
        lock.withLock {
            skew = milliseconds
            // The loop runs over a copy of the set while the reentrant lock is held, so a listener
            // may register or unregister during its callback without altering the iteration.
            skewUpdateListener.toList().forEach { listener ->
                listener.onClockSkewUpdated(milliseconds)
            }
        }
    }

    fun getEpochMilliseconds(autoSkew: Boolean = true): Long {
        // With system time 1000 ms and skew 250 the result is 1250, while autoSkew=false returns
        // 1000.
        var instant = getInstant().toEpochMilliseconds()
        if (autoSkew) {
            lock.withLock {
                instant +=  skew
            }
        }
        return instant
    }

    fun getClockOffset() = lock.withLock { skew }

    fun registerSkewUpdateListener(listener: ClockSkewUpdateListener): Boolean = lock.withLock {
        skewUpdateListener.add(listener)
    }

    fun unregisterSkewUpdateListener(listener: ClockSkewUpdateListener): Boolean = lock.withLock {
        skewUpdateListener.remove(listener)
    }

    fun getDateTime(
        timeZone: TimeZone? = null
    ): LocalDateTime = kotlinx.datetime.Clock.System.now().toLocalDateTime(timeZone ?: TimeZone.currentSystemDefault())

    fun getInstant(
        timeZone: TimeZone? = null
    ): Instant {
        var instant = kotlinx.datetime.Clock.System.now()
        // For a non-UTC zone, the zone's wall-clock time is read as if it were UTC
        if (timeZone != null && !timeZone.isUTC()) {
            getDateTime(timeZone).let {
                // At 12:00 in a +02:00 zone this returns 12:00Z, two hours after the real instant.
                instant = it.toInstant(TimeZone.UTC)
            }
        }
        return instant
    }
}
