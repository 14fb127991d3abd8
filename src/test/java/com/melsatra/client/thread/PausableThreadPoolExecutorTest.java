/*
 * Checks a pause that lands after the pool has made a worker thread for a task but before that
 * thread starts running it. Once the pool resumes, the task must still run and the pool must still
 * terminate. The pool's own thread factory is wrapped so that the pause fires at exactly that
 * point.
 */
package com.melsatra.client.thread;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class PausableThreadPoolExecutorTest {

    @Test
    public void aWorkerMadeJustBeforePauseRunsItsTaskOnResume() throws Exception {
        PausableThreadPoolExecutor pool = new PausableThreadPoolExecutor();
        ThreadFactory factory = pool.getThreadFactory();
        // A one-element array lets the factory lambda hand the worker back to the test.
        Thread[] worker = new Thread[1];
        // The pause lands after the worker thread is made and before it starts.
        pool.setThreadFactory(r -> {
            worker[0] = factory.newThread(r);
            pool.pause();
            return worker[0];
        });
        CountDownLatch ran = new CountDownLatch(1);
        pool.execute(ran::countDown);
        // Gives the worker up to 500 ms to reach the pause. It is expected to still be waiting, so
        // the join simply times out.
        worker[0].join(500);
        pool.resume();
        pool.shutdown();
        // The latch counts down only if the task submitted before the pause actually ran after
        // resume.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The pool must also finish after shutdown, so no worker stays stuck in the pause.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
    }
}
