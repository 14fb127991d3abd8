/*
 * Android Handler base that passes messages to a subclass only while its owning AbsNvS3Thread is
 * still reachable and marked running. The owner is held weakly, so the handler does not keep it
 * alive. Messages that arrive after the owner is collected or stopped are logged and dropped.
 */
package com.melsatra.client.service.cloudstorage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbsNvS3Handler<T extends AbsNvS3Thread> extends Handler {
    private final static Logger LOG = LoggerFactory.getLogger(AbsNvS3Handler.class.getSimpleName());
    private final WeakReference<T> reference;

    AbsNvS3Handler(T owner, Looper looper) {
        super(looper);
        this.reference = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T thread = reference.get();
        if (thread == null) {
            LOG.warn("instance null!");
            return;
        } else if (!thread.isRunning()) {
            LOG.warn("thread interrupted!");
            return;
        }
        handleMessage(thread, msg);
    }

    protected abstract void handleMessage(T owner, Message msg);

    protected void clearAllTasks() {
        // A null token removes every pending callback and message posted to this handler.
        removeCallbacksAndMessages(null);
    }
}
