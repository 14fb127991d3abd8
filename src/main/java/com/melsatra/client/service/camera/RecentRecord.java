/*
 * Follows playback frame timestamps and reports large jumps between frames through the callback.
 * Nothing is compared until the first key frame arrives. A key frame that jumps by 30 minutes or
 * more raises an event, blocking and pausing the service for cloud recordings. Any other jump of 5
 * minutes or more raises a non-blocking event. The service center is held weakly, so this tracker
 * does not keep it alive.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.service.camera.event.NvCameraServiceRecentRecordEvent;
import com.melsatra.client.utils.NvDateTimeUtils;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecentRecord {

    public interface Callback {
        void onRecentlyRecord(NvCameraServiceRecentRecordEvent event);
    }

    private static final long RECENTLY_RECORD_AUTO_SEEK  = 300000L; // 5 * 60 * 1000;
    private static final long RECENTLY_RECORD_AUTO_BLOCK = 1800000L; // 30 * 60 * 1000;
    private static final Logger LOG = LoggerFactory.getLogger(RecentRecord.class.getSimpleName());

    private final WeakReference<NvCameraServiceCenter> serviceRef;
    private final long startTime;
    private final Callback callback;
    private boolean    gotFirstFramePts = false;
    /**
     * Starts at startTime, so the first key frame is measured against the requested start time.
     */
    private long       previousPts;

    public RecentRecord(NvCameraServiceCenter serviceCenter, long startTime, Callback callback) {
        this.serviceRef = new WeakReference<>(serviceCenter);
        this.startTime  = startTime;
        this.previousPts = startTime;
        this.callback = callback;
    }

    /**
     * Jumps count in either direction because of Math.abs. Example: a key frame 2,000,000 ms after
     * the previous frame reaches the 30-minute limit and sends the first event. A key frame
     * 600,000 ms later is below that limit but at or above 5 minutes, so it falls through to the
     * non-blocking event.
     */
    public void notifyWhenSkipped(NvCameraServiceConfig config, long currentPts, boolean newKeyFrame) {
        // Computed against the previous reference before it is replaced below.
        final long diff = currentPts - previousPts;

        if (!gotFirstFramePts && !newKeyFrame) {
            return;
        }

        gotFirstFramePts = true;
        // Every accepted frame becomes the new reference, so jumps are measured from frame to
        // frame and not from the start time.
        previousPts = currentPts;

        if (newKeyFrame && Math.abs(diff) >= RECENTLY_RECORD_AUTO_BLOCK) {
            final boolean isCLoudRecord = (config.getPlaybackType() == PlaybackType.CLOUD_RECORDING);
            publishServiceEvent(new NvCameraServiceRecentRecordEvent(config)
                    .withNextStartTime(currentPts)
                    .withMessage(NvDateTimeUtils.timeToString(diff))
                    .withBlocked(isCLoudRecord));

            // Only cloud recordings are paused, and only while the service center has not yet been
            // garbage-collected.
            if (isCLoudRecord) {
                NvCameraServiceCenter center = serviceRef.get();
                if (null != center) {
                    center.pause();
                }
            }
        } else if (Math.abs(diff) >= RECENTLY_RECORD_AUTO_SEEK) {
            publishServiceEvent(new NvCameraServiceRecentRecordEvent(config)
                    .withNextStartTime(currentPts)
                    .withMessage(NvDateTimeUtils.timeToString(diff))
                    .withBlocked(false));
        }

    }

    /**
     * With no callback the event is simply dropped.
     */
    private void publishServiceEvent(NvCameraServiceRecentRecordEvent event) {
        if (callback == null) {
            return;
        }
        callback.onRecentlyRecord(event);
    }

}
