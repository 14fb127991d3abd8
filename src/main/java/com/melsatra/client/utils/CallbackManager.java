/*
 * Keeps callbacks waiting for a result, grouped by types fixed at construction and tagged with an
 * identifier. register stores a timestamped wrap and queues a delayed check on a background
 * HandlerThread. notifyCallbacks hands a result to that type's pending wraps, and the Matcher
 * decides which of them receive it. Wraps older than the window get doOnTimeout instead, during
 * either path, and each Matcher call runs on a new thread. Public calls and checks serialize on
 * this object's monitor, and the check thread is stopped once nothing is pending.
 */
package com.melsatra.client.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallbackManager<Callback, Type, Identifier, Result> {

    private static final Logger LOG = LoggerFactory.getLogger(CallbackManager.class.getSimpleName());

    /**
     * 15 * 1000 = 15000 ms, so by default a wrap expires once more than 15 seconds have passed
     * since register.
     */
    private static final long DEFAULT_EXPIRED_IN_MILLIS = 15 * 1000;

    /**
     * Filled only by the constructor, so the accepted types never grow; register and
     * notifyCallbacks log and drop any other type.
     */
    private final Map<Type, CallbackHelper<Callback, Type, Identifier, Result>> callbackMap = Collections.synchronizedMap(new HashMap<>());
    private final Matcher<Callback, Identifier, Result> matcher;
    private final long expiredInMillis;
    private ExpirationCheckHandler handler;

    public CallbackManager(List<Type> callbackTypes, Matcher<Callback, Identifier, Result> matcher) {
        this(callbackTypes, matcher, DEFAULT_EXPIRED_IN_MILLIS);
    }

    /**
     * A null type list becomes empty, leaving a manager that ignores every call. A type listed
     * twice keeps a single empty helper.
     */
    public CallbackManager(List<Type> callbackTypes, Matcher<Callback, Identifier, Result> matcher, long expiredInMillis) {
        if (matcher == null) {
            throw new IllegalArgumentException("matcher could not be null");
        }
        if (expiredInMillis <= 0) {
            throw new IllegalArgumentException("expiredInMillis must be greater than 0");
        }
        this.matcher = matcher;
        this.expiredInMillis = expiredInMillis;
        if (callbackTypes == null) {
            callbackTypes = Collections.emptyList();
        }
        for (Type type : callbackTypes) {
            callbackMap.put(type, new CallbackHelper<>(type));
        }
    }

    /**
     * Holding the monitor keeps the insert and the scheduling together, so a check cannot release
     * the handler between them. Each call queues one more delayed check, even if one is already
     * pending.
     */
    public void register(Callback callback, Identifier identifier, Type callbackType) {
        synchronized (this) {
            CallbackHelper<Callback, Type, Identifier, Result> helper = callbackMap.get(callbackType);
            if (helper == null) {
                LOG.warn("ignored invalid type:{}", callbackType);
                return;
            }
            helper.add(new CallbackWrap<>(callback, identifier, expiredInMillis));
            notifyNextCheck();
        }
    }

    /**
     * Expired wraps of this type are timed out here too. No check is scheduled, so a delivered
     * result does not extend the check thread's life.
     */
    public void notifyCallbacks(Type type, Result result) {
        synchronized (this) {
            CallbackHelper<Callback, Type, Identifier, Result> helper = callbackMap.get(type);
            if (helper == null) {
                LOG.warn("ignored invalid type:{}", type);
                return;
            }
            helper.handleResult(matcher, result);
        }
    }

    /**
     * match picks the wraps that a result belongs to. doIfMatch and doOnTimeout each run on a
     * thread started for that one wrap, never on the caller's thread.
     */
    public interface Matcher<Callback, Identifier, Result> {
        void doIfMatch(Callback callback, Result result);

        void doOnTimeout(Callback callback, Identifier identifier);

        boolean match(Identifier identifier, Result result);
    }

    /**
     * Runs on the handler thread. The handler is released once nothing pending is left. While a
     * live callback remains and no other check is queued, one more check is queued here.
     */
    private void checkExpired() {
        synchronized (this) {
            boolean allExpired = true; //every pending callback checked so far has expired
            // Trace: helper A holds one expired wrap and B one live wrap, visited in that order. A
            // times its wrap out and returns true, B sets allExpired to false, and a further check
            // is queued. In the order B then A, A waits for a later round.
            for (CallbackHelper<Callback, Type, Identifier, Result> helper : callbackMap.values()) {
                if (helper == null) {
                    LOG.warn("helper nil");
                    continue;
                }
                if (helper.list.isEmpty()) {
                    continue;
                }
                //once an unexpired callback is found, the remaining helpers are not checked
                if (allExpired && helper.checkExpired(matcher)) {
                    continue;
                }

                allExpired = false;
            }

            if (allExpired) {
                releaseHandler(); //nothing left to watch
            } else if (handler != null && !handler.hasMessages(ExpirationCheckHandler.MSG_NEXT_EXPIRATION_CHECK)) {
                handler.nextCheck();
            }
        }
    }

    /**
     * A released handler has running set to false and its thread has quit, so it is replaced by a
     * new handler on a new HandlerThread rather than reused.
     */
    private void notifyNextCheck() {
        synchronized (this) {
            if (handler == null || !handler.running) {
                final HandlerThread ht = new HandlerThread("callback-manager-keep-alive");
                ht.start();

                handler = new ExpirationCheckHandler(this, ht, expiredInMillis);
            }
            handler.nextCheck();
        }
    }

    /**
     * Only reached from checkExpired, which runs as a message of the current handler. The next
     * register starts a new thread.
     */
    private void releaseHandler() {
        synchronized (this) {
            handler.release();
            handler = null;
        }
    }

    /**
     * Bound to the looper of its own HandlerThread, so checkExpired runs on that thread and not on
     * the caller of register.
     */
    private static class ExpirationCheckHandler extends Handler {
        private static final int MSG_NEXT_EXPIRATION_CHECK = 256;
        private final CallbackManager manager;
        private final long expiredInMillis;
        private final HandlerThread thread;
        /**
         * Volatile because release writes it while notifyNextCheck and handleMessage read it,
         * possibly from other threads.
         */
        private volatile boolean running = true;
        ExpirationCheckHandler(CallbackManager manager, HandlerThread thread, long expiredInMillis) {
            super(thread.getLooper());
            this.manager = manager;
            this.expiredInMillis = expiredInMillis;
            this.thread = thread;
        }

        @Override
        public void handleMessage(Message msg) {
            if (!running) return;   //no more handler messages after release called
            super.handleMessage(msg);
            if (msg.what == MSG_NEXT_EXPIRATION_CHECK) {
                manager.checkExpired();
            }
        }

        /**
         * The delay equals the expiry window. A wrap registered when the check was scheduled has
         * aged exactly that long when it runs, and expired() needs strictly more, so it can
         * survive until a follow-up check.
         */
        void nextCheck() {
            sendEmptyMessageDelayed(MSG_NEXT_EXPIRATION_CHECK, expiredInMillis);
        }

        /**
         * Clearing running first makes a message already being dispatched return early. quit then
         * ends the looper so the thread finishes.
         */
        void release() {
            try {
                running = false;
                removeCallbacksAndMessages(null); //drop all pending checks
                thread.quit();
            } catch (Exception e) {
                LOG.error("{}", Throwables.getStackTraceAsString(e));
            }
        }
    }

    private static class CallbackWrap<Callback, Identifier> {
        final Callback callback;
        final Identifier id;
        final long timestamp;
        final long expiredInMillis;

        CallbackWrap(Callback callback, Identifier id, long expiredInMillis){
            this.callback = callback;
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.expiredInMillis = expiredInMillis;
        }

        /**
         * Strictly greater: timestamp 1000 and window 15000 give not expired at 16000 and expired
         * at 16001.
         */
        boolean expired() {
            return System.currentTimeMillis() - timestamp > expiredInMillis;
        }
        <Result> boolean match(Result result, Matcher<Callback, Identifier, Result> matcher) {
            return matcher.match(id, result);
        }
    }

    /**
     * One helper per type. Its list is guarded by a fair read-write lock, where scans take the
     * read lock and adds or removals take the write lock.
     */
    private static class CallbackHelper<Callback, Type, Identifier, Result> {
        final Type type;
        final List<CallbackWrap<Callback, Identifier>> list = new ArrayList<>();
        final ReadWriteLock lock = new ReentrantReadWriteLock(true);
        CallbackHelper(Type type) {
            this.type = type;
        }

        public void add(CallbackWrap<Callback, Identifier> wrap) {
            lock.writeLock().lock();
            try {
                list.add(wrap);
            } finally {
                lock.writeLock().unlock();
            }
        }

        /**
         * Starts a new unpooled thread per callback, named from the identifier, so a slow Matcher
         * method does not block the scan.
         */
        void run(String threadName, Runnable runnable) {
            new Thread(runnable, threadName).start();
        }

        /**
         * Scans under the read lock and removes under the write lock. The read lock is released
         * first because a ReentrantReadWriteLock cannot upgrade a held read lock, and trying would
         * block forever.
         */
        void handleResult(Matcher<Callback, Identifier, Result> resultMatcher, Result result) {
            final List<CallbackWrap> toBeRemoved = new ArrayList<>(); //expired and matched items should be removed
            lock.readLock().lock();
            try {
                for (CallbackWrap<Callback, Identifier> cb : list) {
                    if (cb == null) continue;
                    final Identifier identifier = cb.id;

                    // Expiry is tested before matching, so an expired wrap that would match gets
                    // doOnTimeout and not the result.
                    if (cb.expired()) {
                        toBeRemoved.add(cb);
                        LOG.debug("{}: remove expired callback:{}", type, identifier);
                        run(identifier + "-timeout", () ->
                                resultMatcher.doOnTimeout(cb.callback, identifier));
                        continue;
                    }

                    if(cb.match(result, resultMatcher)) {
                        run(identifier + "-match", () ->
                                resultMatcher.doIfMatch(cb.callback, result));
                        toBeRemoved.add(cb);
                    } else {
                        LOG.warn("{}: ignore unexpired and not matched callback:{}", type, identifier);
                    }
                }
                toBeRemoved.add(null); //also drop null entries
            } finally {
                lock.readLock().unlock();
            }

            lock.writeLock().lock();
            try {
                // CallbackWrap keeps Object equality, so removal is by identity.
                list.removeAll(toBeRemoved);
            } finally {
                lock.writeLock().unlock();
            }
        }

        /**
         * Returns true when no live wrap was found, which includes an empty list or one holding
         * only nulls.
         */
        boolean checkExpired(Matcher<Callback, Identifier, Result> resultMatcher) {
            final List<CallbackWrap> toBeRemoved = new ArrayList<>(); //expired item should be removed
            boolean allExpired = true;

            lock.readLock().lock();
            try {
                for (CallbackWrap<Callback, Identifier> cb : list) {
                    if (cb == null) {
                        LOG.debug("{}: ignore null wrapper", type);
                        continue;
                    }

                    final Identifier identifier = cb.id;
                    if (cb.expired()) {
                        LOG.debug("{}: remove expired callback:{}", type, identifier);
                        run(identifier + "-timeout", () ->
                                resultMatcher.doOnTimeout(cb.callback, identifier));
                        toBeRemoved.add(cb);
                        continue;
                    }

                    LOG.debug("{}: ignore unexpired callback:{}", type, identifier);
                    allExpired = false;
                }

                toBeRemoved.add(null); //also drop null entries
            } finally {
                lock.readLock().unlock();
            }

            lock.writeLock().lock();
            try {
                list.removeAll(toBeRemoved);
            } finally {
                lock.writeLock().unlock();
            }
            return allExpired;
        }
    }
}
