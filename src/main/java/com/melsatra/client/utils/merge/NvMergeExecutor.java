/*
 * Runs a list of merge sources in parallel on a fixed thread pool, waits on one shared
 * CountDownLatch up to a timeout, then hands the data gathered from them to a merge target. Before
 * each source is submitted, setup gives it the latch, and the source counts it down once when
 * done. Null sources count the latch down themselves so it can still reach zero. Collection runs
 * in the finally block after the wait ends, so sources still running contribute nothing.
 */
package com.melsatra.client.utils.merge;

import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMergeExecutor {
    private final static Logger LOG = LoggerFactory.getLogger(NvMergeExecutor.class.getSimpleName());

    public static <T> T loadFromSourcesAndMergeByTarget(final String tag, final long maxAwaitTimeoutMills,
                                               final List<INvMergeSource<T>> sources, final INvMergeTarget<T> target) throws Exception {
        // Exceptions from gathering reach the caller, and the target gets null when the source
        // list is null or empty.
        return target.doMergeData(getDataSet(tag, maxAwaitTimeoutMills, sources));
    }

    private static <T> List<T> getDataSet(final String tag, final long maxAwaitTimeoutMills, final List<INvMergeSource<T>> sources) throws Exception {
        if (maxAwaitTimeoutMills < 0) {
            // Zero is allowed: the await then returns at once, and only sources that already
            // finished are collected.
            throw new IllegalArgumentException(String.format("%s: maxAwaitTimeoutMills should large then 0", tag));
        }

        if (sources == null || sources.isEmpty()) {
            return null;
        }

        final List<T> results = new ArrayList<>();
        ExecutorService executor = null;

        final int totalTasksCount = Math.max(1, sources.size());
        final int parallelTasksCount = MathUtils.min(totalTasksCount, 4);
        LOG.info("{}: task count:{}, max parallel tasks:{}", tag, totalTasksCount, parallelTasksCount);

        final long start = System.nanoTime();
        try {
            final CountDownLatch latch = new CountDownLatch(totalTasksCount);
            INvMergeSource<T> src = null;
            executor = Executors.newFixedThreadPool(parallelTasksCount);
            // The loop's skip counter only numbers the warnings for null entries; with sources [a,
            // null, b] the latch starts at 3, the null drops it to 2, and a and b each drop it
            // once more.
            for (int i = 0, skip = 0; i < totalTasksCount; i++) {
                src = sources.get(i);
                if (src == null) {
                    LOG.warn("{}: skip task: {}", tag, skip++);
                    latch.countDown();
                    continue;
                }
                src.setup(latch);
                executor.submit(src);
            }

            LOG.debug("{}: await time:{}", tag, maxAwaitTimeoutMills);
            // The boolean from await is ignored, so a timeout and full completion lead to the same
            // collection step.
            latch.await(maxAwaitTimeoutMills, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LOG.error("{}: err:{}", tag, Throwables.getStackTraceAsString(e));
        } finally {
            LOG.debug("{}: collect data for merging tasks: cost:{}", tag, (System.nanoTime() - start) / 1000000);
            int skip = 0;
            INvMergeSource<T> src = null;
            for (int i = 0; i < totalTasksCount; i++) {
                src = sources.get(i);
                // Null sources and sources without data both add to skip, which the log below
                // reports as the timeout count.
                if (src == null || src.getData() == null) {
                    skip++;
                    continue;
                }

                if (src.getException() != null) {
                    throw src.getException();
                }

                results.add(src.getData());
            }

            LOG.warn("{}: timeout/done: check tasks(total:{}, timeout:{})", tag, totalTasksCount, skip);

            if (executor != null) {
                // shutdown stops new submissions but lets tasks that are still running finish in
                // the background.
                executor.shutdown();
            }

            // whatever was collected is returned, even after an error while scheduling or waiting
            return results;
        }
    }
}
