package com.melsatra.client.utils.merge;

import java.util.concurrent.CountDownLatch;

/**
 * One source of data merged by NvMergeExecutor; it counts the latch down when done.
 */
public interface INvMergeSource<T> extends Runnable {
    void setup(CountDownLatch latch);

    /** Fetches the data; run() calls it. */
    T requestData() throws Exception;

    T getData();

    Exception getException();
}
