/*
 * Plays back continuous cloud recordings for a device time range by chaining an S3 listing step,
 * separate audio and video downloaders and separate audio and video players, all sharing one
 * NVS3Client. downloadImpl stops and resets every helper, then starts the listing. The listing
 * callback splits the returned objects into audio and video, starts both players for playback,
 * then starts both downloaders. Completed download parts are fed as slices to the matching player,
 * and player callbacks resume the downloaders. Transfer events are routed to a downloader by key
 * suffix, and callbacks stop all helpers once the inherited canceled flag is set.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;
import android.text.TextUtils;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Client;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Exception;
import com.melsatra.client.service.cloudstorage.s3impl.TransferListener;
import com.melsatra.client.service.cloudstorage.s3impl.TransferState;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CloudStorageReplay extends CloudStorageControllerTpl {
    private static final Logger LOG = LoggerFactory.getLogger(CloudStorageReplay.class.getSimpleName());
    private static final boolean DEBUGGABLE = false;

    protected static final int MAX_PLAYING_TASKS = 2;
    protected static final int MAX_DOWNLOAD_TASKS = 2;

    // video, audio files listing, download thread for audio and video, audio & video Player,
    private NVS3Client nvs3Client;
    private NVS3Listing nvs3Listing;
    private NVS3Downloader videoDownloader;
    private NVS3Downloader audioDownloader;
    private NVS3Player videoPlayer;
    private NVS3Player audioPlayer;
    /**
     * Start of the range currently being listed; players start from it, and it moves forward to
     * the last timestamp each time a downloader runs out of listed files.
     */
    private long timeStart;

    private final NVS3Listing.NVS3ListingCallback listingCallback = new NVS3Listing.NVS3ListingCallback() {
        @Override
        public void onListingFileNotFound(ENvCloudStorageTask task, long start, long end) {
            // Other task kinds report no error, but the request is cancelled in every case.
            switch (task) {
            case DOWNLOAD_NVT3_FILES:
            case DOWNLOAD_IMAGE:
                handleError(ENvCloudStorageError.S3_EVENT_FILE_NOT_FOUND);
                break;
            case CONTINUAL_PLAYBACK:
                handleError(ENvCloudStorageError.S3_PLAYBACK_FILE_NOT_FOUND);
                break;
            default:
            }
            cancel();
        }

        @Override
        public void onListingFiles(List<S3ObjectSummary> objects, long startPlayTimestamp) {
            LOG.info("listed:{}", objects  == null ? 0 : objects.size());

            final List<S3ObjectSummary> audios = new ArrayList<>();
            final List<S3ObjectSummary> videos = new ArrayList<>();

            // Null entries and entries without a key are skipped; the audio test runs first, so a
            // key matching both rules is treated as audio, and a key matching neither is logged
            // and dropped.
            if (null != objects && !objects.isEmpty()) {
                for (int i = 0, size = objects.size(); i < size; ++i) {
                    final S3ObjectSummary item = objects.get(i);
                    if (null == item || StringUtils.isNullOrEmpty(item.getKey())) {
                        continue;
                    }
                    final String key = item.getKey();
                    if (NVT3Type.isAudio(key)) {
                        audios.add(item);
                    } else if (NVT3Type.isVideo(key)) {
                        videos.add(item);
                    } else {
                        LOG.warn("no supported name rule matched: {}", key);
                    }
                }
            }
            // CONTINUAL_PLAYBACK has no break: it starts the players and then falls through to
            // start the downloaders too, while the two download tasks only start downloaders.
            switch (taskType) {
            case CONTINUAL_PLAYBACK:
                startPlayers();
            case DOWNLOAD_NVT3_FILES:
            case DOWNLOAD_IMAGE:
                startDownloader(startPlayTimestamp, audios, videos);
                break;
            default:
            }
        }

        @Override
        public void onListingTimeout() {
            LOG.debug("get list files timeout !");
            // The disconnect is reported only while the request is still live, so a timeout that
            // arrives after cancel stays silent.
            if (!canceled && getServiceHandler() != null) {
                getServiceHandler().onConnectionClosed(ENvCameraTaskType.REPLAY);
            }
            cancel();
        }
    };

    private NVS3Downloader.DownloadCallback downloadCallback = new NVS3Downloader.DownloadCallback() {
        @Override
        public void onDownloadListEmpty(long lastTs) {
            LOG.warn("loadMoreList: lastTs:{}, old:{}", lastTs, timeStart);
            // Listing continues with a 12-hour window from the last seen timestamp: lastTs
            // 1,000,000 gives end 1,000,000 + 43,200,000 = 44,200,000.
            timeStart = lastTs;
            long end = lastTs + 12 * 60 * 60 * 1000;
            nvs3Listing.start(lastTs, end);
        }

        @Override
        public void onDownloadPartCompleted(boolean isVideo, int index, int lastQueueItemId, String key) {
            // After cancel, a late callback stops every helper instead of feeding the players; the
            // same guard recurs in the player callbacks and start methods.
            if (canceled) {
                stopAllTasks();
                return;
            }
            // The finished key is passed as a one-element list to the player of the same media
            // type.
            final List<String> keys = new LinkedList<>();
            keys.add(key);
            final String playerRunning = isVideo
                    ?"videoPlayerRunning:" + videoPlayer.isRunning()
                    :"audioPlayerRunning:" + audioPlayer.isRunning();
            LOG.debug("{}, {}", playerRunning, getListInfo("newTasksReady", keys));
            if (isVideo) {
                videoPlayer.addSlices(keys);
            } else {
                audioPlayer.addSlices(keys);
            }
        }
    };
    private NVS3Player.PlayerCallback playerCallback = new NVS3Player.PlayerCallback() {
        @Override
        public void onStartToPlay(boolean isVideo, int index, String key, long ts) {
            if (canceled) {
                stopAllTasks();
                return;
            }
            // A video start also lets the video downloader continue from that slice index and
            // timestamp, while an audio start resumes only the audio downloader.
            if (isVideo) {
                // 视频播放后设置音频起始点
                audioPlayer.startWith(ts);
                videoDownloader.resumeDownloader(index, ts);
            } else if (videoPlayer.isRunning())  /* 音频播放前，先判断视频是否播放；如果视频停止了，不继续下载了*/  {
                audioDownloader.resumeDownloader(index, ts);
            }
        }

        @Override
        public void onPlayNextSlice(boolean isVideo, int index, long ts) {
            //TODO 暂不处理
        }

        @Override
        public void onPlayerRequestContent(boolean isVideo, int index, long offset) {
            if (canceled) {
                stopAllTasks();
                return;
            }
            // The player that needs more content resumes its own downloader at the index and
            // offset it passes.
            if (isVideo) {
                videoDownloader.resumeDownloader(index, offset);
            } else {
                audioDownloader.resumeDownloader(index, offset);
            }
        }
    };
    private final TransferListener transferListener = new TransferListener() {
        @Override
        public void onStateChanged(String key, TransferState state) {
            // Events arrive for every transfer on the shared client; they are ignored after cancel
            // or for empty keys, and are routed by suffix, so keys with neither suffix reach no
            // downloader.
            if (canceled || TextUtils.isEmpty(key)) {
                return;
            }
            LOG.debug("key:{}, state:{}", key, state);
            if (isDeviceAudio(key)) {
                audioDownloader.onStateChanged(key, state);
            }
            if (isDeviceVideo(key)) {
                videoDownloader.onStateChanged(key, state);
            }
        }

        @Override
        public void onProgressChanged(String key, long current, long total) {
            if (canceled || TextUtils.isEmpty(key)) {
                return;
            }
            LOG.debug("key:{}, curr:{}, total:{}", key, current, total);
            if (isDeviceAudio(key)) {
                audioDownloader.onProgressChanged(key, current, total);
            }
            if (isDeviceVideo(key)) {
                videoDownloader.onProgressChanged(key, current, total);
            }
        }

        @Override
        public void onError(String key, Exception e) {
            if (canceled || TextUtils.isEmpty(key)) {
                return;
            }
            final String error = Throwables.getStackTraceAsString(e);
            LOG.debug("key:{}, err:{}", key, error);
            if (isDeviceAudio(key)) {
                audioDownloader.onError(key, e);
            }
            if (isDeviceVideo(key)) {
                videoDownloader.onError(key, e);
            }
        }
    };

    CloudStorageReplay(Context context, ENvCloudStorageTask taskType,
                              NVLocalDeviceNode deviceNode, String deviceId,
                              INvCloudStorageControlCallback callback)
                              throws NVS3Exception {
        super(context, taskType, deviceNode, deviceId, callback, null);
        // If client creation fails the error is logged and rethrown, so none of the listing,
        // downloader or player objects are built.
        try {
            nvs3Client = new NVS3Client(taskType, deviceNode, transferListener);
        } catch (NVS3Exception e) {
            final String error = Throwables.getStackTraceAsString(e);
            LOG.error(error);
            throw e;
        }
        nvs3Listing = new NVS3Listing(nvs3Client, listingCallback);
        audioDownloader = new NVS3Downloader(nvs3Client, deviceId, false, downloadCallback);
        videoDownloader = new NVS3Downloader(nvs3Client, deviceId, true, downloadCallback);
        // Players receive the service handler as returned at construction time.
        audioPlayer = new NVS3Player(deviceId, getServiceHandler(), false, playerCallback);
        videoPlayer = new NVS3Player(deviceId, getServiceHandler(), true, playerCallback);
    }

    @Override
    protected void downloadImpl(long from, long to) {
        LOG.info("timestamp({}): {}~{}", taskType, from, to);
        // timeStart is stored before validation, so even a rejected range updates it.
        timeStart = from;
        // The start must be positive and the end strictly after it: 100~100 or 0~500 are rejected.
        if (from <= 0 || to <= from) {
            LOG.warn("invalid timestamp: {}~{}", from, to);
            return;
        }
        // A null task type passes this check; any type other than CONTINUAL_PLAYBACK is refused.
        if (taskType != null && taskType != ENvCloudStorageTask.CONTINUAL_PLAYBACK) {
            LOG.warn("making wrong request for {} on the CONTINUAL_PLAYBACK task.", taskType);
            return;
        }
        if (canceled) {
            return;
        }
        // Stopping and then resetting every helper before listing keeps slices from a previous
        // range out of the new playback.
        stopAllTasks();
        resetAllTasks();

        getServiceHandler().notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTING);
        nvs3Listing.start(from, to);
    }

    @Override
    protected void cancelImpl() {
        stopAllTasks();
    }

    @Override
    public void release() {
        // Base resources are released first, then the listing, both downloaders and both players.
        super.release();
        nvs3Listing.release();
        audioDownloader.release();
        videoDownloader.release();
        audioPlayer.release();
        videoPlayer.release();
    }

    private void startDownloader(long start, List<S3ObjectSummary> audios, List<S3ObjectSummary> videos) {
        if (canceled) {
            stopAllTasks();
            return;
        }
        // Both downloaders begin at the start timestamp reported by the listing, video first.
        videoDownloader.startWith(videos, start);
        audioDownloader.startWith(audios, start);
    }

    private void startPlayers() {
        if (canceled) {
            stopAllTasks();
            return;
        }
        // Players start from timeStart, the requested or extended range start, not from the start
        // timestamp the listing reported.
        videoPlayer.startWith(timeStart);
        audioPlayer.startWith(timeStart);
    }

    private void resetAllTasks() {
        LOG.warn("do reset all task!");
        nvs3Listing.reset();
        audioDownloader.reset();
        videoDownloader.reset();
        audioPlayer.reset();
        videoPlayer.reset();
    }

    private void stopAllTasks() {
        nvs3Listing.stop();
        audioDownloader.stop();
        videoDownloader.stop();
        audioPlayer.stop();
        videoPlayer.stop();
    }

    private static boolean isDeviceVideo(String key) {
        // XXX.nvt3
        // XXX_da.nvt3 for audio
        // XXX_dv.nvt3 for video
        final String nvt3 = key.toLowerCase();
        // Lowercasing first makes the suffix match case-insensitive, so ABC_DV.NVT3 counts as
        // video, while a plain .nvt3 key is neither audio nor video.
        return nvt3.endsWith("_dv.nvt3");
    }

    private static boolean isDeviceAudio(String key) {
        // XXX.nvt3
        // XXX_da.nvt3 for audio
        // XXX_dv.nvt3 for video
        final String nvt3 = key.toLowerCase();
        return nvt3.endsWith("_da.nvt3");
    }

    /**
     * Formats name(size, list) for logs, e.g. newTasksReady(1, ...) for a one-key list, with the
     * list rendered by FastJSONUtils; a null list reports size 0.
     */
    protected static String getListInfo(String name, List<String> list) {
        final int size = list == null ? 0 : list.size();
        return String.format("%s(%d, %s)", name, size, FastJSONUtils.toJSONString(list));
    }
}
