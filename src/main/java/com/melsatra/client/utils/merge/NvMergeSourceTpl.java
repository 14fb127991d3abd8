/*
 * Base class for one merge source: run calls requestData on a pool thread, keeps either the result
 * or the thrown exception, and counts down the latch from setup in both cases so the waiting
 * executor is released. setup must come before run.
 */
package com.melsatra.client.utils.merge;

import com.melsatra.client.utils.Throwables;

import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvMergeSourceTpl<T> implements INvMergeSource<T> {
    private final static Logger LOG = LoggerFactory.getLogger(NvMergeSourceTpl.class.getSimpleName());

    private CountDownLatch latch = null;
    private Exception      exception = null;
    private T              data      = null;
    private String         name;

    public NvMergeSourceTpl(String name) { this.name = name; }
    /**
     * The default name embeds System.nanoTime, so sources created separately get distinct log
     * names.
     */
    public NvMergeSourceTpl() { this("merge-src:" + System.nanoTime()); }

    @Override
    public final void setup(CountDownLatch latch) { this.latch = latch; }

    @Override
    public T getData() { return data; }

    @Override
    public Exception getException() { return this.exception; }

    protected String getName() { return this.name; }

    private final void notifyDataPrepared() {
        try {
            LOG.debug("{}: latch.countDown()", name);
            latch.countDown();
        } catch (Exception e) {
            LOG.error("{}: err:{}", name, Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public final void run() {
        try {
            data = requestData();
            notifyDataPrepared();
        } catch (Exception e) {
            exception = e;
            LOG.error("{}: err:{}", name, Throwables.getStackTraceAsString(e));
            // Counting down on failure as well keeps the executor from waiting out its full
            // timeout.
            notifyDataPrepared();
        }
    }
}
