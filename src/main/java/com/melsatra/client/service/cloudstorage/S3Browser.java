/*
 * Lists a device's stored objects for a time window and passes download work to one S3Downloader.
 * listObjects builds an S3 client for the device, widens the request's start, lists keys under an
 * owner/serial prefix, sorts them by the timestamp parsed from each key and keeps the run of
 * objects that covers the original window. The download, cancel and release methods all delegate
 * to the downloader made in the constructor, which holds the event listener and the queued
 * requests.
 */
package com.melsatra.client.service.cloudstorage;

import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.CompareUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class S3Browser implements Browser<S3Object> {

    private static final Logger LOG = LoggerFactory.getLogger("S3Browser");

    /**
     * Gives the S3 client and the owner name and serial number used in key prefixes, and is passed
     * on to the downloader.
     */
    private NVLocalDeviceNode device;

    private S3Downloader downloader;

    S3Browser(NVLocalDeviceNode device, int downloadThreadCount) {
        this.device = device;
        downloader = new S3Downloader(device, downloadThreadCount);
    }

    @Override
    public void setDownloadListener(DownloadEventListener<S3Object> listener) {
        downloader.setDownloadEventListener(listener);
    }

    @Override
    public ObjectListResponse<S3Object> listObjects(ObjectListRequest request, int maxObjectCount) throws Exception {
        AmazonS3Client amazonS3Client = AmazonUtils.createAmazonS3Client(device);

        // The original bounds are saved before the request is widened, so filtering below uses the
        // unwidened window while the listing is built from the request after widening.
        final long startTimeMills = request.getStartTimeMills();
        final long endTimeMills   = request.getEndTimeMills();

        // widen the lookup window by 5 minutes so the object covering the start time is listed too
        request.withTimePeriod(startTimeMills - 5 * 60 * 1000L, endTimeMills);

        ListObjectsV2Result result = amazonS3Client.listObjectsV2(createListObjectRequest(request, maxObjectCount));
        List<S3Object> objects;
        if (result == null) {
            objects = Collections.emptyList();
        } else {
            objects = S3Object.from(result.getObjectSummaries(), false);
        }

        // Sorting by key timestamp lets the loop decide membership from each object and its
        // successor.
        Collections.sort(objects, (o1, o2) -> CompareUtils.compareLong(o1.getTimestamp(), o2.getTimestamp()));
        List<S3Object> filtered = new ArrayList<>();

        // once the range has been entered, every following object is kept until the end is reached
        boolean isInRange = false;
        boolean isEndOfRange;
        boolean isLastEle;
        // Example with objects at 100, 200, 300 and 400 and a window from 250 to 350: 100 is
        // skipped, 200 enters the range because 250 lies between 200 and 300, 300 is kept, and the
        // loop stops because 350 comes before 400, giving 200 and 300.
        for (int i = 0, size = objects.size(); i < size; ++i) {
            final S3Object current = objects.get(i);
            final long tsCurrent = current.getTimestamp();
            isLastEle = i == size - 1;
            // The last object has no successor, so it is kept whenever it is not past the end,
            // whether or not the range was entered.
            if (isLastEle) {
                if (tsCurrent <= endTimeMills) {
                    filtered.add(current);
                }
                break;
            }

            final S3Object next  = objects.get(i + 1);
            final long tsNext = next.getTimestamp();
            isInRange  = isInRange
                    || (tsCurrent <= startTimeMills && startTimeMills <= tsNext)
                    || (startTimeMills <= tsCurrent && tsCurrent <= endTimeMills);
            if (isInRange) {
                filtered.add(current);
            }

            isEndOfRange = tsCurrent > endTimeMills;
            // Stops at the last object at or before the end, or at one already past it.
            if ((tsCurrent <= endTimeMills && endTimeMills < tsNext) || isEndOfRange) {
                break;
            }
        }

        ObjectListResponse<S3Object> response = new ObjectListResponse<>(filtered);
        LOG.debug("object list after filtered: {} -> {}", objects.size(), filtered.size());
        return response;
    }

    @Override
    public InputStream execute(DownloadRequest<S3Object> request) throws IOException {
        return downloader.execute(request);
    }

    @Override
    public void download(DownloadRequest<S3Object> request) {
        downloader.addRequest(request);
    }

    @Override
    public void downloadAll(List<DownloadRequest<S3Object>> reqs) {
        downloader.addRequests(reqs);
    }

    @Override
    public void cancelAll() {
        // Clearing the listener first makes the downloader drop events from tasks being stopped.
        downloader.setDownloadEventListener(null);
        downloader.removeAllRequests();
    }

    @Override
    public void release() {
        cancelAll();
    }

    /**
     * Lists keys under owner/serial/ that sort after that prefix plus the start timestamp, one
     * level deep because of the slash delimiter.
     */
    private ListObjectsV2Request createListObjectRequest(ObjectListRequest req, int maxKeys) {
        String url        = req.getUrl();
        long   timestamp  = req.getStartTimeMills();
        String deviceId   = device.getOwnerName();
        String deviceSN   = device.getSerialNumber();

        String prefix     = String.format("%s/%s/", deviceId, deviceSN);
        String startAfter = String.format(Locale.US, "%s%d", prefix, timestamp);
        // A zero or negative limit becomes 1.
        int    maxKeyCount = Math.max(1, maxKeys);
        
        return new ListObjectsV2Request()
                .withBucketName(url)
                .withPrefix(prefix)
                .withStartAfter(startAfter)
                .withMaxKeys(maxKeyCount)
                .withDelimiter("/");
    }

}
