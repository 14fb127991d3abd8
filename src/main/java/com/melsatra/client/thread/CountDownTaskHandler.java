/*
 * Runs one indexed piece of a batch and coordinates through two latches. It waits on startSignal
 * so that all pieces can be released together, calls the task with its argument and index, then
 * counts down doneSignal so that a coordinator can wait for every piece. A null latch or task
 * skips that step.
 */
package com.melsatra.client.thread;

import com.melsatra.client.utils.Throwables;

import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CountDownTaskHandler<T> implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(CountDownTaskHandler.class.getSimpleName());

    private final CountDownTask<T> task;

    private final CountDownLatch startSignal;
    private final CountDownLatch doneSignal;
    private final int taskIdx;
    private final T taskArg;

    CountDownTaskHandler(CountDownTask<T> task, T taskArg, int taskIdx, CountDownLatch startSignal, CountDownLatch doneSignal) {
        this.task = task;
        this.taskArg = taskArg;
        this.startSignal = startSignal;
        this.doneSignal = doneSignal;
        this.taskIdx = taskIdx;
    }

    @Override
    public void run() {
        try {
            if (null != startSignal) {
                startSignal.await();

            }
            if (null != task) {
                task.doCountDownWork(taskArg, taskIdx);
            }
        } catch (InterruptedException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        } finally {
            // Counting down in finally keeps a waiter on doneSignal from blocking forever even
            // when the task throws; an unchecked exception still propagates out of run.
            try {
                if (null != doneSignal) {
                    doneSignal.countDown();
                }
            } catch (Exception e1) {
                LOG.error(Throwables.getStackTraceAsString(e1));
            }
        }
    }
}
