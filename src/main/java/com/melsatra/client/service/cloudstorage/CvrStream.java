/*
 * Replays a time range of a device's continuous recordings: it lists recording files over REST,
 * downloads them through a CvrBrowser, scans each downloaded file into frames and channel
 * parameters, and hands them to the camera-service callback at a pace set by a shared
 * TimestampCursor. start() resets all state, lists the first files and queues downloads, and each
 * completed download is put into a one-slot queue and triggers the next download. Two Streamer
 * threads, one for audio and one for video, report low or empty buffers through a listener that
 * submits loadMoreFrames to a one-thread executor, which takes one downloaded file and scans it
 * into the matching streamer. stop() interrupts the threads, cancels downloads and clears the
 * queues, while pause() and resume() toggle blocking on the cursor.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.melsatra.client.file.NVT3Type;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.TimestampCursor;
import com.melsatra.client.file.reader.NVTFileReaderConfig;
import com.melsatra.client.file.reader.NVTFileReaderFactory;
import com.melsatra.client.file.reader.NVTFileReaderHandler;
import com.melsatra.client.media.mux.NVTSimpleChannelParamParser;
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NVMediaFrameType;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecording;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecordingListRequest;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecordingListResponse;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceFirstMediaFrameEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackFirstFrameEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackStartEvent;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.Throwables;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CvrStream implements Stream {

    private static final Logger LOG = LoggerFactory.getLogger("CvrStream");

    private final NVLocalDeviceNode device;
    /**
     * Read without the lock by list() and addDownloadTask and cleared by stop() from another
     * thread, so null here means playback is stopping or stopped.
     */
    private volatile CvrBrowser browser;
    /**
     * lastEndTime is one past the newest timestamp seen in the last listing and becomes the lower
     * bound of the next list query; start() resets it to 0.
     */
    private long startTime, endTime, lastEndTime;

    /**
     * Both queues hold listed files not yet handed to the browser, in the sorted order produced by
     * splitIntoFileQueue.
     */
    private Queue<DeviceContinuousVideoRecording> audioFiles = new LinkedList<>();
    private Queue<DeviceContinuousVideoRecording> videoFiles = new LinkedList<>();
    /**
     * Capacity 1 makes the download listener's put block until loadMoreFrames takes the previous
     * file, so at most one downloaded file waits unparsed and the next download is only queued
     * after that put returns.
     */
    private BlockingQueue<DownloadEvent<DeviceContinuousVideoRecording>> downloadedFiles = new LinkedBlockingQueue<>(1);

    private Streamer videoStreamer;
    private Streamer audioStreamer;
    private TimestampCursor timestampCursor;
    /**
     * Cleared by list() when a query yields no video files; after that, an empty video buffer ends
     * playback in onDataEmpty.
     */
    private boolean hasMoreFile = true;
    /**
     * Set once any file to download is audio-video mixed, and stays set until the next start();
     * the audio streamer is then interrupted the first time it signals.
     */
    private boolean mixType = false;
    /**
     * Armed by the first listing of a start(); whichever streamer sends a frame first clears it
     * and publishes the first-frame events.
     */
    private final AtomicBoolean checkFirstFramePts = new AtomicBoolean(true);
    private INvCameraServiceCallback cameraServiceCallback;
    /**
     * One worker thread and a waiting queue of one means at most one running and one pending
     * loadMoreFrames; further submits throw RejectedExecutionException, which the listener
     * catches, so repeated signals collapse.
     */
    private ExecutorService parseFileExecutor;

    private final Streamer.OnDataInsufficientListener onDataInsufficientListener = new Streamer.OnDataInsufficientListener() {
        // Called from a streamer thread when its queue holds fewer items than its threshold, at
        // most once per alert interval; it asks for one more downloaded file without seeking.
        @Override
        public void onDataInsufficient(int type) {
            // In mixed mode the audio arrives inside the video files, so the separate audio
            // streamer has nothing to do and is stopped.
            if(type == Streamer.TYPE_AUDIO && mixType) {
                audioStreamer.interrupt();
                return;
            }
            // stopLocked() nulls the executor, so a signal arriving after stop does nothing.
            if(parseFileExecutor == null) {
                LOG.warn("=== S3STREAM_ALREADY_STOP !!! ===");
                return;
            }
            try{
                parseFileExecutor.submit(() -> loadMoreFrames(false));
                LOG.info("parse file task submitted");
            }catch (RejectedExecutionException e) {
                LOG.info("parse file task rejected");
            }
        }

        // Called each time a streamer waits one second on an empty queue, so while data stays
        // missing this fires about once a second.
        @Override
        public void onDataEmpty(int type) {
            if(type == Streamer.TYPE_AUDIO && mixType) {
                audioStreamer.interrupt();
                return;
            }
            // Once listing has found no more files, an empty video queue ends playback instead of
            // waiting.
            if(hasMoreFile) {
                if(parseFileExecutor == null) {
                    LOG.warn("=== S3STREAM_ALREADY_STOP !!! ===");
                    return;
                }
                try{
                    // Here needSeekFile is passed as true, unlike the low-buffer path.
                    parseFileExecutor.submit(() -> loadMoreFrames(true));
                    LOG.info("parse file task submitted");
                }catch (RejectedExecutionException e) {
                    LOG.info("parse file task rejected");
                }
                // Only the video streamer raises CAMERA_CONNECTING, so an empty audio buffer alone
                // shows no reconnecting state.
                if(type == Streamer.TYPE_VIDEO) {
                    publishServiceEvent(ENvCameraServiceEventType.CAMERA_CONNECTING);
                }
            }else {
                // With no files left, audio running dry is ignored; only an empty video buffer
                // stops playback.
                if(type == Streamer.TYPE_AUDIO) {
                    return;
                }
                stop();
                publishServiceEvent(ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND);
            }
        }
    };

    CvrStream(Context context, NVLocalDeviceNode node){
        device = node;
    }

    public void setCameraServiceCallback(INvCameraServiceCallback cameraServiceCallback) {
        this.cameraServiceCallback = cameraServiceCallback;
    }

    /**
     * Rebuilds every piece of per-playback state, so each call begins from scratch. The order
     * matters: the executor and streamers exist before the listener can be called, the download
     * listener is set before any download is queued, and list() must fill the file queues before
     * addDownloadTask can poll them. If listing fails, neither streamer starts and
     * PLAYBACK_FILE_NOT_FOUND is published.
     */
    @Override
    public synchronized void start(long startTime, long endTime) {
        LOG.info("start replay from {} to {}", startTime, endTime);

        this.startTime = startTime;
        this.endTime = endTime;
        this.lastEndTime = 0;
        this.hasMoreFile = true;
        this.mixType = false;
        audioFiles = new LinkedList<>();
        videoFiles = new LinkedList<>();
        downloadedFiles = new LinkedBlockingQueue<>(1);

        // Core and maximum size 1 with a bounded queue of 1 gives the collapsing behaviour
        // described on the field.
        parseFileExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(1));
        publishServiceEvent(ENvCameraServiceEventType.CAMERA_CONNECTING);
        timestampCursor = new TimestampCursor(startTime);
        // A threshold of 50 means each streamer asks for more data once fewer than 50 items remain
        // in its queue.
        audioStreamer = new Streamer(this, timestampCursor, 50, onDataInsufficientListener, Streamer.TYPE_AUDIO);
        videoStreamer = new Streamer(this, timestampCursor, 50, onDataInsufficientListener, Streamer.TYPE_VIDEO);

        final CvrBrowser cvrBrowser = new CvrBrowser(device, 2);
        browser = cvrBrowser;
        // stop() may clear browser from another thread, so the listener is set on the local.
        cvrBrowser.setDownloadListener(event -> {
            // COMPLETED falls through after the put, and FAILED goes straight to queueing the next
            // download; every other state returns without queueing anything, as does an
            // interrupted put.
            switch (event.getState()) {
                case COMPLETED:{
                    try {
                        LOG.debug("downloaded:{}", event.getPath());
                        // Blocks while the previous downloaded file has not yet been taken by
                        // loadMoreFrames.
                        downloadedFiles.put(event);
                    } catch (InterruptedException e) {
                        LOG.info("downloaded file put operation interrupted");
                        return;
                    }
                }
                break;
                case FAILED:
                    break;
                default:
                    return;
            }
            // a finished or failed download frees a slot for the next file
            addDownloadTask(1);
        });

        if(!list()) {
            publishServiceEvent(ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND);
            return;
        }

        // The first video file's type decides the mode: an audio-video file carries both streams,
        // so one download is queued and no audio streamer runs; otherwise two downloads are queued
        // so audio and video files can both be in flight, and the audio streamer starts.
        DeviceContinuousVideoRecording video = videoFiles.peek();
        if (video != null && DeviceContinuousVideoRecording.getNvt3Type(video) == NVT3Type.AUDIO_VIDEO) {
            addDownloadTask(1);
        } else {
            addDownloadTask(2);
            audioStreamer.start();
        }
        videoStreamer.start();

    }

    /**
     * Queries files from max(startTime, lastEndTime) to endTime, retrying up to 10 times with a
     * 3000 ms sleep after each failure while the stream is not stopped. It returns true only if
     * the listing put at least one video file in the queue. Example: startTime 1000 and
     * lastEndTime 0 give qAfter 1000; if the newest listed timestamp is 4000, lastEndTime becomes
     * 4001 and the next call queries from 4001.
     */
    private boolean list() {
        final long qAfter = Math.max(startTime, lastEndTime);
        DeviceContinuousVideoRecordingListRequest request = CvrStreamUtils.INSTANCE.createCvrListRequest(device, qAfter, endTime);
        DeviceContinuousVideoRecordingListResponse response = null;
        int tryCnt = 0;
        // tryCnt++ < 10 allows at most 10 attempts, and a null browser from stop() ends the loop
        // early.
        while (browser != null && response == null && tryCnt++ < 10) {
            try {
                response = NVRestFactory.getRestClient().getDeviceContinuousVideoRecordingList(request);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ignore) { }
            }
        }

        List<DeviceContinuousVideoRecording> list = response == null ? null : response.getVideoList();

        // Reached when every attempt failed or stop() interrupted the retries; both count as no
        // more files.
        if (response == null) {
            LOG.warn("no more files");
            hasMoreFile = false;
            return false;
        } else {
            LOG.info("list request: {},\nlist response: {}, startTime:{}, queryST:{}", request, list.size(), startTime, qAfter);
        }

        if (!list.isEmpty()) {
            List<DeviceContinuousVideoRecording> sorted = CvrStreamUtils.sortCvrVideoList(list);
            // Adding 1 to the newest timestamp makes the next query start just after the last
            // listed file; s is only logged.
            final long  e = sorted.get(sorted.size() - 1).getTimestamp() + 1;
            final long  s = sorted.get(0).getTimestamp() + 1;
            // qAfter equals startTime only while lastEndTime is not past startTime, so only the
            // first listing of a playback publishes the start event and re-arms the first-frame
            // check.
            if(startTime == qAfter) {
                checkFirstFramePts.set(true);
                publishServiceEvent(new PlaybackStartEvent(null, qAfter));
            }
            LOG.debug("content time range: {}~{}", s,  e);
            lastEndTime = e;

            splitIntoFileQueue(sorted);
            // A listing with only audio files still ends the file supply, because video drives
            // playback.
            if(!videoFiles.isEmpty()) {
                return true;
            }
        }

        LOG.warn("no more files");
        hasMoreFile = false;
        return false;
    }

    /**
     * Reads the callback once into a local so a concurrent setCameraServiceCallback cannot change
     * it between the null check and the call; the same pattern is used for events.
     */
    private void publishMediaData( NvCameraMediaFrame frame) {
        final INvCameraServiceCallback cb = cameraServiceCallback;
        if (cb == null) {
            return;
        }
        cb.onCameraServiceData(frame);
    }

    private void publishServiceEvent(ENvCameraServiceEventType type) {
        publishServiceEvent(new NvCameraServiceEvent(null, type));
    }

    private void publishServiceEvent(NvCameraServiceEvent event) {
        final INvCameraServiceCallback cb = cameraServiceCallback;
        if (cb == null || event == null) {
            return;
        }
        cb.onCameraServiceEvent(fillEvent(event));
    }

    /**
     * Every event sent out is tagged as an AWS_S3, REPLAY, AUDIO_VIDEO event.
     */
    private NvCameraServiceEvent fillEvent(NvCameraServiceEvent event) {
        if (event == null) {
            return null;
        }
        return event.withConnectionType(ENvCameraConnectionType.AWS_S3)
                .withTaskType(ENvCameraTaskType.REPLAY)
                .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO);
    }

    /**
     * Runs on the parse executor. It blocks until a downloaded file is available, routes it to the
     * video or audio streamer by the type encoded in its path, and scans from the later of
     * startTime and the file's timestamp, so only the first file skips content before the
     * requested start. Example: startTime 10500 with a file stamped 10000 scans from 10500, while
     * a later file stamped 20000 scans from 20000. shutdownNow() interrupts the take and the
     * method returns.
     */
    private void loadMoreFrames(boolean needSeekFile) {
        final DownloadEvent<DeviceContinuousVideoRecording> event;
        try {
            event = downloadedFiles.take();
        } catch (InterruptedException e) {
            return;
        }
        DeviceContinuousVideoRecording object = event.getObject();
        String file = event.getPath();
        // File types not listed in the cases are dropped without being scanned.
        switch (NVT3Type.getTypeFromKey(file)){
            case AUDIO_VIDEO:
            case DEVICE_VIDEO:
                videoStreamer.addFile(file, object.getTimestamp(), Math.max(startTime, object.getTimestamp()), needSeekFile);
                break;
            case CLIENT_AUDIO:
            case DEVICE_AUDIO:
                audioStreamer.addFile(file, object.getTimestamp(), Math.max(startTime, object.getTimestamp()), needSeekFile);
                break;
        };
    }

    /**
     * Tries up to maxTask times to hand the next file to the browser. When both queues are empty
     * it lists again, and that refill uses up one of the tries, so with maxTask 1 an empty queue
     * triggers a listing but no download in that call; a failed listing ends the loop.
     */
    private void addDownloadTask(int maxTask) {
        for (int i = 0; i < maxTask; i++) {
            DeviceContinuousVideoRecording file = pollNextFile();
            if (file == null) {
                if (!list()) {
                    return;
                }
                continue;
            }

            if (DeviceContinuousVideoRecording.getNvt3Type(file).isAVMixed()){
                mixType = true;
            }
            DownloadRequest<DeviceContinuousVideoRecording> request = new DownloadRequest<DeviceContinuousVideoRecording>().withObject(file);
            // A local copy, because stop() may null the field between the check and the download
            // call.
            final CvrBrowser b = browser;
            if (b == null) {
                return;
            }
            b.download(request);
            LOG.info("added: {}", file.getIdentity());
        }
    }

    /**
     * Returns whichever queue head DeviceContinuousVideoRecording.compare orders first, with audio
     * winning ties (<= 0), so files are downloaded in time order across both queues; how a null
     * head compares is decided by compare.
     */
    private DeviceContinuousVideoRecording pollNextFile() {
        final DeviceContinuousVideoRecording a = audioFiles.peek();
        final DeviceContinuousVideoRecording v = videoFiles.peek();

        if (a == null && v == null) {
            LOG.warn("Neither audio nor video files available!");
            return null;
        }
        if (DeviceContinuousVideoRecording.compare(a, v) <= 0) {
            LOG.info("audio: {}", a != null? a.getIdentity() : null);
            return audioFiles.poll();
        }
        LOG.info("video: {}", v != null? v.getIdentity() : null);
        return videoFiles.poll();
    }

    /**
     * Appends onto the existing queues rather than replacing them, keeping the input order; null
     * entries and types other than the four cased ones are skipped.
     */
    private void splitIntoFileQueue(List<DeviceContinuousVideoRecording> file) {
        if (file == null || file.isEmpty()) {
            LOG.warn("ignore empty list");
            return;
        }
        for (DeviceContinuousVideoRecording f : file) {
            if (f == null) {
                continue;
            }
            switch (DeviceContinuousVideoRecording.getNvt3Type(f)) {
                case DEVICE_VIDEO:
                case AUDIO_VIDEO:
                    videoFiles.add(f);
                    break;
                case DEVICE_AUDIO:
                case CLIENT_AUDIO :
                    audioFiles.add(f);
                    break;
            }
        }
        LOG.info("split {} files into {} video and {} audio (av.nvt3 ignored audioFiles)", file.size(),
                        videoFiles.size(),
                        audioFiles.size());
    }

    /**
     * Turns off cursor blocking, which streamers check before each queue item and again before
     * sending each frame.
     */
    @Override
    public synchronized void resume() {
        if(timestampCursor != null) {
            timestampCursor.setBlocking(false);
        }
    }

    /**
     * Makes the cursor block, so streamers stop sending frames until resume(); the download and
     * parse threads are not paused.
     */
    @Override
    public synchronized void pause() {
        if(timestampCursor != null) {
            timestampCursor.setBlocking(true);
        }
    }

    @Override
    public void stop() {
        // Clearing browser before taking the monitor ends a retry loop in list() run by start().
        final CvrBrowser pending = browser;
        browser = null;
        stopLocked(pending);
    }

    /**
     * Tears down in order: releases the cursor, interrupts both streamers, and shuts down the
     * executor with shutdownNow, which interrupts a loadMoreFrames blocked on take. Only then are
     * downloads cancelled and the file queues emptied.
     */
    private synchronized void stopLocked(CvrBrowser pending) {
        LOG.info("stop replay");
        if(timestampCursor != null) {
            timestampCursor.release();
            timestampCursor = null;
        }
        if(videoStreamer != null) {
            videoStreamer.interrupt();
            videoStreamer = null;
        }
        if(audioStreamer != null) {
            audioStreamer.interrupt();
            audioStreamer  = null;
        }
        if(parseFileExecutor != null) {
            parseFileExecutor.shutdownNow();
            parseFileExecutor = null;
        }
        LOG.info("interrupted all");

        // The field is non-null here only if a start() ran after stop() cleared it; otherwise the
        // browser captured by stop() is restored so it can be cancelled.
        if(browser == null) {
            browser = pending;
        }
        if(browser != null) {
            // The listener is detached before cancelAll so that cancellations cannot queue further
            // downloads through it.
            browser.setDownloadListener(null);
            browser.cancelAll();
        }
        browser = null;
        LOG.info("browser cancelled");

        audioFiles.clear();
        videoFiles.clear();
        downloadedFiles.clear();
    }

    /**
     * One thread per media type that drains a queue filled by addFile, holds each frame until the
     * shared cursor reaches its PTS, and publishes frames and channel-parameter events through the
     * owning CvrStream.
     */
    private static class Streamer extends Thread {

        public static final int TYPE_VIDEO = 0;
        public static final int TYPE_AUDIO = 1;
        private final  static long ALERT_INTERVAL = 1000L;

        public interface OnDataInsufficientListener{
            void onDataInsufficient(int type);
            void onDataEmpty(int type);
        }

        private final CvrStream stream;
        private final TimestampCursor cursor;
        /**
         * Unbounded, and holds channel params and frames mixed in the order the reader reported
         * them.
         */
        private final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        private final int insufficientThres;
        private final OnDataInsufficientListener onDataInsufficientListener;
        private final int type;
        /**
         * When the insufficient-data signal last fired; together with ALERT_INTERVAL this caps
         * that signal to once per 1000 ms.
         */
        private long lastInsufficientAlertTime;

        /**
         * Added to the first frame's PTS in the first-frame event, cycling through 0, 300000 and
         * 1800000; each streamer keeps its own index, so a streamer's fourth first-frame event
         * uses 0 again.
         */
        long[] playbackFirstFramePtsOffsets = new long[] {0, 5 * 60 * 1000, 30 * 60 * 1000};
        /**
         * index of the next offset in {@link #playbackFirstFramePtsOffsets}, cycling
         */
        int playbackFirstFramePtsOffsetsIndex = 0;

        private final NVTSimpleChannelParamParser parser = new NVTSimpleChannelParamParser();

        public Streamer(CvrStream stream, TimestampCursor cursor, int threshold, OnDataInsufficientListener onDataInsufficientListener, int type) {
            this.stream = stream;
            this.cursor = cursor;
            this.insufficientThres = threshold;
            this.onDataInsufficientListener = onDataInsufficientListener;
            this.type = type;
        }

        /**
         * synchronized so two scans cannot interleave items in one queue. Every channel param and
         * frame the reader reports is offered to the queue; fileNameTimestamp is given to the
         * reader as the file start time and scanFromTime as the point to start from.
         */
        public synchronized void addFile(String path, long fileNameTimestamp, long scanFromTime, boolean blocked) {
            LOG.info("add file, path:{}, fileStart: {}, desireStart: {}", path, fileNameTimestamp, scanFromTime);
            NVTFileReaderFactory.getReader(path)
                    .blockedScan(new NVTFileReaderConfig()
                                    .withParser(parser)
                                    .withCallback(new NVTFileReaderHandler() {
                                        @Override
                                        public void onNVTFileReaderStart(NVTFileMeta meta) {
                                        }

                                        @Override
                                        public void onChannelParamAvailable(AbsNvCameraChannelParam param) {
                                            queue.offer(param);
                                        }

                                        @Override
                                        public void onNVTFileReaderEOF(NVTFileMeta meta, boolean seeking) {
                                            LOG.info("scan file {} finished", meta.getFilePath());
                                        }

                                        @Override
                                        public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
                                            queue.offer(frame);
                                        }
                                    })
                                    .withFileStartTime(fileNameTimestamp)
                                    .withStartTime(scanFromTime)
                                    );
        }

        /**
         * The first frame after the check is armed publishes PlaybackFirstFrameEvent and the
         * first-media-frame event before the frame itself. The cursor check then holds the frame
         * while playback is paused, so a pause taken mid-frame still stops delivery.
         */
        private void sendFrame(NvCameraMediaFrame frame) throws InterruptedException {
            if (stream.checkFirstFramePts.getAndSet(false)) {
                long firstFramePlaybackPts = frame.getPTS() + playbackFirstFramePtsOffsets[playbackFirstFramePtsOffsetsIndex];
                playbackFirstFramePtsOffsetsIndex = (playbackFirstFramePtsOffsetsIndex + 1) % playbackFirstFramePtsOffsets.length;
                stream.publishServiceEvent(new PlaybackFirstFrameEvent(null, firstFramePlaybackPts));
                stream.publishServiceEvent(new NvCameraServiceFirstMediaFrameEvent(null));
            }
            TimestampCursor.checkIfBlockStreaming(cursor);
            stream.publishMediaData(frame);
        }

        /**
         * Loops until interrupted: waits out a paused cursor, polls one second for the next item,
         * reports empty or low buffers, then paces and sends frames or publishes channel info.
         */
        @Override
        public void run() {
            for (;;) {
                if (isInterrupted()) {
                    return;
                }
                try {
                    if (TimestampCursor.checkIfBlockStreaming(cursor)) {
                        continue;
                    }
                    // A one-second timeout means onDataEmpty repeats about once a second while
                    // nothing arrives.
                    Object obj = queue.poll(1, TimeUnit.SECONDS);
                    if (obj == null) {
                        LOG.info("no more data");
                        if(onDataInsufficientListener != null) {
                            onDataInsufficientListener.onDataEmpty(type);
                        }
                        continue;
                    }

                    // Example: 30 items left is below the threshold of 50, so if more than 1000 ms
                    // have passed since the last alert, more data is requested.
                    if(onDataInsufficientListener != null && queue.size() < insufficientThres) {
                        if(System.currentTimeMillis() - lastInsufficientAlertTime > ALERT_INTERVAL) {
                            LOG.info("not enough data, request load more");
                            lastInsufficientAlertTime = System.currentTimeMillis();
                            onDataInsufficientListener.onDataInsufficient(type);
                        }
                    }

                    cursor.start();
                    if (obj instanceof NvCameraMediaFrame) {
                        NvCameraMediaFrame frame = (NvCameraMediaFrame) obj;
                        long cursorPts = cursor.getRelativePts();
                        // Positive offset means the frame is ahead of the cursor. Example: PTS
                        // 12000 against cursor 11950 gives 50, so the thread sleeps 40 and sends;
                        // 8000 jumps the cursor; -1000 is dropped for audio (threshold -200) but
                        // sent for video (threshold -2000).
                        long offset = frame.getPTS() - cursorPts;

                        // frames lagging behind the cursor by more than this are dropped
                        int threshold = -200;
                        if(frame.getFrameType() == NVMediaFrameType.VIDEO) {
                            threshold = -2000;
                        }

                        frame.setPlaybackCursorPts(cursorPts);
                        if (offset > 5000) {
                            // far ahead of the cursor: jump the cursor forward
                            cursor.jumpForwardToPts(frame.getPTS());
                            sendFrame(frame);
                        } else if (offset > 10) {
                            // slightly ahead: wait until the frame is due
                            Thread.sleep(offset - 10);
                            sendFrame(frame);
                        } else if(offset > threshold){
                            sendFrame(frame);
                        }
                    } else if (obj instanceof AbsNvCameraChannelParam) {
                        // Any param that is not a video param is reported as an audio channel.
                        NvCameraChannelInfo info = new NvCameraChannelInfo();
                        info.taskType = ENvMediaChannelTaskType.REPLAY;
                        info.mediaType = obj instanceof NvCameraChannelParamVideo ? ENvMediaChannelMediaType.VIDEO : ENvMediaChannelMediaType.AUDIO;
                        info.param = (AbsNvCameraChannelParam) obj;
                        LOG.info("channel info: {}", info);
                        stream.publishServiceEvent(new NvCameraServiceChannelEvent(null, Collections.singletonList(info)));
                    }
                } catch (InterruptedException e) {
                    // stopLocked() interrupts the thread, which ends the loop here or at the
                    // isInterrupted check.
                    LOG.info("streamer interrupted, return");
                    break;
                }
            }
        }

    }
}
