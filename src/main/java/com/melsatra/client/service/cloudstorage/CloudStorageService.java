/*
 * Cloud storage access for one device: batch download of recordings in a time range, and playback
 * through a stream. download() lists objects from the device's doorbell bucket with the browser
 * from createBrowser, wraps each in a DownloadRequest and starts them all. A
 * BatchDownloadEventHandler folds the per-object events into one callback. play() starts a
 * CvrStream on a new thread after loading libraries, and resume, pause and stop forward to that
 * same stream.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.utils.ReferenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CloudStorageService implements INvCloudStorage {
    private static final Logger LOG = LoggerFactory.getLogger("CloudStorageService");

    private final Stream  stream;
    /**
     * Weak, so this service does not keep the context alive; play() reads it through
     * ReferenceUtils when its thread runs.
     */
    private final WeakReference<Context> contextRef;
    private final NVLocalDeviceNode device;

    public CloudStorageService(Context context, NVLocalDeviceNode device) {
        this.contextRef = new WeakReference<>(context);
        this.device = device;
        this.stream = createStream(context, device);
    }

    /**
     * Lists at most 80 objects for the time range, then either reports an error at once when none
     * are found or starts downloading all of them. The browser is returned in both cases, so the
     * caller can cancel or release it.
     */
    @Override
    public Browser download(long startTimeMills, long endTimeMills, DownloadCallback callback) throws Exception {
        ObjectListRequest list = createObjectListRequest(device, startTimeMills, endTimeMills);
        Browser browser = createBrowser(device);
        ObjectListResponse response = browser.listObjects(list, 80);

        List<DownloadRequest<CloudStorageObject>> requests = new ArrayList<>();
        // Raw types: each listed item is cast to CloudStorageObject and wrapped in its own
        // request.
        for (Object object : response.getContent()) {
            DownloadRequest request = new DownloadRequest().withObject((CloudStorageObject) object);
            requests.add(request);
        }

        // An empty listing calls onError synchronously, before download() returns.
        if (requests.isEmpty()) {
            String message = String.format(Locale.ENGLISH, "The media file is out of date now (%d, %d)", startTimeMills, endTimeMills);
            callback.onError(new Throwable(message));
        }
        else {
            // The listener is set before downloadAll, so it is in place before any task starts.
            browser.setDownloadListener(new BatchDownloadEventHandler(browser, requests, callback));
            browser.downloadAll(requests);
        }

        return browser;
    }

    /**
     * Returns at once; library loading, callback setup and stream start run on a new named thread,
     * in that order.
     */
    @Override
    public void play(long startTimeMills, long endTimeMills, INvCameraServiceCallback callback) {
        String serialNumber = this.device.getSerialNumber();
        // The thread name joins the serial number's first 3 characters and everything from its
        // 14th character on with the current time modulo 10000; for example, a time ending in
        // 123456 gives suffix 3456.
        String shortSerialNumber =  serialNumber.substring(0, 3) + serialNumber.substring(13);
        String threadName = "S3Playback-" + shortSerialNumber + "-" + (System.currentTimeMillis() % 10000);

        Thread thread = new Thread(() -> {
            NvManagers
                    .checkIfUpdate(ReferenceUtils.get(contextRef))
                    .loadLibs();
            this.stream.setCameraServiceCallback(callback);
            this.stream.start(startTimeMills, endTimeMills);
        }, threadName);
        thread.start();

    }

    @Override
    public void resume() {
        this.stream.resume();
    }

    @Override
    public void pause() {
        this.stream.pause();
    }

    @Override
    public void stop() {
        this.stream.stop();
    }

    static Browser createBrowser(NVLocalDeviceNode node) {
        return new S3Browser(node, 2);
    }

    private Stream createStream(Context context, NVLocalDeviceNode node) {
        return new CvrStream(context, node);
    }

    /**
     * Both list request builders produce the same NVT3 request, so listings use the doorbell
     * bucket name as the URL.
     */
    static ObjectListRequest createObjectListRequest(NVLocalDeviceNode node, long startTimeMills, long endTimeMills) {
        ObjectType type = ObjectType.NVT3;
        String url = generateUrl(node, type);
        return new ObjectListRequest(node).withType(type).withUrl(url).withTimePeriod(startTimeMills, endTimeMills);
    }

    static ObjectListRequest createCvrListRequest(NVLocalDeviceNode node, long startTimeMills, long endTimeMills) {
        ObjectType type = ObjectType.NVT3;
        String url = generateUrl(node, type);
        return new ObjectListRequest(node).withType(type).withUrl(url).withTimePeriod(startTimeMills, endTimeMills);
    }

    /**
     * IMAGE maps to the motion bucket; NVT3 and any other type map to the doorbell bucket.
     */
    private static String generateUrl(NVLocalDeviceNode node, ObjectType type) {
        switch (type) {
            case IMAGE:
                return node.getMotionBucket();
            case NVT3:
            default:
                return node.getDoorBellBucket();
        }

    }

    /**
     * Aggregates events from every request of one batch into progress, completion or error calls
     * on a single DownloadCallback. The handler method is synchronized, so events arriving from
     * several tasks update the counters and maps consistently.
     */
    private static class BatchDownloadEventHandler implements DownloadEventListener<CloudStorageObject> {
        List<DownloadRequest<CloudStorageObject>> requests;
        Browser                                   browser;
        DownloadCallback                          callback;
        /**
         * Last reported cache path and byte count per object identity; a later event for the same
         * identity replaces the earlier one.
         */
        Map<String, String>                       pathMap          = new HashMap<>();
        Map<String, Long>                         receivedBytesMap = new HashMap<>();
        int                                       failed     = 0;
        int                                       completed  = 0;
        long                                      totalSize;

        private BatchDownloadEventHandler(Browser browser,
                                          List<DownloadRequest<CloudStorageObject>> requests,
                                          DownloadCallback callback) {
            this.requests = requests;
            this.browser  = browser;
            this.callback = callback;

            // Every identity starts at 0 bytes, so progress counts objects that have not reported
            // yet; totalSize sums the sizes.
            for (DownloadRequest<CloudStorageObject> r : requests) {
                receivedBytesMap.put(r.getIdentity(), 0L);
                totalSize += CloudStorageUtils.getSizeNotNull(r);
            }
            // Clamped to 1 so the percent calculation cannot divide by zero when all sizes are 0.
            totalSize = Math.max(1, totalSize);
        }

        @Override
        public synchronized void onDownloadEvent(DownloadEvent<CloudStorageObject> event) {
            DownloadState state = event.getState();
            String identity = event.getObject().getIdentity();
            pathMap.put(identity, event.getPath());
            long receivedBytes = event.getBytesReceived();
            // Only COMPLETED and FAILED count toward the finish; START, PROGRESS_UPDATE and
            // CANCELLED only update bytes and path.
            switch (state) {
                case COMPLETED:
                    ++this.completed;
                    break;
                case FAILED:
                    ++this.failed;
                    break;
                default:
                    break;
            }
            receivedBytesMap.put(identity, receivedBytes);

            int total = this.requests.size();
            LOG.debug("state:{}, id:{}, completed:{}, failed:{}, requests:{}", state, identity, completed, failed, total);

            if (this.callback == null) {
                return;
            }

            // The batch ends when every request has completed or failed. Any failure turns the
            // whole batch into one error; otherwise all cache paths are passed on in HashMap
            // order.
            if (this.completed + this.failed == total) {
                if (this.failed == 0) {
                    Collection<String> pathCollection = pathMap.values();
                    ArrayList<String> pathArray = new ArrayList<>(pathCollection);
                    this.callback.onComplete(pathArray);
                } else {
                    String message = String.format(Locale.getDefault(), "Failed with completed=%d, failed=%d", completed, failed);
                    this.callback.onError(new Throwable(message));
                }
            } else {
                // Percent is the sum of each object's latest count over the total size; for
                // example, objects of 3000 and 1000 bytes with 1000 received each give 2000 * 100
                // / 4000 = 50.
                long totalReceivedBytes = 0;
                for (Long received : receivedBytesMap.values()) {
                    totalReceivedBytes += received;
                }
                long percent = (totalReceivedBytes * 100L) / totalSize;
                LOG.debug("progress:{}", percent);
                this.callback.onProgress((int) percent);
            }
        }
    }
}
