/*
 * A thread pool that can be paused and resumed. While it is paused, workers wait in beforeExecute
 * before starting a task, the thread factory refuses to create threads, and pause interrupts the
 * live threads registered with the shared PauseEventObserver. The observer's isPaused flag is the
 * state that the factory, the hook and both control methods read. pause and resume change it under
 * pauseLock, and resume signals the unpaused condition so that waiting workers continue.
 */
package com.melsatra.client.thread;

import com.melsatra.client.utils.Throwables;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Each pool thread registers here on creation and deregisters when its run ends.
     */
    private static class PauseEventObserver {
        private final BlockingQueue<PauseEventListener> listeners = new LinkedBlockingQueue<>();
        private volatile boolean isPaused;

        /**
         * Interrupts every registered thread and empties the list, so each thread is interrupted
         * on at most one pause; a later pause reaches only threads created since the previous one.
         */
        void publish() {
            synchronized (listeners) {
                Iterator<PauseEventListener> it = listeners.iterator();
                while (it.hasNext()) {
                    PauseEventListener l = it.next();
                    if (null != l) {
                        // The cast holds because addListener is called only by
                        // InterruptOnPauseThread.
                        System.out.println("onPaused: " + ((InterruptOnPauseThread)l).getName());
                        l.onPaused();
                    }
                    it.remove();
                }
            }
        }

        void addListener(PauseEventListener listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        void removeListener(PauseEventListener listener) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    private static class InterruptOnPauseThread extends Thread implements PauseEventListener {
        private final PauseEventObserver observer;

        /**
         * Registration happens before the thread starts, so a pause that comes after creation
         * reaches it.
         */
        InterruptOnPauseThread(PauseEventObserver observer, ThreadGroup group, Runnable target, String name, long stackSize) {
            super(group, target, name, stackSize);
            if (null != observer) {
                observer.addListener(this);
            }
            this.observer = observer;
        }

        @Override
        public void run() {
            try {
                // A thread started while paused still runs its target: the worker holds its first
                // task in beforeExecute until resume.
                super.run();
            } finally {
                observer.removeListener(this);
            }
        }

        @Override
        public void onPaused() {
            try {
                if (isAlive() || !interrupted()) {
                    interrupt();
                }
            } catch (Exception e) {
                System.out.println(getName() + ":" + Throwables.getStackTraceAsString(e));
            }
        }
    }

    private static class InterruptOnPauseThreadFactory implements ThreadFactory {
        /**
         * Shared across factories, so each pool gets its own number in thread names such as
         * pool-2-thread-1.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final PauseEventObserver observer;
        private final ThreadGroup group;
        private final String namePrefix;

        InterruptOnPauseThreadFactory(PauseEventObserver observer) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null)? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "pool-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
            this.observer = observer;
        }

        @Override public Thread newThread(Runnable r) {
            synchronized (observer) {
                // no new threads are handed out while the pool is paused
                if (observer.isPaused) {
                    // ThreadPoolExecutor treats a null thread as a failure to add a worker. With
                    // the default SynchronousQueue and no idle worker, execute then rejects the
                    // task through the rejection handler.
                    return null;
                }
                Thread t = new InterruptOnPauseThread(observer, group, r,
                        namePrefix + threadNumber.getAndIncrement(),
                        0);
                // Threads are forced to non-daemon and normal priority, whatever the creating
                // thread's settings.
                if (t.isDaemon())
                    t.setDaemon(false);
                if (t.getPriority() != Thread.NORM_PRIORITY)
                    t.setPriority(Thread.NORM_PRIORITY);
                return t;
            }
        }
    }

    interface PauseEventListener {
        void onPaused();
    }

    private final PauseEventObserver observer;
    private final ReentrantLock pauseLock;
    private final Condition unpaused;

    public PausableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                      BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        observer = new PauseEventObserver();
        pauseLock = new ReentrantLock();
        unpaused = pauseLock.newCondition();
        super.setThreadFactory(new InterruptOnPauseThreadFactory(observer));
    }

    public PausableThreadPoolExecutor() {
        // No core threads, no practical thread limit, idle threads ending after one second, and a
        // SynchronousQueue that hands each task straight to an idle or new thread.
        this(0, Integer.MAX_VALUE,
                1L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
    }

    /**
     * Runs on the worker just before each task. If the wait is interrupted, the interrupt flag is
     * set again on t and the loop ends, so the task then runs even if the pool is still paused.
     */
    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            while (observer.isPaused) unpaused.await();
        } catch (InterruptedException ie) {
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

    public void pause() {
        pauseLock.lock();
        try {
            observer.isPaused = true;
            // Running tasks receive an interrupt and must handle it themselves; tasks that start
            // later are held in beforeExecute.
            observer.publish();
        } finally {
            pauseLock.unlock();
        }
    }

    public void resume() {
        pauseLock.lock();
        try {
            observer.isPaused = false;
            // Wakes every worker waiting in beforeExecute. Threads dropped from the listener list
            // by an earlier pause are not registered again.
            unpaused.signalAll();
        } finally {
            pauseLock.unlock();
        }
    }
}
