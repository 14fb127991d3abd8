package com.melsatra.client.thread;

/**
 * Makes the task for each item of a list run by ThreadPoolUtils.execCountDownTasks, and is told
 * before the first task starts and after the last one is done.
 */
public interface CountDownTaskGenerator<T> {
    CountDownTask<T> generateTask(int taskId);

    void beforeAllTasksBegin();

    void afterAllTasksDone();

    /**
     * A generator with nothing to do before and after the tasks.
     */
    abstract class Template<T> implements CountDownTaskGenerator<T> {
        @Override
        public void beforeAllTasksBegin() {
        }

        @Override
        public void afterAllTasksDone() {
        }
    }
}
