/*
 * Runs S3 object downloads on an executor built for the given thread count, keeping the future of
 * each queued download under the object's identity. Queuing the same object again cancels the
 * earlier download, and each finished task removes only its own entry. Every queued download first
 * runs the shared cache cleaner, then a download task whose events pass through
 * InternalEventListener to whichever external listener is set at that moment. execute instead
 * builds a task and returns its stream to the caller without queuing it.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.thread.ThreadPoolUtils;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class S3Downloader implements Downloader<S3Object> {

    private static final Logger LOG = LoggerFactory.getLogger("S3Downloader");

    private final NVLocalDeviceNode device;
    private final ExecutorService executor;
    private DownloadEventListener<S3Object> externalEventListener;
    /**
     * Maps object identity to the future of its queued download; guarded by synchronizing on the
     * map itself.
     */
    private final Map<String, Future<?>> futureMap = new HashMap<>();
    /**
     * Shared cache cleaner run before every queued download; it limits itself to one sweep per
     * interval.
     */
    private final S3CacheCleanTask clearTask;
    private final InternalEventListener internalEventListener = new InternalEventListener(this);

    S3Downloader(NVLocalDeviceNode device, int downloadThreadCount) {
        this.device   = device;
        this.executor = ThreadPoolUtils.buildExecutor(downloadThreadCount);
		this.clearTask = new S3CacheCleanTask(device.getCloudStorageCacheDir());
    }

    @Override
    public void setDownloadEventListener(DownloadEventListener<S3Object> listener) {
        externalEventListener = listener;
    }

    @Override
    public void addRequest(DownloadRequest<S3Object> req) {
        // Re-queuing an object cancels its earlier download, so one task per identity is tracked.
        synchronized (futureMap) {
            removeRequest(req);
            final String identity = req.getObject().getIdentity();
            // The task cannot see its own future at submit time, so it reads it from this array,
            // filled after submit.
            final Future<?>[] self = new Future<?>[1];
            Future<?> future = executor.submit(() -> {
                try {
                    clearTask.run();
                    CloudStorageObjectDownloadTask<S3Object> task = new CloudStorageObjectDownloadTask<>(device, req, internalEventListener);
                    task.run();
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                } finally {
                    // This waits for the lock held by addRequest, so self[0] and the map entry are
                    // set first; the identity check keeps a replaced task from removing its
                    // successor's entry.
                    synchronized (futureMap) {
                        if (futureMap.get(identity) == self[0]) {
                            futureMap.remove(identity);
                        }
                    }
                }
            });

            self[0] = future;
            futureMap.put(identity, future);
        }
    }

    @Override
    public void addRequests(List<DownloadRequest<S3Object>> reqs) {
        for (DownloadRequest<S3Object> req : reqs) {
            addRequest(req);
        }
    }

    @Override
    public InputStream execute(DownloadRequest<S3Object> req) throws IOException {
        // Runs on the caller's thread and is not tracked in the map, so removeAllRequests does not
        // cancel it.
        CloudStorageObjectDownloadTask<S3Object> task = new CloudStorageObjectDownloadTask<>(device, req, internalEventListener);
        return task.getInputStream();
    }

    @Override
    public void removeRequest(DownloadRequest<S3Object> req) {
        synchronized (futureMap) {
            final String identity = req.getObject().getIdentity();
            Future<?> future = futureMap.remove(identity);
            if (future != null) {
                // cancel(true) also interrupts a task already running.
                future.cancel(true);
            }
        }
    }

    @Override
    public void removeAllRequests() {
        synchronized (futureMap) {
            Iterator<Map.Entry<String, Future<?>>> iterator = futureMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Future<?>> next = iterator.next();
                if (next == null || next.getValue() == null) {
                    iterator.remove();
                    continue;
                }

                iterator.remove();
                Future<?> future = next.getValue();
                try {
                    // Failures are logged so the remaining futures are still cancelled.
                    future.cancel(true);
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

    @Override
    public void release() {
        removeAllRequests();
    }

    private static class InternalEventListener implements S3DownloadEventListener<S3Object> {

        /**
         * Held weakly so tasks holding this listener do not keep the downloader reachable; events
         * after it is collected, or while no external listener is set, are dropped with a warning.
         */
        private final WeakReference<S3Downloader> reference;

        InternalEventListener(S3Downloader downloader) {
            this.reference = new WeakReference<>(downloader);
        }

        @Override
        public void onDownloadEvent(DownloadEvent<S3Object> event) {
            S3Downloader downloader = reference.get();
            if (downloader == null) {
                LOG.warn("downloader null!");
                return;
            }

            if (downloader.externalEventListener == null) {
                LOG.warn("event listener null!");
                return;
            }

            downloader.externalEventListener.onDownloadEvent(event);
        }

    }
}
