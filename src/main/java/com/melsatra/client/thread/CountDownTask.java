package com.melsatra.client.thread;

/**
 * The work done for one item of a list run by ThreadPoolUtils.execCountDownTasks.
 */
public interface CountDownTask<T> {
    void doCountDownWork(T arg, int index);
}
