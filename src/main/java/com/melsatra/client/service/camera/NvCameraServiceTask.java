/*
 * Runs a background loop that calls doWhileTaskRunning over and over on a thread of its own.
 * startOrRestart stops any current worker and starts a new thread, while stopSilently clears the
 * flag and interrupts the worker without waiting for it to end. Both are synchronized on the task,
 * so a start and a stop cannot interleave.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class NvCameraServiceTask implements Runnable {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraServiceTask.class.getSimpleName());

    /**
     * Volatile so that the worker thread sees a stop made from another thread.
     */
    private volatile boolean running;
    private Thread workerThread;

    public NvCameraServiceTask() {
        running = false;
    }

    /**
     * The running flag is set back to true right after the stop, so the previous worker leaves its
     * loop through its interrupt flag rather than through the flag. Because nothing waits for it,
     * it may still be finishing an iteration while the new thread starts.
     */
    synchronized void startOrRestart() {
        if(running) {
            stopSilently();
        }

        running = true;
        workerThread = new Thread(this);
        workerThread.start();
    }

    synchronized void stopSilently() {
        try {
            running = false;
            Thread local = workerThread;
            workerThread = null;

            if(local == null || !local.isAlive()) {
                return;
            }

            local.interrupt();
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void run() {
        try {
            // check the running thread itself, the field may already point to a newer worker or be null
            while (running && !Thread.currentThread().isInterrupted() && doWhileTaskRunning()) ;
        } catch (Exception e) {
            LOG.error("err: {}", Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Return true to run another iteration and false to end the loop; a thrown exception also ends
     * the loop and is logged.
     */
    abstract boolean doWhileTaskRunning() throws Exception;
}
