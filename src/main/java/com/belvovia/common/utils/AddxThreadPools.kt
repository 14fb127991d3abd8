/*
 * Builds the app's shared executors once, on first use of the object: an unbounded cached pool in
 * executor, a fixed-size queued worker pool returned by defaultPool, and a main-thread executor
 * backed by a Handler.
 */
package com.belvovia.common.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AddxThreadPools {
    lateinit var executor: ExecutorService

    private const val BACKUP_POOL_SIZE = 5
    private var threadCount: Int = 0

    //自定义线程池名称
    init {
        // Creates threads on demand without limit and reuses idle ones; each new thread takes the
        // incremented threadCount in its name, e.g. TransferThreadPool_Thread3 for the third.
        executor = Executors.newCachedThreadPool { r ->
            threadCount++
            val thread = Thread(r)
            thread.name = "TransferThreadPool_Thread$threadCount"
            thread
        }
    }

    fun newScheduledExecutorService(): ScheduledExecutorService {
        return Executors.newScheduledThreadPool(0)
    }

    private val sThreadFactory = object : ThreadFactory {
        private val mCount = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "AddxThread #" + mCount.getAndIncrement())
        }
    }

    private val CORE_POOL_SIZE = 1
    private val MAXIMUM_POOL_SIZE = 20
    private val KEEP_ALIVE_SECONDS = 3

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * Core and maximum size are both CPU_COUNT*2+1, giving 9 threads on 4 cores. Extra tasks wait
     * in a 128-slot queue, and once that is full, new tasks are rejected with
     * RejectedExecutionException under the default policy.
     */
    private val DEFAULT_WORK_EXECUTOR = ThreadPoolExecutor(CPU_COUNT * 2 + 1,
        CPU_COUNT * 2 + 1, 30, TimeUnit.SECONDS,
        LinkedBlockingQueue(128), object : ThreadFactory {
            private val mCount = AtomicInteger(1)
            override fun newThread(r: Runnable): Thread {
                return Thread(r, "AddxThread#" + mCount.getAndIncrement())
            }
        })

    private val DEFAULT_MAIN_EXECUTOR = object : Executor {
        private val mHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posting to the main Looper runs commands on the UI thread in post order, after the
            // caller returns.
            mHandler.post(command)
        }
    }

    fun defaultPool():Executor {
        return DEFAULT_WORK_EXECUTOR
    }

    fun getDefaultMainExecutor():Executor {
        return DEFAULT_MAIN_EXECUTOR
    }
}
