/*
 * Owns a named HandlerThread, the handler bound to its looper, and a volatile running flag that
 * the handler checks before each message. stop clears the flag and the pending work; release also
 * quits the looper and interrupts the thread. Subclasses supply createHandler and reset, and they
 * set running to start processing.
 */
package com.melsatra.client.service.cloudstorage;

import android.os.HandlerThread;
import android.os.Looper;

public abstract class AbsNvS3Thread {
    private final HandlerThread thread;
    private final AbsNvS3Handler handler;
    private volatile boolean running;

    AbsNvS3Thread(String name) {
        this.thread = new HandlerThread(name);
        this.thread.start();
        // createHandler is called from inside this constructor, before subclass field initializers
        // run. getLooper blocks until the just-started thread has a looper.
        this.handler = createHandler(thread.getLooper());
        // running starts false, so the handler drops every message until a subclass calls
        // setRunning(true).
        this.running = false;
    }

    protected abstract AbsNvS3Handler createHandler(Looper looper);

    protected <T extends AbsNvS3Handler> T getHandler() {
        return (T) this.handler;
    }

    protected String getTag() {
        return this.thread.getName();
    }

    protected void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void stop() {
        setRunning(false);
        this.handler.clearAllTasks();
    }

    public void release() {
        try {
            stop();
            this.thread.quit();
            this.thread.interrupt();
        } catch (Exception ignore) {
        }
    }

    protected abstract void reset();
}
