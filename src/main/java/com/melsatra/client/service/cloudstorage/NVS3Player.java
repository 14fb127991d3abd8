/*
 * Plays a queue of slice files one at a time, for either the video or the audio track, on a
 * handler thread. Producers push file paths with addSlices, and the list is kept free of
 * duplicates and sorted by the timestamp taken from each path. Each resume message runs doPlay,
 * which takes the earliest slice, checks it against expectedTs and starts a file reader whose
 * frame callbacks forward media and select the channel once per slice. At EOF a next-slice message
 * notifies the owner and schedules the next resume. An empty list asks the owner for content and
 * retries a second later.
 */
package com.melsatra.client.service.cloudstorage;

import android.os.Looper;
import android.os.Message;

import com.google.common.base.Throwables;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.reader.NVTFileReader;
import com.melsatra.client.file.reader.NVTFileReaderFactory;
import com.melsatra.client.file.reader.NVTFileReaderHandler;
import com.melsatra.client.media.mux.NVTSimpleChannelParamParser;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.service.camera.deprecated.INvCameraControlCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.cloudstorage.s3filters.S3ObjectSummaryComparator;
import com.melsatra.client.utils.CompareUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NVS3Player extends AbsNvS3Thread implements NVTFileReaderHandler {
    private static final Logger LOG = LoggerFactory.getLogger(NVS3Player.class.getSimpleName());
    /**
     * If the timeout clock is not reset for this long, the next handled message stops the player
     * instead of acting on it.
     */
    private static final long PLAYER_TIMEOUT     = 180 * 1000; // ms
    /**
     * A slice that starts this many ms or more before expectedTs is taken as unable to reach it
     * and is skipped in doPlay.
     */
    private static final long FILE_MAX_TIME      = 180 * 1000; // ms

    /**
     * Wall-clock time of the last timeout reset, set by resetPlayerTimeout.
     */
    private long lastTimeoutCheckMills = -1;
    private final String                   cacheRoot;
    private final INvCameraControlCallback callback;
    private final boolean                  isVideo;
    /**
     * Position to seek to, in the same units as slice timestamps; 0 or less means adopt the first
     * played slice's own timestamp.
     */
    private long expectedTs = 0;
    /**
     * Cleared for each slice by resetPlayerState, so the first frame of every slice announces the
     * channel again.
     */
    private boolean hasChannelSelected = false;
    /**
     * True from the start of a reader scan until EOF or an error; doPlay will not start a second
     * scan while it is set.
     */
    private volatile boolean isPlaying = false;
    private NVTFileReader   reader;
    private long recentlyPlayTs;
    private String recentlyPlayFile;

    /**
     * Orders slice paths ascending by the timestamp that S3ObjectSummaryComparator extracts from
     * each path.
     */
    private final Comparator<String> TIMESTAMP_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            return CompareUtils.compareLong(S3ObjectSummaryComparator.getTimestamp(lhs), S3ObjectSummaryComparator.getTimestamp(rhs));
        }
    };

    /**
     * Pending slice paths; edits lock on the list itself.
     */
    private final List<String> playList   = new LinkedList<String>();
    /**
     * Shared by every reader scan, and used as the fallback source of channel parameters in
     * selectChannel.
     */
    private final NVTSimpleChannelParamParser parser = new NVTSimpleChannelParamParser();
    private final PlayerCallback playerCallback;

    NVS3Player(String cacheRoot, INvCameraControlCallback callback,
               boolean isVideo, PlayerCallback playerCallback) {
        super(String.format("7x24:%s:play", isVideo ? "video" : "audio"));
        this.callback   = callback;
        this.isVideo    = isVideo;
        this.playerCallback = playerCallback;
        this.cacheRoot  = cacheRoot;
    }

    @Override
    protected PlayerHandler createHandler(Looper looper) {
        return new PlayerHandler(this, looper);
    }

    @Override
    protected PlayerHandler getHandler() {
        return (PlayerHandler) super.getHandler();
    }

    @Override
    protected void setRunning(boolean running) {
        super.setRunning(running);
        if(!running && reader != null)
            reader.cancel();
    }

    @Override
    public void release() {
        reset();
        super.release();
    }

    @Override
    protected void reset() {
        synchronized (playList) {
            playList.clear();
        }
        if(reader != null) {
            reader.cancel();
        }
        isPlaying = false;
        recentlyPlayFile = null;
        recentlyPlayTs = 0;
        expectedTs = 0;
        getHandler().clearAllTasks();
        resetPlayerState();
    }

    /**
     * Marks running before scheduling, so addSlices accepts slices from here on; the first doPlay
     * runs one second later.
     */
    void startWith(long startPos) {
        expectedTs = startPos;
        resetPlayerTimeout();
        setRunning(true);
        getHandler().resumePlayerLater();
    }

    @Override
    public void stop() {
        super.stop();
        resetPlayerState();
    }

    /**
     * 生产者, 播放时传入需要播放的文件
     * @param filePaths 文件列表
     */
    void addSlices(List<String> filePaths) {
        // Slices that arrive before startWith or after stop are dropped, not queued.
        if(!isRunning()) {
            LOG.warn("{}: already stop!", getTag());
            return;
        }
        if(filePaths == null || filePaths.isEmpty()) {
            LOG.warn("{}: invalid slices!", getTag());
            return;
        }
        synchronized (playList) {
            LOG.info("{}, {}, {}", getTag(), CloudStorageReplay.getListInfo("oldTasks", playList), CloudStorageReplay.getListInfo("newTasks", filePaths));
            // Duplicates are matched by exact path; the full re-sort lets a late slice with an
            // earlier timestamp move ahead of queued ones.
            for (String path : filePaths) {
                if(!playList.contains(path))
                    playList.add(path);
            }
            Collections.sort(playList, TIMESTAMP_COMPARATOR);
        }
    }

    /**
     * Marks the player idle, reports the remaining count and expectedTs so the owner can supply
     * more slices, and polls again in one second.
     */
    private void requestContent() {
        isPlaying = false;
        if(playerCallback != null) {
            playerCallback.onPlayerRequestContent(isVideo, playList.size(), expectedTs);
        }
        getHandler().resumePlayerLater();
    }

    private void doPlay() {
        try {
            final String toPlay;
            synchronized (playList) {
                if(playList.isEmpty()) {
                    requestContent();
                    return;
                }
                LOG.info("ts(expected:{}, lastPlay:{}), {}", expectedTs, recentlyPlayTs, CloudStorageReplay.getListInfo("beforePlaying", playList));
                toPlay = playList.remove(0);
            }
            // The slice is already removed, so a missing file is dropped and the next one is tried
            // a second later.
            if(StringUtils.isNullOrEmpty(toPlay) || !FileUtils.isFileExist(toPlay)) {
                LOG.warn("skip and check cache...ts:{}, {}", recentlyPlayTs, CloudStorageReplay.getListInfo("remaining", playList));
                resetPlayerState();
                getHandler().resumePlayerLater();
                return;
            }
            // Returns without rescheduling; the running scan's EOF schedules the next attempt.
            if(isPlaying) {
                LOG.warn("already playing...!");
                return;
            }
            isPlaying = true;
            recentlyPlayTs = S3ObjectSummaryComparator.getTimestamp(toPlay);
            // Example: with expectedTs 0 and a slice at 1000, expectedTs becomes 1000 and the seek
            // offset is 0.
            if(expectedTs <= 0) {
                expectedTs = recentlyPlayTs;
                LOG.info("ts(fixedExpected:{}, toPlay:{}), {}", expectedTs, recentlyPlayTs, CloudStorageReplay.getListInfo("remaining", playList));
            } else {
                LOG.info("ts(expected:{}, toPlay:{}), {}", expectedTs, recentlyPlayTs, CloudStorageReplay.getListInfo("remaining", playList));
            }
            // Example: a slice at 100000 with expectedTs 290000 gives 290000 >= 280000, so that
            // slice is discarded and more content is requested.
            if(expectedTs >= (recentlyPlayTs + FILE_MAX_TIME)) {
                LOG.warn("skipping premature slices: ts:{}, expected:{}", recentlyPlayTs, expectedTs);
                requestContent();
                return;
            }
            if(callback != null) {
                callback.onConnectionEstablished(ENvCameraConnectionType.AWS_S3);
            }
            if(playerCallback != null) {
                playerCallback.onStartToPlay(isVideo, playList.size(), toPlay, recentlyPlayTs);
            }
            // Offset into the slice; a negative value means the slice starts after the expected
            // position, e.g. expected 5000 and slice 8000 give -3000, which is only logged before
            // the scan starts.
            long startPos = expectedTs - recentlyPlayTs;
            if(startPos < 0) {
                LOG.warn("seek {} from {}. diff:{}", expectedTs, recentlyPlayTs, startPos);
            } else {
                LOG.info("seek {} from {}. diff:{}", expectedTs, recentlyPlayTs, startPos);
            }

            reader = NVTFileReaderFactory.getReader(toPlay);
            // Passes the slice start and the expected position to the reader, which reports back
            // through this object's onNVTFileReader callbacks.
            reader.scan(parser, this, recentlyPlayTs, expectedTs, Long.MAX_VALUE, true);
        } catch (Exception e) {
            LOG.error("tag:{}, err:{}", getTag(), Throwables.getStackTraceAsString(e));
            isPlaying = false;
            getHandler().resumePlayerLater();
        }
    }

    /**
     * Runs on the handler after EOF and reports the finished slice's timestamp; the file is only
     * logged, then the next doPlay follows 200 ms later.
     */
    private void prepareNextSlice(SliceInfo nextSlice) {
        LOG.debug("lastSliceTs:{}, {}", nextSlice.timestamp, CloudStorageReplay.getListInfo("remaining", playList));
        if(playerCallback != null) {
            playerCallback.onPlayNextSlice(isVideo, playList.size(), nextSlice.timestamp);
        }
        if(!StringUtils.isNullOrEmpty(nextSlice.filePath)) {
            LOG.warn("播放完毕, 是否删除文件: {}", nextSlice.filePath);
        }
        getHandler().resumePlayerImmediately();
    }

    /**
     * Only the video player reports the replay connection as closed, and only while running; both
     * kinds then stop.
     */
    private void onPlayerTimeout() {
        LOG.warn("player waiting too long...");
        if(isRunning()) {
            if(isVideo && callback != null) {
                callback.onConnectionClosed(ENvCameraTaskType.REPLAY);
            }
        }
        stop();
    }

    private boolean isTimeout() {
        // 判断是否播得已超时
        return System.currentTimeMillis() - lastTimeoutCheckMills >= PLAYER_TIMEOUT;
    }

    private void resetPlayerState() {
        // Called for each slice change, so the timeout measures time since the last slice ended or
        // was skipped.
        hasChannelSelected = false;
        resetPlayerTimeout();
    }

    @Override
    public void onNVTFileReaderStart(NVTFileMeta meta) {

    }

    @Override
    public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
        // If selection fails or the player is stopped, the flag stays false and the next frame
        // tries again.
        if(!hasChannelSelected) {
            LOG.debug("selectChannel: {}", recentlyPlayTs);
            selectChannel(meta, frame);
        }
        if(callback != null) {
            callback.onMediaAvailable(frame);
        }
    }

    @Override
    public void onNVTFileReaderEOF(NVTFileMeta meta, boolean userCanceled) {
        isPlaying = false;
        resetPlayerState();
        if(!isRunning()) {
            LOG.warn("already stop!!!");
            return;
        }
        final SliceInfo slice = new SliceInfo(meta.getFilePath(), recentlyPlayTs);
        // Hands the follow-up to the handler thread rather than doing it inside the reader
        // callback.
        getHandler().prepareNextSlice(slice);
    }

    private static class SliceInfo {
        String filePath;
        long   timestamp;

        public SliceInfo(String filePath, long timestamp) {
            this.filePath = filePath;
            this.timestamp = timestamp;
        }
    }

    private void resetPlayerTimeout() {
        lastTimeoutCheckMills = System.currentTimeMillis();
    }

    /**
     * Builds one REPLAY channel entry: H264 maps to video, AAC and PCM to audio, and other types
     * return without selecting. The metadata parameters are cloned when present, otherwise parsed
     * from the current frame. The flag is set only after a successful onChannelSelected call while
     * running.
     */
    private void selectChannel(NVTFileMeta meta, NvCameraMediaFrame frame) {
        try {
            if(meta == null || meta.getType() == null || callback == null)
                return;
            List<NvCameraChannelInfo> list = new ArrayList<>();
            NvCameraChannelInfo info = new NvCameraChannelInfo();
            info.taskType = ENvMediaChannelTaskType.REPLAY;
            switch (meta.getType()) {
                case H264:
                    info.mediaType = ENvMediaChannelMediaType.VIDEO;
                    if(meta.video != null) {
                        info.param = meta.video.clone();
                    }
                    break;
                case AAC:
                case PCM:
                    info.mediaType = ENvMediaChannelMediaType.AUDIO;
                    if(meta.audio != null) {
                        info.param = meta.audio.clone();
                    }
                    break;
                default:
                    return;
            }
            if(info.param == null) { // 元信息加载无效时, 读取第一帧获取
                info.param = parser.parseFrame(meta, frame);
            }
            list.add(info);
            if(isRunning()) {
                callback.onChannelSelected(list);
                hasChannelSelected = true;
            }
        } catch (Exception e) {
            LOG.error("{}: {}", getTag(), Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Progress hooks for the owner; remaining is the size of the play list at the moment of each
     * call.
     */
    interface PlayerCallback {
        void onPlayerRequestContent(boolean isVideo, int remaining, long expectedTs);
        void onStartToPlay(boolean isVideo, int remaining, String filePath, long sliceTs);
        void onPlayNextSlice(boolean isVideo, int remaining, long afterPlaySliceTs);
    }

    private static class PlayerHandler extends AbsNvS3Handler<NVS3Player> {
        private static final int MSG_RESUME_PLAYER = 1;
        private static final int MSG_PREPARE_NEXT_SLICE = 2;

        private static final long RESUME_PLAYER_INTERVAL = 1000;
        private static final long DEFAULT_MSG_NOTIFY_DELAY = 200;

        PlayerHandler(NVS3Player player, Looper looper) {
            super(player, looper);
        }

        @Override
        protected void handleMessage(NVS3Player player, Message msg) {
            // The timeout is checked before every message, so a player left waiting stops at its
            // next poll.
            if(player.isTimeout()) {
                player.onPlayerTimeout();
                return;
            }
            switch (msg.what) {
                case MSG_RESUME_PLAYER:
                    player.doPlay();
                    break;
                case MSG_PREPARE_NEXT_SLICE:
                    player.prepareNextSlice((SliceInfo) msg.obj);
                    break;
                default:
                    break;
            }
        }

        void resumePlayerLater() {
            // Removing first keeps at most one resume pending; each request restarts the
            // one-second delay.
            removeMessages(MSG_RESUME_PLAYER);
            sendEmptyMessageDelayed(MSG_RESUME_PLAYER, RESUME_PLAYER_INTERVAL);
        }

        void resumePlayerImmediately() {
            removeMessages(MSG_RESUME_PLAYER);
            sendEmptyMessageDelayed(MSG_RESUME_PLAYER, DEFAULT_MSG_NOTIFY_DELAY);
        }

        void prepareNextSlice(SliceInfo slice) {
            // Sent without delay, replacing any next-slice message not yet handled.
            removeMessages(MSG_PREPARE_NEXT_SLICE);
            sendMessage(Message.obtain(this, MSG_PREPARE_NEXT_SLICE, slice));
        }
    }
}
