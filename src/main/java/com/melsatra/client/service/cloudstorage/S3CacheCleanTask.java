package com.melsatra.client.service.cloudstorage;

import com.google.common.base.Throwables;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class S3CacheCleanTask implements Runnable {

    private static final long CACHE_CLEAR_INTERVAL = 8 * 60 * 1000L;
    private static final long MAX_CACHE_SIZE       = (1L << 20) * 120; // 120MB
    private static final Logger LOG = LoggerFactory.getLogger("S3CacheCleanTask");

    private String cacheRoot;
    private long timestampLastClearCache;

    public S3CacheCleanTask(String cacheRoot) {
        this.cacheRoot    = cacheRoot;
    }

    @Override
    public void run() {
        long curr = System.currentTimeMillis();
        // Runs at most once every 8 minutes. The absolute value also throttles when the clock
        // moves backwards. The first call passes because the field starts at 0.
        synchronized (this) {
            if (Math.abs(curr - timestampLastClearCache) <= CACHE_CLEAR_INTERVAL) {
                return;
            }

            // Set before the root check, so a missing root is also checked only once per interval.
            timestampLastClearCache = curr;
        }
        if (StringUtils.isNullOrEmpty(cacheRoot)) {
            return;
        }

        File root = new File(cacheRoot);
        long requiredFreeSpace = MAX_CACHE_SIZE / 2;
        if (root.exists() && root.isDirectory()) {
            // start 15 days back and move the cut-off forward in half-day steps
            long before           = curr - 15 * 24 * 60 * 60 * 1000L;
            long sizeInUsed       = FileUtils.calcDirectorySize(root);
            long deleted          = 0L;
            long totalDeleted     = 0L;
            LOG.info("sizeInUsed:{}, expectedRemainingSpace:{}", sizeInUsed, requiredFreeSpace);

            // Runs only when usage is at least 120 MB, and goes on until at most 60 MB would
            // remain or the cut-off reaches 12 hours before now. Example: 150 MB used means at
            // least 90 MB is removed. 15 days in 12-hour steps is at most 29 passes.
            while (sizeInUsed >= MAX_CACHE_SIZE
                    && sizeInUsed - totalDeleted > requiredFreeSpace
                    && before + 12 * 60 * 60 * 1000L < curr) {
                // The first cut-off is 14.5 days back, and the last one is 12 hours back.
                before += 12 * 60 * 60 * 1000L;
                try {
                    deleted       = FileUtils.deleteFilesBefore(root, before);
                    totalDeleted += deleted;
                    final String dateStr = DateFormat.getDateTimeInstance().format(new Date(before));
                    LOG.debug("deleted:{}, totalDeleted:{}, curr:{}, before({}, {})", deleted, totalDeleted, curr, before, dateStr);
                } catch (Exception e) {
                    // A failed step is logged, and the loop goes on with the next later cut-off.
                    LOG.error("deleted:{}, totalDeleted:{}, curr:{}, before:{}, err:{}",
                            deleted, totalDeleted, curr, before, Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

}
