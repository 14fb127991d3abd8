/*
 * Lists continuous video recordings stored under a device's owner and serial prefix in S3, and
 * downloads them through a CvrDownloader. listObjects fetches one page of keys near the requested
 * range and turns each into a recording timed from its key. It then sorts them by time and keeps
 * only the recordings that overlap the range. Download, listener and cancel calls are all
 * forwarded to the downloader created in the constructor.
 */
package com.melsatra.client.service.cloudstorage;

import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecording;
import com.melsatra.client.utils.CompareUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CvrBrowser implements Browser<DeviceContinuousVideoRecording> {
    private static final Logger LOG = LoggerFactory.getLogger("CvrBrowser");

    private CvrDownloader downloader;
    private NVLocalDeviceNode device;

    CvrBrowser(NVLocalDeviceNode device, int maxTasks) {
        this.device = device;
        this.downloader = new CvrDownloader(device, maxTasks);
    }

    @Override
    public void setDownloadListener(DownloadEventListener<DeviceContinuousVideoRecording> listener) {
        this.downloader.setDownloadEventListener(listener);
    }

    @Override
    public ObjectListResponse<DeviceContinuousVideoRecording> listObjects(ObjectListRequest request, int maxSize) throws Exception {
        List<DeviceContinuousVideoRecording> list;

        // A new S3 client is created for each listing.
        AmazonS3Client s3Client = AmazonUtils.createAmazonS3Client(this.device);
        long startTimeMills = request.getStartTimeMills();
        long endTimeMills = request.getEndTimeMills();

        // The listing starts 5 minutes (300000 ms) before the range, so a recording that began
        // before the range but still covers its start is listed.
        ListObjectsV2Request clientQuery = createListObjectRequest(request, maxSize);
        ListObjectsV2Result listObjectsV2Result = s3Client.listObjectsV2(clientQuery);

        // A null result is treated as an empty listing.
        if (listObjectsV2Result == null) {
            list = Collections.emptyList();
        } else {
            // Each key becomes a recording at "s3://bucket/key", starting at the time its name holds.
            list = new ArrayList<>();
            for (S3ObjectSummary summary : listObjectsV2Result.getObjectSummaries()) {
                DeviceContinuousVideoRecording r = new DeviceContinuousVideoRecording();
                r.url = String.format("s3://%s/%s", clientQuery.getBucketName(), summary.getKey());
                r.size = summary.getSize();
                r.timestamp = NVTFileUtils.parseTimestamp(summary.getKey());
                list.add(r);
            }
        }

        // Sorted by timestamp so each recording can be taken to run until the next one starts.
        Collections.sort(list, (l, r) -> {
            long t1 = l.getTimestamp();
            long t2 = r.getTimestamp();
            return CompareUtils.compareLong(t1, t2);
        });

        // A recording spans from its timestamp to the next one's, and it is kept if that span
        // contains the start time or it starts inside the range. For example, timestamps 100, 200,
        // 300 and 400 with range 150 to 320 keep 100, 200 and 300, stopping at 300 because 320
        // falls before 400.
        List<DeviceContinuousVideoRecording> result = new ArrayList<>();
        int finalSize = list.size();
        for (int i = 0; i < finalSize; i++) {
            DeviceContinuousVideoRecording r = list.get(i);

            long start = r.getTimestamp();
            // The last recording has no successor, so it is kept whenever it starts no later than
            // the end time.
            if (i == finalSize - 1) {
                if (start <= endTimeMills) {
                    result.add(r);
                }
                break;
            }
            long stop = list.get(i + 1).getTimestamp();

            boolean match = ((start <= startTimeMills && startTimeMills <= stop)  ||
                    (startTimeMills <= start && start <= endTimeMills));
            if (match) {
                result.add(r);
            }

            // Stops once a recording covers the end time or starts after it, since later ones
            // start even later.
            if ((start <= endTimeMills && endTimeMills < stop) || start > endTimeMills) {
                break;
            }
        }

        ObjectListResponse<DeviceContinuousVideoRecording> response = new ObjectListResponse<>(result);
        LOG.info("CVR.listObjects(after filtered): {} -> {}", list.size(), result.size());
        return response;
    }

    @Override
    public InputStream execute(DownloadRequest<DeviceContinuousVideoRecording> request) throws IOException {
        return this.downloader.execute(request);
    }

    @Override
    public void download(DownloadRequest<DeviceContinuousVideoRecording> request) {
        this.downloader.addRequest(request);
    }

    @Override
    public void downloadAll(List<DownloadRequest<DeviceContinuousVideoRecording>> requests) {
        this.downloader.addRequests(requests);
    }

    /**
     * Detaches the listener first, then removes all requests; release() only calls this.
     */
    @Override
    public void cancelAll() {
        this.downloader.setDownloadEventListener(null);
        this.downloader.removeAllRequests();
    }

    @Override
    public void release() {
        this.cancelAll();
    }

    /**
     * Builds a ListObjectsV2 query over "owner/serial/" keys. S3 returns only keys that sort after
     * the prefix followed by the start time minus 300000, at most maxSize of them (at least 1),
     * and the "/" delimiter leaves keys in deeper folders out of the object summaries.
     */
    private ListObjectsV2Request createListObjectRequest(ObjectListRequest request, int maxSize) {
        String ownerName = device.getOwnerName();
        String serialNumber = device.getSerialNumber();
        long start;

        start = request.getStartTimeMills() - 300000L;
        String bucket = request.getUrl();
        String prefix = String.format("%s/%s/", ownerName, serialNumber);
        String startAfter = String.format(Locale.US, "%s%d", prefix, start);
        maxSize = Math.max(1, maxSize);

        return new ListObjectsV2Request()
                .withBucketName(bucket)
                .withPrefix(prefix)
                .withStartAfter(startAfter)
                .withMaxKeys(maxSize)
                .withDelimiter("/");
    }
}
