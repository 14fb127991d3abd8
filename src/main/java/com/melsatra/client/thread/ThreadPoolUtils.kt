/*
 * Runs one generated task per list element on a short-lived fixed-size pool and blocks until a
 * latch sized to the list is counted down. execCountDownTasks builds the pool via create, asks the
 * generator for each index's task and submits it wrapped with its element, index and latches. It
 * then waits, calls the generator's after-hook and shuts the pool down in finally. Failures are
 * logged and returned as false rather than thrown.
 */
package com.melsatra.client.thread

import com.melsatra.client.utils.Throwables
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object ThreadPoolUtils {
    private const val WAIT_TIME = 250

    private val LOGGER = LoggerFactory.getLogger("ThreadPoolUtils")

    @Synchronized
    @JvmStatic
    fun create(): ExecutorService {
        // One more thread than cores; with 4 processors both core and maximum size are 5.
        return buildExecutor(Runtime.getRuntime().availableProcessors() + 1)
    }

    @JvmStatic
    fun shutdown(executor: ExecutorService?) {
        if (executor == null) {
            return
        }
        executor.shutdown()
        try {
            // Running tasks get up to WAIT_TIME (250 ms) to finish before shutdownNow interrupts
            // them.
            if (!executor.awaitTermination(WAIT_TIME.toLong(), TimeUnit.MILLISECONDS)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            executor.shutdownNow()
            // Restores the interrupt flag cleared by the caught exception so callers still see it.
            Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    fun buildExecutor(maxThreadsAllowed: Int): ExecutorService {
        val executor = ThreadPoolExecutor(
                maxThreadsAllowed, maxThreadsAllowed, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
        // Submissions the pool rejects are dropped without an exception.
        executor.rejectedExecutionHandler = ThreadPoolExecutor.DiscardPolicy()
        // Core threads also exit after 60 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true)
        return executor
    }

    @JvmStatic
    fun <T> execCountDownTasks(list: List<T>?, lock: ReentrantLock?, generator: CountDownTaskGenerator<T>): Boolean {
        return execCountDownTasks(list, lock, generator, false)
    }

    @JvmStatic
    fun <T> execCountDownTasks(list: List<T>?, lock: ReentrantLock?, generator: CountDownTaskGenerator<T>? = null, syncStart: Boolean): Boolean {
        // tryLock never waits; if the lock is busy the work still runs, and finally unlocks only
        // when isLocked.
        val isLocked = lock != null && lock.tryLock()
        var generatedTask: CountDownTask<T>? = null
        var service: ExecutorService? = null
        return try {
            if (list == null || list.isEmpty()) {
                LOGGER.info("argument is invalid!")
                shutdown(null)
                false
            } else {
                val size = list.size
                // With syncStart, this one-count latch goes to every handler and is released only
                // after the loop has submitted all tasks.
                val lathStart = if (syncStart) CountDownLatch(1) else null
                val latch: CountDownLatch = CountDownLatch(size)
                service = create()
                generator?.beforeAllTasksBegin()
                for (i in 0 until size) {
                    // Items without a task still count down so that await() can return
                    generatedTask = if (generator == null) {
                        latch.countDown()
                        continue
                    } else {
                        try {
                            generator.generateTask(i)
                        } catch (e: Exception) {
                            LOGGER.error(Throwables.getStackTraceAsString(e))
                            // A task whose generation throws is treated as absent, so its count is
                            // consumed below.
                            null
                        }
                    }
                    if (generatedTask != null) {
                        service?.submit(CountDownTaskHandler(generatedTask, list[i], i, lathStart, latch))
                    } else {
                        latch.countDown()
                    }
                }
                lathStart?.countDown()
                // Blocks until all size counts are consumed, so afterAllTasksDone runs only after
                // that.
                latch.await()
                generator?.afterAllTasksDone()
                true
            }
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            if (e is InterruptedException) {
                Thread.currentThread().interrupt()
            }
            false
        } finally {
            // Runs on every path, including the empty-list return where service is still null.
            shutdown(service)
            if (isLocked) {
                lock?.unlock()
            }
        }
    }
}
