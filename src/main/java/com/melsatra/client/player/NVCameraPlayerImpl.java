/*
 * Plays a camera stream by routing incoming media frames into per-type queues, which background
 * threads drain into a video decoder and an audio handler. It also sends microphone audio back
 * through the camera service and records frames to MP4. The lifecycle runs init (IDLE to STARTED,
 * starting the video thread), then optionally setAudioChannelInfo (to STARTED_WITH_AUDIO, starting
 * the audio thread), then feed calls, then close back to IDLE; closeAudio returns to STARTED.
 * State changes take the write lock of readWriteLock, and feed holds the read lock for its whole
 * body, so no frame is published while a transition holds the write lock. Each processor thread
 * holds a one-permit semaphore while it runs, and the stop methods use it to wait for that thread
 * to exit.
 */
package com.melsatra.client.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.android.media.NVAudioHandlerCallback;
import com.melsatra.android.media.NVAudioHandlerInterface;
import com.melsatra.client.media.audio.NVAudioHandlerV2;
import com.melsatra.client.media.audio.NvAudioConfig;
import com.melsatra.client.media.audio.VoiceServiceException;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.media.mux.NVMediaConverterException;
import com.melsatra.client.media.mux.NVMediaConverterUtils;
import com.melsatra.client.media.mux.NVMediaRecord;
import com.melsatra.client.media.mux.NVMediaRecordResult;
import com.melsatra.client.media.video.NVVideoHandler;
import com.melsatra.client.media.video.NvPlayerConfig;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.melsatra.client.player.NVCameraPlayerException.ErrorType.ILLEGAL_STATE;
import static com.melsatra.client.player.NVCameraPlayerException.ErrorType.INVALID_PARAM;
import static com.melsatra.client.player.NVCameraPlayerException.ErrorType.OPERATION_FAILED;
import static com.melsatra.client.utils.Throwables.getStackTraceAsString;

class NVCameraPlayerImpl implements INvCameraPlayer {
    private static final Logger LOG = LoggerFactory.getLogger("NVCameraPlayerImpl");

    private static final boolean PRINT_DBG_LOG = true;

    /**
     * Selects how outgoing microphone frames get their PTS: true stamps them with the client wall
     * clock, false extrapolates from the last PTS received from the device.
     */
    private static final boolean FRAME_PTS_BASE_ON_CLIENT_TS = true;

    protected INvVideoView presenter;
    protected NvCameraServiceCenter service;
    /**
     * Holds the caller's callback wrapped in NVCameraPlayerCallbackOnUIThread; close sets it to
     * null, so every use checks for null first.
     */
    protected NVCameraPlayerCallback listener;

    private NVVideoHandler videoHandler;
    private NVMediaFrameBlockCache videoCache;
    /**
     * Each semaphore has one permit, held by its processor thread for the length of its consume
     * loop; stop code acquires and immediately releases it to wait until that loop has exited.
     */
    private final Semaphore videoCacheSemp = new Semaphore(1);
    private final Semaphore audioCacheSemp = new Semaphore(1);
    private Thread videoCacheProcessor;

    /**
     * Uptime in ms when the mic was last turned off; the audio callback resets it to 0 once more
     * than 400 ms have passed, so 0 means no recent stop.
     */
    private long lastTimeStopMic = 0;

    private NVAudioHandlerInterface audioHandler;
    private NVMediaFrameBlockCache audioCache;
    private Thread audioCacheProcessor;

    private WeakReference<Context> weakContext;
    private WeakReference<Activity> activityReference;
    private NVMediaRecord mediaRecord;

    /**
     * Read by the audio processor thread: while false, dequeued audio frames are dropped instead
     * of played.
     */
    private boolean speakerOn;
    /**
     * Read by the audio capture callback: while false, recorded data is not sent, apart from the
     * 400 ms grace window after a stop.
     */
    private boolean micOn;

    private boolean recording = false;

    /**
     * Passed into the audio config when the audio handler is built, so it only takes effect at the
     * next initAudioHandler.
     */
    private boolean useMic = true;

    final NvPlayerConfig config;
    private Timer recordTimer;
    private RecordTickerTask recordTimerTask;
    /**
     * Elapsed ms since recordStartTime, recomputed on each ticker run and reported to the
     * listener.
     */
    private long recordDuration;
    private long recordStartTime;
    /**
     * Guards framesRead and the hand-off of videoHandler between the video processor thread and
     * stopVideoHandler.
     */
    private final Object lock = new Object();
    /**
     * Sum of the values returned by onVideoDataSunk; it decides when the first-frame notification
     * fires and how often thumbnails are saved.
     */
    private int framesRead = 0;
    /**
     * lastFramePTS and lastMills pair the PTS of the newest handled frame with the wall-clock ms
     * at which it was handled.
     */
    private long lastFramePTS = 0;
    private long lastMills = 0;

    /**
     * Weak, so getDevice may return null; stopRecord then falls back to the default time zone.
     */
    private WeakReference<NVLocalDeviceNode> deviceRef;

    private State state = State.IDLE;

    private ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * Returns the device given to init, or null if it was never set or has been collected.
     */
    public NVLocalDeviceNode getDevice() {
        return ReferenceUtils.get(deviceRef);
    }

    /**
     * IDLE before init and after close; STARTED with video running; STARTED_WITH_AUDIO once the
     * audio handler and its thread are up.
     */
    private enum State {
        IDLE, STARTED, STARTED_WITH_AUDIO
    }

    /**
     * Keeps only a weak reference to the context; initAudioHandler later passes null to the audio
     * handler if it has been collected.
     */
    NVCameraPlayerImpl(Context context, NvPlayerConfig config) {
        weakContext = new WeakReference<Context>(context);
        this.speakerOn = false;
        this.micOn = false;
        this.config = config;
    }

    @Override
    public void init(Context context, NVLocalDeviceNode device, INvVideoView presenter, NvCameraServiceCenter service,
                     boolean defaultSpeaker, boolean defaultMic, NVCameraPlayerCallback listener) throws NVCameraPlayerException {
        assertNotNull(presenter);
        assertNotNull(listener);
        assertNotNull(service);

        this.deviceRef = new WeakReference<NVLocalDeviceNode>(device);
        this.useMic = defaultMic;

        // Cheap rejection before blocking on the write lock; the state is checked again once the
        // lock is held, because another thread may change it in between.
        if (this.state != State.IDLE) {
            LOG.error("expected: IDLE, current state: {}", state);
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
        readWriteLock.writeLock().lock();
        if (this.state != State.IDLE) {
            LOG.error("expected: IDLE, current state: {}", state);
            readWriteLock.writeLock().unlock();
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
        this.presenter = presenter;
        // The caller's callback is wrapped before storing, so every later notification goes
        // through NVCameraPlayerCallbackOnUIThread.
        this.listener = new NVCameraPlayerCallbackOnUIThread(listener);
        this.service = service;
        setSpeaker(defaultSpeaker);
        // setMic(false) also stamps lastTimeStopMic, which opens the 400 ms send window in the
        // audio callback.
        setMic(defaultMic);
        try {
            // When video is disabled in the config, this returns without creating a cache or
            // thread, and the state still becomes STARTED.
            initVideoHandler(context);
            mediaRecord = new NVMediaRecord();

            this.state = State.STARTED;
        } catch (NVCameraPlayerException e) {
            LOG.error(getStackTraceAsString(e));
            throw e;
        } catch (Exception e) {
            LOG.error(getStackTraceAsString(e));
            throw new NVCameraPlayerException(OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    @Override
    public void close() throws NVCameraPlayerException {
        if (this.state != State.STARTED && this.state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
        readWriteLock.writeLock().lock();
        // Rechecked under the lock, since a concurrent close may already have moved the state to
        // IDLE.
        if (this.state != State.STARTED && this.state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            readWriteLock.writeLock().unlock();
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
        try {
            // Stops the ticker and both processor threads while listener is still set, so the stop
            // callbacks fired inside reach the caller before the listener is cleared.
            stopRecordTask();
            stopMediaHandlers();
            this.listener = null;

            this.state = State.IDLE;
        } catch (Exception e) {
            LOG.error(getStackTraceAsString(e));
            throw new NVCameraPlayerException(OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.writeLock().unlock();
        }
        // Cleared after the lock is released; feed cannot reach these anymore because the state is
        // already IDLE and assertInited rejects it.
        this.service = null;
        this.videoHandler = null;
        this.audioHandler = null;
        this.mediaRecord = null;
        this.audioCache = null;
        this.videoCache = null;
    }

    @Override
    public void resetState() {
        // framesRead is also written by the video thread under the same lock; the two PTS fields
        // are plain writes.
        synchronized(lock) {
            framesRead = 0;
        }
        lastFramePTS = 0;
        lastMills = 0;
    }

    @Override
    public void setAudioChannelInfo(NvCameraChannelParamAudio audio, boolean twoWay)
            throws NVCameraPlayerException {
        // With always-muted audio the channel info is ignored without error, and the state stays
        // STARTED.
        if (config.getAudio().isAlwaysMuted()) {
            return;
        }

        // Unlike close and closeAudio, a wrong state here only logs and returns instead of
        // throwing.
        if (this.state != State.STARTED && this.state != State.STARTED_WITH_AUDIO) {
            LOG.warn("ILLEGAL_AUDIO_STATE: {}, twoWay:{}, ch:{}", state, twoWay, audio);
            return;
        }
        readWriteLock.writeLock().lock();
        try {
            if (this.state != State.STARTED && this.state != State.STARTED_WITH_AUDIO) {
                LOG.warn("ILLEGAL_AUDIO_STATE: {}, twoWay:{}, ch:{}", state, twoWay, audio);
                return;
            }
            // ignoreAudio is set by closeAudio and cleared by resumeAudio, so after closeAudio the
            // channel info is ignored until resumeAudio runs; a second call while a handler exists
            // makes initAudioHandler throw ILLEGAL_STATE.
            if (ignoreAudio == false) {
                initAudioHandler(audio, twoWay);
                this.state = State.STARTED_WITH_AUDIO;
            }
        } catch (NVCameraPlayerException e) {
            throw e;
        } catch (Exception e) {
            throw new NVCameraPlayerException(OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    @Override
    public void handleVolumeAction(boolean volumeUp) {
        if (config.getAudio().isAlwaysMuted() == false) {
            if (audioHandler != null) {
                audioHandler.handleVolumeAction(volumeUp);
            }
        }
    }

    @Override
    public void resumeAudio(Activity weakReference) {
        // Cleared before the null check, so a null activity still re-enables audio setup.
        ignoreAudio = false;
        if (weakReference == null) {
            return;
        }

        activityReference = new WeakReference<Activity>(weakReference);

        if (config.getAudio().isAlwaysMuted() == false) {
            if (audioHandler != null) {
                // Points the activity's hardware volume keys at the audio handler's stream; if no
                // handler exists yet, initAudioHandler does this when it builds one.
                weakReference.setVolumeControlStream(audioHandler.getAndroidAudioStreamType());
            }
        }
    }

    @Override
    public void closeAudio() throws NVCameraPlayerException {
        if (this.state != State.STARTED_WITH_AUDIO) {
            LOG.warn("expected: STARTED_WITH_AUDIO, current state: {}", state);
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
        readWriteLock.writeLock().lock();
        if (this.state != State.STARTED_WITH_AUDIO) {
            LOG.warn("expected: STARTED_WITH_AUDIO, current state: {}", state);
            readWriteLock.writeLock().unlock();
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
        try {
            stopAudioHandler();
            this.state = State.STARTED;
            // Makes later setAudioChannelInfo calls skip audio setup until resumeAudio.
            ignoreAudio = true;
        } catch (Exception e) {
            LOG.error(getStackTraceAsString(e));
            throw new NVCameraPlayerException(OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    @Override
    public void feed(NvCameraMediaFrame frame) throws NVCameraPlayerException {
        // On success assertInited leaves the read lock held, and the finally below releases it; if
        // it throws, the try is never entered and nothing is unlocked.
        assertInited();
        try {
            if (frame.isVideoFrame()) {
                if (videoCache != null) {
                    // Publishing never blocks: once the queue holds 100 frames, new frames are
                    // dropped.
                    videoCache.publish(frame);
                }
            } else if (frame.isAudioFrame()) {
                if (audioCache != null) {
                    audioCache.publish(frame);
                }
            } else {
                LOG.warn("unknown media frame!");
            }

            // Every frame goes to the recorder with the presenter's display time, whether or not a
            // recording is active; the recorder decides what to keep.
            if (mediaRecord != null) {
                mediaRecord.feedMediaFrame(frame, presenter.getDisplayTimeMills());
            }
        } catch (Exception e) {
            LOG.error(getStackTraceAsString(e));
            throw new NVCameraPlayerException(OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    private void startRecordTask() {
        // Cancels any ticker still running, so a second start restarts the count from zero.
        stopRecordTask();
        recordStartTime = System.currentTimeMillis();
        recordDuration = 0;
        recordTimer = new Timer();
        recordTimerTask = new RecordTickerTask();
        // First tick runs at once and later ones every 1000 ms, reporting roughly 0, 1000, 2000 ms
        // and so on.
        recordTimer.schedule(recordTimerTask, 0, 1000);
    }

    private void stopRecordTask() {
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
        }
        if (recordTimer != null) {
            // purge drops the cancelled task from the timer's queue before the timer itself is
            // cancelled.
            recordTimer.purge();
            recordTimer.cancel();
        }
        recordTimerTask = null;
        recordTimer = null;
    }

    @Override
    public void startRecord(final String cacheRootDirectory, final String finalHomeDirectory, final String deviceId) {
        // The same display timestamp names the file and marks the recording start.
        final long timestamp = presenter.getDisplayTimestamp();
        final String fileName = NvMediaUtils.INSTANCE.genFileName(deviceId, timestamp, NVTMediaType.MP4);

        LOG.info("start recording to:{}, {}/{}\nmediaRecord:{}", timestamp, finalHomeDirectory, fileName, StringUtils.check(mediaRecord));
        if (this.mediaRecord != null) {
            startRecordTask();
            // With cacheRootDirectory "/c", finalHomeDirectory "/h" and generated name f, the
            // recorder writes to "/c/f.<temp postfix>" and the final path is "/h/f".
            recording = this.mediaRecord.startRecording(
                    String.format("%s/%s.%s", cacheRootDirectory, fileName, NVAppConfig.MP4_TEMP_POSTFIX),
                    String.format("%s/%s", finalHomeDirectory, fileName),
                    timestamp
            );
            if (listener != null) {
                listener.onMediaRecorderStart(recording);
            }
        }
    }

    @Override
    public void stopRecord(final Context context, final NVMediaConverterConfig.Builder builder, final boolean canceled) {
        LOG.info("stop recording");
        if (listener != null) {
            // The listener hears about the end right away, before the recorder is stopped or
            // anything is converted.
            listener.onMediaRecorderEnd(canceled);
        }
        stopRecordTask();

        // Stopping the recorder and converting the pieces run on a new thread, so the caller does
        // not wait for them.
        new Thread(() -> {
            NVMediaRecordResult result = null;

            if (mediaRecord != null) {
                result = mediaRecord.stopRecording();
            }
            // A cancelled stop, or one with no result, only clears the recording flag; no
            // conversion and no compressed callback follow.
            if (canceled || result == null) {
                recording = false;
                LOG.warn("canceled={}, recordResult:{}", canceled, StringUtils.check(result));
                return;
            }
            LOG.info("RecordResult: {}", result);
            boolean compressResult = false;
            try {
                long firstFileStartTime = result.getFirstFileStartTime();
                NVLocalDeviceNode device = getDevice();
                TimeZone timeZone = device == null ? TimeZone.getDefault() : NvTimeZoneUtils.getTimezoneCompat(device);
                // Converts all cached pieces from the first piece's start time with no upper time
                // bound, zero offset and the device's time zone ID and DST savings; the cached
                // inputs are marked for deletion.
                builder.withInputs(result.getCachedFiles())
                        .withOutput(result.getOutputPath())
                        .withStartTime(firstFileStartTime)
                        .withEndTime(Long.MAX_VALUE)
                        .withTimeOffset(0L)
                        .withDSTSavings(timeZone.getDSTSavings())
                        .withTimezone(timeZone.getID())
                        .withInputsDelete(true);

                compressResult = NVMediaConverterUtils.convert(context, builder.build(), null);
            } catch (NVMediaConverterException e) {
                // A conversion failure is only logged; compressResult stays false and the result
                // is still reported below.
                LOG.error(getStackTraceAsString(e));
            }

            int recordDuration = result.getVideoDurationSeconds();
            // Durations below one second are reported as 1, so a 0-second result becomes 1.
            recordDuration = recordDuration < 1 ? 1 : recordDuration;

            List<String> cachedFiles = result.getCachedFiles();
            String outputFile = result.getOutputPath();
            // No compressed callback is made when the result carries no output path.
            if (listener != null && outputFile != null) {
                MediaRecordResult recordResult = new MediaRecordResult(cachedFiles, outputFile, compressResult);
                listener.onMediaRecorderCompressed(context, recordResult, recordDuration);
            }

            recording = false;
        }, "record-" + System.currentTimeMillis()
        ).start();

    }

    @Override
    public String getCodecInfo() {
        // Returns an empty string while no decoder exists, either before the video thread has
        // built one or after stop.
        if (videoHandler == null) {
          return "";
        }

        return videoHandler.getInfo();
    }

    @Override
    public void setSpeaker(boolean on) {
        this.speakerOn = on;
        LOG.info("speaker={}", on);
    }

    @Override
    public boolean isSpeakerEnabled() {
        return speakerOn;
    }

    @Override
    public void setMic(boolean on) {
        if(!on){
            lastTimeStopMic = SystemClock.uptimeMillis();
        }
        this.micOn = on;

        LOG.info("microphone={}", on);
    }

    @Override
    public boolean isMicrophoneEnabled() {
        return micOn;
    }

    /**
     * Runs on the Timer's own thread, so onMediaRecorderTick is called from there.
     */
    private final class RecordTickerTask extends TimerTask {
        @Override
        public void run() {
            recordDuration = System.currentTimeMillis() - recordStartTime;
            mediaRecorderTicking(recordDuration);
        }
    }

    private void mediaRecorderTicking(long recordDuration) {
        if (listener != null) {
            listener.onMediaRecorderTick(recordDuration);
        }
    }
    private void initVideoHandler(final Context context) throws NVCameraPlayerException {
        LOG.info("initializing video handler");
        // A second start while a decoder exists reports a failed start to the listener and throws.
        if(videoHandler != null) {
            LOG.warn("try to init video handler when it's already running");
            if(listener != null) {
                listener.onVideoPlayerStart(false);
            }
            throw new NVCameraPlayerException(ILLEGAL_STATE, "video handler already running");
        }

        if (config.getVideo().isEnabled() == false) {
            LOG.warn("Video is disabled");
            return;
        }

        // The video queue skips ahead to key frames when it backs up; see consume.
        videoCache = new NVMediaLinkedBlockingQueueCache(true);
        videoCacheProcessor = new Thread(() -> {
            // Native libraries are loaded on the processor thread before the decoder is built.
            NvManagers.checkIfUpdate(context).loadLibs();
            NVVideoHandler handler = new NVVideoHandler((bitmap, nvCameraMediaFrame) -> {
                // Reports the player start when framesRead reads 1 at decode time.
                if (framesRead == 1) {
                    if (listener != null) {
                        LOG.info("video player start");
                        listener.onVideoPlayerStart(true);
                    }
                }
                videoFrameDecoded(bitmap, nvCameraMediaFrame);
            });
            // Shares the lock with stopVideoHandler: if the thread was interrupted during setup,
            // the new decoder is closed here; otherwise it is published under the lock, so the
            // stop path sees it and closes it.
            synchronized (lock) {
                if (Thread.currentThread().isInterrupted()) {
                    closeVideoHandler(handler);
                    return;
                }
                videoHandler = handler;
            }
            try {
                videoCacheSemp.acquire();
            } catch (InterruptedException e) {
                LOG.info("video cache thread interrupted when acquire lock");
                return;
            }
            // The loop ends on interrupt, when close has cleared videoCache, or when a blocking
            // take is interrupted.
            while(Thread.currentThread().isInterrupted() == false
                    && videoCache != null) {
                NvCameraMediaFrame frame;
                try {
                    frame = videoCache.consume();
                } catch (InterruptedException e) {
                    LOG.info("video cache thread interrupted when consume");
                    break;
                }
                if (frame != null) {
                    handleVideoFrame(frame);
                }
            }
            videoCacheSemp.release();
        }, "video-cache-" + System.currentTimeMillis());

        videoCacheProcessor.start();
    }

    private void initAudioHandler(NvCameraChannelParamAudio audioChannelParam, boolean twoWay) throws NVCameraPlayerException {
        LOG.info("initializing audio handler");
        if(audioHandler != null) {
            LOG.debug("try to init audio handler when it's already running: state:{}", this.state);
            throw new NVCameraPlayerException(ILLEGAL_STATE, "audio handler already running");
        }

        // Channel counts outside 1 to 2 fall back to mono, so 0 or 6 both become 1.
        if (audioChannelParam.channels > 2 || audioChannelParam.channels < 1) {
            audioChannelParam.channels = 1;
        }

        final NvAudioConfig audio = this.config.getAudio();
        try {
            Context context = this.weakContext == null ? null : this.weakContext.get();
            audio.useMic(this.useMic).twoWay(twoWay);
            // At 32000 Hz the input is forced to 2 channels and the output to 1, whatever the
            // camera reported; other rates use the camera's count both ways.
            if (audioChannelParam.samplerate == 32000) {
                audio.input(audioChannelParam.samplerate, 2).output(audioChannelParam.samplerate, 1);
            } else {
                audio.input(audioChannelParam.samplerate, audioChannelParam.channels)
                        .output(audioChannelParam.samplerate, audioChannelParam.channels);
            }

            LOG.info("check audio config: {}", audio);
            // With audio disabled no handler is built, but the queue and thread below still start;
            // handleAudioFrame then drops every frame because the handler is null.
            if (audio.isEnabled()) {
                audioHandler = new NVAudioHandlerV2(context, audio);
                if (activityReference != null && activityReference.get() != null) {
                    int streamType = audioHandler.getAndroidAudioStreamType();
                    activityReference.get().setVolumeControlStream(streamType);
                }
                // The handler delivers captured microphone data through audioHandlerCallback,
                // which forwards it to the camera service.
                audioHandler.init(new NVAudioCodec(), audioHandlerCallback);
                if(listener != null) {
                    listener.onAudioPlayerStart(true);
                }
            }
        } catch (VoiceServiceException e) {
            LOG.warn("Init audio handler failed. {}", getStackTraceAsString(e));
            if(listener != null) {
                listener.onAudioPlayerStart(false);
            }
            throw new NVCameraPlayerException(OPERATION_FAILED, "Init audio handler failed.", e);
        }

        // The audio queue never skips frames on backlog; it only drops new frames at capacity.
        audioCache = new NVMediaLinkedBlockingQueueCache(false);
        audioCacheProcessor = new Thread(() -> {
            LOG.info("audio processor start");
            try {
                audioCacheSemp.acquire();
            } catch (InterruptedException e) {
                LOG.info("audio cache thread interrupted when acquire lock");
                return;
            }
            while(Thread.currentThread().isInterrupted() == false
                    && audioCache != null) {
                NvCameraMediaFrame frame = null;
                try {
                    frame = audioCache.consume();
                } catch (InterruptedException e) {
                    LOG.info("audio cache thread interrupted when consume");
                    break;
                }
                // With the speaker off, frames are still dequeued, so the queue keeps draining,
                // but they are discarded.
                if (frame != null && speakerOn == true) {
                    handleAudioFrame(frame);
                }
            }
            audioCacheSemp.release();
        }, "audio-cache-" + System.currentTimeMillis());

        audioCacheProcessor.start();

        LOG.info("start audio processor, state: {}", audioCacheProcessor.getState());
    }

    private void stopMediaHandlers() {
        stopAudioHandler();
        stopVideoHandler();
    }

    private void stopAudioHandler() {
        try {
            LOG.info("stopping audio cache processor");
            // Interrupting breaks the processor out of a blocking take.
            if(audioCacheProcessor != null) {
                audioCacheProcessor.interrupt();
            }
            else {
                LOG.warn("try to stop audioCacheProcessor when it's not running");
            }
        } catch (Exception e) {
            LOG.warn(getStackTraceAsString(e));
        }

        //wait for audio cache processor finished
        LOG.info("wait for audio cache processor finished");
        try {
            // Blocks until the processor thread releases its permit, meaning its loop has ended;
            // it returns at once if no thread holds the permit.
            audioCacheSemp.acquire();
            audioCacheSemp.release();
        } catch (InterruptedException e) {
            LOG.info("interrupted when wait for audio processor finished");
        }

        LOG.info("stopping audio handler");
        // The handler is closed only after the processor has stopped, so no frame reaches it while
        // it closes.
        if (audioHandler != null) {
            audioHandler.close();
            audioHandler = null;
        }
        else {
            LOG.warn("try to close audioHandler when it's already closed");
        }

        if(listener != null) {
            listener.onAudioPlayerStop();
        }
    }

    private void stopVideoHandler() {
        // Resets the frame counter and PTS state, so a later start reports its first frame again.
        framesRead = 0;
        lastFramePTS = 0;
        lastMills = 0;

        LOG.info("stopping video cache processor");
        try {
            if(videoCacheProcessor != null) {
                videoCacheProcessor.interrupt();
            }
            else {
                LOG.warn("try to stop videoCacheProcessor when it's not running");
            }
        } catch (Exception e) {
            LOG.warn(getStackTraceAsString(e));
        }

        //wait for video cache processor finished
        LOG.info("wait for video cache processor finished");
        try {
            videoCacheSemp.acquire();
            videoCacheSemp.release();
        } catch (InterruptedException e) {
            LOG.info("interrupted when wait for video processor finished");
        }

        LOG.info("stopping video handler");
        // Same lock the processor thread uses to publish its decoder, so a decoder published just
        // before the stop is still closed here.
        synchronized (lock) {
            if (videoHandler != null){
                closeVideoHandler(videoHandler);
                videoHandler = null;
            }
            else {
                LOG.warn("try to close videoHandler when it's already closed");
            }
        }

        if(listener != null) {
            listener.onVideoPlayerStop();
        }
    }

    /**
     * An IllegalStateException from close is logged and swallowed, so stop paths continue.
     */
    private static void closeVideoHandler(NVVideoHandler handler) {
        try {
            handler.close();
        } catch (IllegalStateException e) {
            LOG.warn("close video handler failed, reason: {}", e.getMessage());
        }
    }

    class NVMediaLinkedBlockingQueueCache implements NVMediaFrameBlockCache {
        /**
         * The queue holds at most 100 frames; above 30 queued frames a consumer that drops when
         * full skips ahead.
         */
        private static final int MAX_CAP = 100;
        private static final int FRAMES_LIMIT = 30;
        private BlockingQueue<NvCameraMediaFrame> frames = new LinkedBlockingQueue<NvCameraMediaFrame>(MAX_CAP);
        private boolean dropWhenFull = false;

        NVMediaLinkedBlockingQueueCache(boolean dropWhenFull) {
            this.dropWhenFull = dropWhenFull;
        }

        @Override
        public void publish(NvCameraMediaFrame frame) {
            // offer does not block and returns false when the queue is full, so the frame is
            // silently discarded.
            frames.offer(frame);
        }

        @Override
        public NvCameraMediaFrame consume() throws InterruptedException {
            // With 35 frames queued and the first key frame at position 10, the nine frames before
            // it are discarded and the key frame is returned; if no key frame is queued, take
            // blocks until one arrives.
            if (dropWhenFull == true
                    && frames.size() > FRAMES_LIMIT) {
                NvCameraMediaFrame frame;
                do {
                    frame =  frames.take();
                } while (frame.isKeyFrame() == false);
                return frame;
            }
            else {
                return frames.take();
            }
        }

        @Override
        public int size() {
            return frames.size();
        }
    }

    /**
     * Static, so the task holds no reference to the player; params[0] is the presenter and
     * params[1] the bitmap.
     */
    private static class SaveThumbTask extends AsyncTask<Object, Integer, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            try {
                INvVideoView presenter = (INvVideoView)params[0];
                Bitmap bitmap = (Bitmap)params[1];

                // Skips null inputs and bitmaps already recycled by the time the background work
                // runs.
                if((presenter == null) || (bitmap == null) || bitmap.isRecycled()) {
                        return null;
                }
                presenter.saveThumb(bitmap);
            } catch (Exception e) {
                LOG.error(getStackTraceAsString(e));
            }
            return null;
        }
    }

    private final NVAudioHandlerCallback audioHandlerCallback = new NVAudioHandlerCallback() {

        private static final int RESET_DATA_DROP_COUNTER = 60;
        private static final int RESET_SEND_FAILED_COUNTER = 120; // log once every 120 failures

        private int mSendFailedCounter = 0;

        @Override
        public void onAudioRecorded(byte[] data) {

            // Data captured within 400 ms after the mic is switched off is still sent, so the tail
            // of speech is not cut; after that the stamp is cleared.
            boolean stopMicRecently = lastTimeStopMic > 0
                    && (SystemClock.uptimeMillis() - lastTimeStopMic <= 400);
            if(stopMicRecently == false){
                lastTimeStopMic = 0;
            }

            // Nothing is sent once close has cleared the service, or while the mic is off outside
            // that window.
            if (service == null
                    || (!micOn && !stopMicRecently)) {
                return;
            }

            if (FRAME_PTS_BASE_ON_CLIENT_TS == true) {
                sendMediaFrameByClientTs(data);
            } else {
                sendMediaFrameByDevicePts(data);
            }
        }

        private void sendMediaFrameByClientTs(byte[] data) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                // Outgoing frames are AAC, marked as non-key, stamped with the current wall-clock
                // ms.
                NvCameraMediaFrame mediaFrame = new NvCameraMediaFrame(NVTMediaType.AAC, false, currentTimeMillis, data);
                service.sendMediaFrame(mediaFrame);
            } catch (Exception e) {
                // Logs the first failure and then one in every 120: failure 1 logs and resets the
                // counter to 0, it then counts up to 120, and failure 121 logs again.
                if ((mSendFailedCounter % RESET_SEND_FAILED_COUNTER) == 0) {
                    mSendFailedCounter = 0;
                    LOG.error("send media frame failed, {}", getStackTraceAsString(e));
                }
                mSendFailedCounter++;
            }
        }

        private void sendMediaFrameByDevicePts(byte[] data) {
            try {
                // Nothing is sent until a device frame has been handled, since lastMills is 0
                // before that.
                if (lastMills != 0) {
                    long millis = System.currentTimeMillis();
                    if(millis < lastMills) { // discard abnormal data
                        return;
                    }

                    // With lastFramePTS 5000, lastMills 1000 and now 1040, the frame gets PTS
                    // 5040: the device PTS plus the wall-clock time elapsed since then.
                    long dataPts = (millis - lastMills) + lastFramePTS;
                    NvCameraMediaFrame mediaFrame = new NvCameraMediaFrame(NVTMediaType.AAC, false, dataPts, data);
                    service.sendMediaFrame(mediaFrame);
                }
            } catch (Exception e) {
                if ((mSendFailedCounter % RESET_SEND_FAILED_COUNTER) == 0) {
                    mSendFailedCounter = 0;
                    LOG.error("send media frame failed, {}", getStackTraceAsString(e));
                }
                mSendFailedCounter++;
            }
        }
    };

    private void updateLastFramePts(NvCameraMediaFrame frame) {
        // Written by both the video and the audio processor threads, so the pair reflects
        // whichever frame was handled last.
        lastFramePTS = frame.getPTS();
        lastMills = System.currentTimeMillis();
    }

    private boolean ignoreAudio = false;

    private void handleVideoFrame(NvCameraMediaFrame frame) {
        if (videoHandler != null) {
            synchronized(lock) {
                // Adds the decoder's count under the lock, since the decode callback and
                // stop/reset paths read or reset it.
                framesRead += videoHandler.onVideoDataSunk(frame);
            }
            updateLastFramePts(frame);
        }
    }

    private void handleAudioFrame(NvCameraMediaFrame frame) {
        // Always-muted audio drops every frame, even when a handler exists.
        if (config.getAudio().isAlwaysMuted()) {
            return;
        }
        if ((this.audioHandler != null) && frame != null) {
            long pts = frame.getPTS();
            audioHandler.onAudioDataSunk(frame.getMediaType(), frame.getMediaData(), pts);
            updateLastFramePts(frame);
        }
    }

    private void videoFrameDecoded(Bitmap bitmap, NvCameraMediaFrame frame) {
        if (presenter != null) {
            // Saves a thumbnail only in live mode, when the counter is exactly 5, 65, 125 and so
            // on; since the counter grows by the decoder's returned counts, some of these values
            // may be skipped.
            if (service != null && service.isPlayback() == false && (framesRead % 60) == 5) {
                new SaveThumbTask().execute(presenter, bitmap);
            }
            presenter.videoFrameUpdate(bitmap, frame);
        }
    }

    private void assertNotNull(Object obj) throws NVCameraPlayerException {
        if (obj == null) {
            throw new NVCameraPlayerException(INVALID_PARAM);
        }
    }

    /**
     * Using read lock to assert inited; on success the read lock stays held
     * and the caller has to release it.
     *
     * @throws NVCameraPlayerException
     */
    private void assertInited() throws NVCameraPlayerException {
        if (this.state != State.STARTED && this.state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
        // Rechecked after taking the read lock, because a close holding the write lock may have
        // moved the state to IDLE while this thread waited.
        readWriteLock.readLock().lock();
        if (this.state != State.STARTED && this.state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            readWriteLock.readLock().unlock();
            throw new NVCameraPlayerException(ILLEGAL_STATE);
        }
    }
}
