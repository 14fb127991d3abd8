/*
 * Queues downloads of continuous video recording objects for one device on a thread pool, keeping
 * at most one tracked task per object identity in futureMap. addRequest cancels any earlier task
 * for the same identity, then submits a job that runs the cache clean task and then the object
 * download task; each job removes its own map entry when it ends. Download tasks report events to
 * a weakly held internal listener, which forwards them to the external listener, if one is set.
 * execute skips the pool and returns a stream on the caller's thread.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecording;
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

class CvrDownloader implements Downloader<DeviceContinuousVideoRecording> {
    private final static Logger                                       LOG                  = LoggerFactory.getLogger("CvrDownloader");
    private final        ExecutorService                              executor;
    private final        NVLocalDeviceNode                            device;
    /**
     * Maps object identity to its pending or running job; every access locks on the map itself,
     * from callers and from pool jobs alike.
     */
    private final        Map<String, Future<?>>                       futureMap            = new HashMap<>();
    private final        InternalEventListener                        internalEventListener= new InternalEventListener(this);
    private              DownloadEventListener<DeviceContinuousVideoRecording> externalEventListener;
    private final        S3CacheCleanTask                             clearTask;

    CvrDownloader(NVLocalDeviceNode device, int downloadThreadNum) {
        this.device = device;
        this.executor = ThreadPoolUtils.buildExecutor(downloadThreadNum);
        this.clearTask = new S3CacheCleanTask(device.getCloudStorageCacheDir());
    }

    @Override
    public void setDownloadEventListener(DownloadEventListener<DeviceContinuousVideoRecording> listener) {
        this.externalEventListener = listener;
    }

    @Override
    public void addRequest(DownloadRequest<DeviceContinuousVideoRecording> request) {
        synchronized (futureMap) {
            // The lock is reentrant, so this cancels a previous job for the same identity, and
            // resubmitting replaces that job instead of running two.
            removeRequest(request);

            final String identify = request.getObject().getIdentity();
            // Holds the job's own Future so the finally block can check that the map still points
            // at this job; without it, a finished old job could remove the entry of a newer job
            // with the same identity.
            final Future<?>[] self = new Future<?>[1];
            final Future<?> future = executor.submit(() -> {
                try {
                    // Cache cleaning runs on the pool thread before every download, not once per
                    // downloader.
                    clearTask.run();
                    new CloudStorageObjectDownloadTask<>(device, request, internalEventListener).run();
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                } finally {
                    synchronized (futureMap) {
                        // This lock waits until addRequest releases it, so self[0] is already
                        // assigned when it is read here.
                        if (futureMap.get(identify) == self[0]) {
                            futureMap.remove(identify);
                        }
                    }
                }
            });

            self[0] = future;
            futureMap.put(identify, future);
        }
    }

    @Override
    public void addRequests(List<DownloadRequest<DeviceContinuousVideoRecording>> requests) {
        for(DownloadRequest<DeviceContinuousVideoRecording> request: requests) {
            addRequest(request);
        }
    }

    @Override
    public InputStream execute(DownloadRequest<DeviceContinuousVideoRecording> request) throws IOException {
        // Runs on the caller's thread and is never put in futureMap, so removeRequest and release
        // cannot cancel it.
        return new CloudStorageObjectDownloadTask<>(device, request, internalEventListener).getInputStream();
    }

    @Override
    public void removeRequest(DownloadRequest<DeviceContinuousVideoRecording> request) {
        synchronized (futureMap) {
            final String identify = request.getObject().getIdentity();
            final Future<?> future = futureMap.remove(identify);
            if(future != null) {
                // cancel(true) interrupts a running job; the job's finally block then finds no
                // matching entry and leaves the map alone.
                future.cancel(true);
            }
        }
    }

    @Override
    public void removeAllRequests() {
        synchronized (futureMap) {
            final Iterator<Map.Entry<String, Future<?>>> it = futureMap.entrySet().iterator();
            while(it.hasNext()) {
                final Map.Entry<String, Future<?>> entry = it.next();
                // Entries with no Future are removed without a cancel.
                if(entry == null || entry.getValue() == null) {
                    it.remove();
                } else {
                    it.remove();
                    final Future<?> future = entry.getValue();
                    try {
                        future.cancel(true);
                    } catch (Exception e) {
                        LOG.error(Throwables.getStackTraceAsString(e));
                    }
                }
            }
        }
    }


    @Override
    public void release() {
        removeAllRequests();
    }

    /**
     * Holds the downloader weakly, so the listener given to download tasks does not by itself keep
     * the downloader reachable; events that arrive after the downloader is collected are dropped
     * with a warning.
     */
    private static class InternalEventListener implements S3DownloadEventListener<DeviceContinuousVideoRecording> {
        private final WeakReference<CvrDownloader> reference;

        InternalEventListener(CvrDownloader downloader) {
            this.reference = new WeakReference<>(downloader);
        }

        @Override
        public void onDownloadEvent(DownloadEvent<DeviceContinuousVideoRecording> event) {
            final CvrDownloader downloader = reference.get();
            if(downloader == null) {
                LOG.warn("downloader null!");
                return;
            }
            if(downloader.externalEventListener == null) {
                LOG.warn("event listener null!");
                return;
            }
            downloader.externalEventListener.onDownloadEvent(event);
        }
    }
}
