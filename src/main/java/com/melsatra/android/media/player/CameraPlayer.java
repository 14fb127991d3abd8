/*
 * Plays a camera's media stream on Android. A controller from NVCameraControlFactory connects to
 * the device node and calls back into this class with the selected channels, media frames and
 * connection events. Selecting channels creates a shared codec, a recorder, and video and audio
 * handlers, each fed through its own bounded queue and consumer thread. Decoded bitmaps come back
 * through onVideoDecoded and go to the bound PlayerCallbackInterf. Each state change is posted to
 * the bound Handler as a Message whose what is a STATUS_ code, so nothing is reported before bind.
 * The expected order is bind, init, then play on the object from getPlayerController.
 */
package com.melsatra.android.media.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.melsatra.android.media.NVAudioHandler;
import com.melsatra.android.media.NVAudioHandlerCallback;
import com.melsatra.android.media.NVMediaConverter;
import com.melsatra.android.media.NVMediaFrameBlockCache;
import com.melsatra.android.media.NVMediaRecord;
import com.melsatra.android.media.NVMediaRecordResult;
import com.melsatra.android.media.NVVideoHandler;
import com.melsatra.android.media.NVVideoHandlerCallback;
import com.melsatra.android.media.NetviewCodec;
import com.melsatra.clientj.camera.NVCameraControlFactory;
import com.melsatra.clientj.camera.control.NVCameraAudioDirection;
import com.melsatra.clientj.camera.control.NVCameraConnectionType;
import com.melsatra.clientj.camera.control.NVCameraControlCallbackInterf;
import com.melsatra.clientj.camera.control.NVCameraControllerInterf;
import com.melsatra.clientj.camera.control.NVStreamCounterInterf;
import com.melsatra.clientj.camera.media.NVCameraChannelInfo;
import com.melsatra.clientj.camera.media.NVCameraChannelInfo.NVMediaChannelMediaType;
import com.melsatra.clientj.camera.media.NVCameraMediaFrame;
import com.melsatra.clientj.camera.media.params.NVCameraChannelParamAudio;
import com.melsatra.clientj.camera.media.params.NVCameraChannelParamVideo;
import com.melsatra.clientj.camera.plugin.NVCameraPluginInfo;
import com.melsatra.clientj.webapi.NVKeyManager;
import com.melsatra.common.webapi.pojo.device.NVDeviceNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

public class CameraPlayer implements NVCameraControlCallbackInterf, NVAudioHandlerCallback, NVVideoHandlerCallback {
    private static final String TAG = "CameraPlayer";
    /**
     * Status codes travel as Message.what through statusUpdate. A listener must switch on these
     * values, so changing one breaks any handler that matches on the number.
     */
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NEW = 1;
    public static final int STATUS_INITED = 2;
    public static final int STATUS_CONNECT_START = 3;
    public static final int STATUS_CONNECT_FAIL = 4;
    public static final int STATUS_CONNECT_SUCC = 5;
    public static final int STATUS_VIDEO_DECODED = 6;
    public static final int STATUS_MUTE = 7;
    public static final int STATUS_UNMUTE = 8;
    public static final int STATUS_CONNECT_BROKEN = 9;
    public static final int STATUS_STOPED = 10;
    public static final int STATUS_TALKING_START = 11;
    public static final int STATUS_TALKING_END = 12;
    public static final int STATUS_RECORDING_START = 13;
    public static final int STATUS_RECORDING_END = 14;
    public static final int STATUS_RECORDING_COMPRESS_START = 15;
    public static final int STATUS_RECORDING_COMPRESS_END = 16;
    public static final int STATUS_FPS_CHANGE = 17;
    public static final int STATUS_SENSOR_UPDATE = 18;
    public static final int STATUS_BINDED = 19; //bind call back & hanlder
    public static final int STATUS_TCP_CONNECTION = 20;  //TCP connection established
    public static final int STATUS_UDP_CONNECTION = 21;  //UDP connection established
    public static final int STATUS_TRANSFER_CONNECTION = 22;  //TRANSFER connection established
    public static final int STATUS_DIMENSION_GOT = 23;  //Video dimension avaliable
    public static final int STATUS_SDCARD_STATE = 24;
    public static final int STATUS_REPLAY_STARTTIME_FIX = 25;
    public static final int STATUS_UPDATE_REPLAYTIME = 26;
    public static final int STATUS_CONUT_STREAMING_DATA = 27;
    public static final int STATUS_UPDATE_3GPLAYTIME = 28;
    public static final int STATUS_TALKBACK_FLASH = 29;
    public static final int STATUS_RECONNECT_TO_PLAY = 30;
    public static final int STATUS_UPDATE_FLOW_RATE = 31;

    /**
     * Both this field and handler stay null until bind, and every statusUpdate overload checks
     * handler before posting.
     */
    protected PlayerCallbackInterf callbackInterf;
    protected Handler handler = null;
    protected NetviewCodec codec;
    protected NVVideoHandler videoHandler;
    protected NVAudioHandler audioHandler;
    protected NVMediaRecord mediaRecord;

    protected NVDeviceNode deviceNode;
    protected NVCameraControllerInterf cameraController;

    public String PLAYER_NAME = "";
    /**
     * Both callbacks default to this player and are protected, so a subclass can redirect decoded
     * frames or captured talk audio. startTalking passes audioHandlerCallback to the audio
     * handler.
     */
    protected NVVideoHandlerCallback videoHandlerCallback = this;
    protected NVAudioHandlerCallback audioHandlerCallback = this;
    private boolean VoIPOn = false;
    protected int iTaskType;
    protected NVKeyManager keyManager;
    protected Long iStartTimeMills;
    protected Long iStopTimeMills;
    /**
     * FPS-monitor state, all reset in initVideoHandler except startCountTime. framesRead counts
     * frames that onVideoDataSunk reports as decoded. It is written on the video consumer thread
     * and read in videoFrameDecoded.
     */
    private int lastLevel = 0;
    private int framesRead = 0;
    private int lastFrameRead = 0;
    private long startCountTime = 0;
    private long lastFPSCountTime = 0;
    private int videoFramerate;
    /**
     * Set once the first thumbnail is sent and never cleared in this class, so each player
     * instance saves at most one thumbnail, even across channel changes.
     */
    private boolean saved = false;
    private int mediaQualityLevel = 0;
    /**
     * Selects between queued delivery on consumer threads and direct delivery on the controller's
     * callback thread. It starts true and nothing in this class changes it.
     */
    private boolean useCache = true;

    private Thread videoCacheProcessor;
    private Thread audioCacheProcessor;
    private NVMediaFrameBlockCache videoCache;
    private NVMediaFrameBlockCache audioCache;
    /**
     * Each semaphore has one permit, which its consumer thread holds for its whole run. Acquiring
     * it therefore blocks until that thread has finished its cleanup.
     */
    private Semaphore videoCacheSemp;
    private Semaphore audioCacheSemp;

    protected CameraPlayerControl playerControl = new CameraPlayerControl();

    /**
     * Requested quality level per media type. Both entries start at 0 and are passed to
     * connectMedia and changeChannel. setMediaQualityLevel replaces the map rather than editing
     * it.
     */
    private Map<NVMediaChannelMediaType, Integer> typeAndLevel = new HashMap<NVMediaChannelMediaType, Integer>();


    public CameraPlayer() {
        typeAndLevel.put(NVMediaChannelMediaType.VIDEO, 0);
        typeAndLevel.put(NVMediaChannelMediaType.AUDIO, 0);
        // Unless a subclass has set handler first, this posts nothing, because handler is still
        // null until bind.
        statusUpdate(STATUS_NEW);
    }

    /**
     * Null arguments leave any earlier binding in place, so bind can update just one of the two.
     */
    public void bind(PlayerCallbackInterf callback, Handler hdr) {
        if (callback != null) {
            callbackInterf = callback;
        }

        if (hdr != null) {
            handler = hdr;
        }

        statusUpdate(STATUS_BINDED);
    }

    public void init(NVDeviceNode deviceNode, NVKeyManager keyManager,
                     int taskType, Long startTimeMills)
    {
        this.deviceNode = deviceNode;
        this.keyManager = keyManager;
        // Assumes a non-null deviceNode; its serial number becomes PLAYER_NAME.
        this.PLAYER_NAME = deviceNode.serialNumber;
        this.iTaskType = taskType;
        this.iStartTimeMills = startTimeMills;
        // The stop time is start plus 86,400,000 ms, a 24-hour window passed on every connectMedia
        // and changeChannel call. A null startTimeMills fails here on unboxing.
        this.iStopTimeMills = startTimeMills + 24*3600*1000;
        statusUpdate(STATUS_INITED);
    }

    public boolean isActive() {
        // True when either handler exists and has its inited flag set, so audio alone counts as
        // active.
        return (videoHandler != null && videoHandler.inited == true) || (audioHandler != null && audioHandler.inited == true);
    }

    public PlayerControlInterf getPlayerController() {
        return playerControl;
    }

    /**
     * Acts only when a controller exists and iTaskType is 1; otherwise VoIPOn is left unchanged.
     * Entering requests a map holding only the AUDIO entry at its stored level, or 0 if none.
     * Leaving asks for the full typeAndLevel map again.
     */
    public void changeVoIPMode(boolean enter) {
        if (cameraController != null && iTaskType == 1) {
            if (enter) {
                Integer level = typeAndLevel.get(NVMediaChannelMediaType.AUDIO);
                if (level == null) {
                    level = 0;
                }

                Map<NVMediaChannelMediaType, Integer> ret = new HashMap<NVMediaChannelMediaType, Integer>();
                ret.put(NVMediaChannelMediaType.AUDIO, level);

                cameraController.changeChannel(ret, iStartTimeMills, iStopTimeMills);
            }
            else {
                cameraController.changeChannel(typeAndLevel, iStartTimeMills, iStopTimeMills);
            }
            VoIPOn = enter;
        }
    }


    public boolean isVoIPOn() {
        return VoIPOn;
    }

    /**
     * A repeated level does nothing. With no controller yet, only mediaQualityLevel changes and
     * typeAndLevel keeps its old levels, so a later connect still requests those old levels.
     */
    public void setMediaQualityLevel(int level) {
        Log.i(TAG, "update media quality level:" + level);
        if (level != mediaQualityLevel) {
            mediaQualityLevel = level;
            if (cameraController != null) {
                Map<NVMediaChannelMediaType, Integer> ret = new HashMap<NVMediaChannelMediaType, Integer>();

                // Builds the new map from the existing keys, so only media types already present
                // get the level. For example, VIDEO and AUDIO both become 2.
                for (NVMediaChannelMediaType k : typeAndLevel.keySet()) {
                    ret.put(k, level);
                }
                typeAndLevel = ret;

                cameraController.changeChannel(typeAndLevel, iStartTimeMills, iStopTimeMills);
            }
        }
    }

    public int getMediaQualityLevel() {
        return mediaQualityLevel;
    }

    public void close() {
        stopPlayer();
    }

    public NVCameraControllerInterf getCameraController() {
        return cameraController;
    }

    /**
     * Runs on the worker thread that play starts. The factory gets this player as the callback
     * target, so channel, frame and connection events all arrive on the methods below.
     */
    private boolean startPlayer()
    {
        Log.e(TAG, "startPlayer()");

        cameraController = NVCameraControlFactory.getCameraController(this, deviceNode);

        if( cameraController == null ) return false;

        return cameraController
                .connectMedia(
                        iTaskType,
                        typeAndLevel,
                        iStartTimeMills,
                        iStopTimeMills
                );
    }


    /**
     * Closes the connection but keeps the controller reference, so getCameraController and the
     * talk methods can still reach it.
     */
    private void stopPlayer()
    {
        Log.e(TAG, "stopPlayer()");
        if( cameraController != null ) {
            cameraController.closeConnection();
        }
    }

    /**
     * Frees the decoding side. With the cache on, the handlers are only closed here; finishing
     * them and nulling the fields happens at the end of each consumer thread. The recorder is
     * stopped without returning its result, so a recording running at this point is not converted.
     */
    private void stopMediaHandler(boolean cleanCache) {
        if( videoHandler != null ) {
            videoHandler.close();
            if (!useCache) {
                videoHandler.finish();
                videoHandler = null;
            }
        }

        if( audioHandler != null ) {
            audioHandler.close();
            if (!useCache) {
                audioHandler.finish();
                audioHandler = null;
            }
        }

        if( mediaRecord != null ) {
            mediaRecord.stopRecording();
            mediaRecord = null;
        }

        if (useCache) {
            if (videoCacheProcessor != null) {
                try {
                    // The consumer loop ends when Thread.interrupted() sees the flag or when the
                    // cache field is null. A take() woken by the interrupt clears the flag, so the
                    // null field set between the two interrupts is what ends the loop in that
                    // case.
                    videoCacheProcessor.interrupt();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                videoCache = null;
                try {
                    videoCacheProcessor.interrupt();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            if (audioCacheProcessor != null) {
                try {
                    audioCacheProcessor.interrupt();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                audioCache = null;
                try {
                    audioCacheProcessor.interrupt();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Waits for each consumer thread to release its permit after finishing its handler.
            // onChannelSelected passes true so that the old thread cannot set videoHandler or
            // audioHandler to null after the new one is assigned.
            if (cleanCache) {
                try {
                    if (videoCacheSemp != null) {
                        videoCacheSemp.acquire();
                        videoCacheSemp.release();
                        videoCacheSemp = null;
                    }
                    if (audioCacheSemp != null) {
                        audioCacheSemp.acquire();
                        audioCacheSemp.release();
                        audioCacheSemp = null;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            videoCacheProcessor = null;
            audioCacheProcessor = null;
        }
    }

    /**
     * Picks the thumbnail frame by the decode count: the first frame seen when framesRead % 15 is
     * 3 (3, 18, 33, …). It then sends STATUS_VIDEO_DECODED once, before the thumbnail, and every
     * frame is passed to videoFrameUpdate.
     */
    private void videoFrameDecoded(Bitmap VideoBit) {
        if (callbackInterf != null) {
            if (!saved) {
                if (framesRead % 15 == 3) {
                    saved = true;
                    statusUpdate(STATUS_VIDEO_DECODED);
                    callbackInterf.saveThumb(VideoBit);
                }
            }
            callbackInterf.videoFrameUpdate(VideoBit);
        }
    }

    private void statusUpdate(int status) {
        if (handler != null) {
            handler.obtainMessage(status).sendToTarget();
        }
    }

    /**
     * Public overload: the object goes in Message.obj. Calls with an int second argument, such as
     * the FPS level, land here boxed as Integer, because the private three-int overload needs two
     * ints.
     */
    public void statusUpdate(int status, Object obj) {
        if (handler != null) {
            handler.obtainMessage(status, obj).sendToTarget();
        }
    }

    /**
     * Puts the values in Message.arg1 and arg2; used to send width and height with
     * STATUS_DIMENSION_GOT.
     */
    private void statusUpdate(int status, int what, int extra) {
        if (handler != null) {
            handler.obtainMessage(status, what, extra).sendToTarget();
        }
    }

    /**
     * init video handler
     */
    private void initVideoHandler(final NVCameraChannelParamVideo videoChannelInfo) {
        // The handler shares the codec created in onChannelSelected with the audio handler, and
        // reports decoded bitmaps to videoHandlerCallback.
        videoHandler = new NVVideoHandler();
        videoHandler.init(codec, videoChannelInfo.width, videoChannelInfo.height, videoHandlerCallback);
        Log.i(TAG, String.format("Video: framerate: %d, width:%d, height:%d, bitrate:%d",
                videoChannelInfo.framerate, videoChannelInfo.width, videoChannelInfo.height, videoChannelInfo.bitrate));

        videoFramerate = videoChannelInfo.framerate;
        framesRead = 0;
        lastLevel = 0;
        lastFrameRead = 0;
        // Starts the first two-second FPS window now, so the first measurement covers frames
        // decoded since this channel was set up.
        lastFPSCountTime = System.currentTimeMillis();
        if (useCache) {
            videoCacheSemp = new Semaphore(1);
            // The permit is taken before the thread starts and held for the thread's whole
            // life, so stopMediaHandler(true) can wait for it.
            videoCacheSemp.acquireUninterruptibly();
            // The video queue drops frames to catch up, while the audio queue created below never
            // drops.
            videoCache = new NVMediaLinkedBlockingQueueCache(true);
            videoCacheProcessor = new Thread(new Runnable() {
                @Override
                public void run() {

                    while (!Thread.interrupted()) {
                        try {
                            if (videoCache == null)
                                break;
                            // consume blocks until a frame arrives, or returns null when
                            // interrupted, so a null frame is skipped and the loop checks its exit
                            // conditions again.
                            NVCameraMediaFrame mediaFrame = videoCache.consume();
                            if (mediaFrame != null)
                                handleVideoFrame(videoHandler, mediaFrame);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Finishes the handler on this thread after the last frame it decoded, then
                    // gives back the permit that stopMediaHandler(true) waits on.
                    if (videoHandler != null) {
                        videoHandler.finish();
                        videoHandler = null;
                    }

                    videoCacheSemp.release();
                }
            });
            videoCacheProcessor.start();
        }

        statusUpdate(STATUS_DIMENSION_GOT, videoChannelInfo.width, videoChannelInfo.height);
    }

    /**
     * init audio handler
     */
    private void initAudioHandler(final NVCameraChannelParamAudio audioChannelInfo) {
        audioHandler = new NVAudioHandler();
        // Uses the same codec instance as the video handler.
        audioHandler.init(codec, audioChannelInfo.samplerate, audioChannelInfo.channels);
        if (useCache) {
            audioCacheSemp = new Semaphore(1);
            audioCacheSemp.acquireUninterruptibly();
            audioCache = new NVMediaLinkedBlockingQueueCache(false);
            audioCacheProcessor = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.interrupted()) {
                        try {
                            if (audioCache == null)
                                break;
                            NVCameraMediaFrame mediaFrame = audioCache.consume();
                            if (mediaFrame != null)
                                handleAudioFrame(audioHandler, mediaFrame);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (audioHandler != null) {
                        audioHandler.finish();
                        audioHandler = null;
                    }

                    audioCacheSemp.release();
                }
            });
            audioCacheProcessor.start();
        }
    }

    private void handleVideoFrame(NVVideoHandler handler, NVCameraMediaFrame mediaFrame) {
        int ret;
        if (handler != null) {
            // onVideoDataSunk returns the count of frames it decoded, which is added to
            // framesRead.
            ret = handler.onVideoDataSunk(mediaFrame.getMediaData(), mediaFrame.isKeyFrame());
            framesRead += ret;
            if (startCountTime <= 0) {
                startCountTime = System.currentTimeMillis();
            }
            long currCountTime = System.currentTimeMillis();
            // Measures only after more than two seconds and at least one new decoded frame, which
            // also keeps the divisor nonzero.
            if (currCountTime - lastFPSCountTime > 2000 &&
                    framesRead - lastFrameRead > 0) {
                // This is nominal rate divided by decoded rate. The first product and division are
                // integer arithmetic before the final /1000.0. Example: framerate 15, 3000 ms, 30
                // frames gives 45000 / 30 = 1500, then 1.5, which is level 2. Decoding at half the
                // nominal rate or slower gives level 1, and values below 1.5 give level 3.
                double fps = videoFramerate * (currCountTime - lastFPSCountTime) / (framesRead - lastFrameRead) / 1000.0;
                int currLevel = 0;
                if(fps >= 2.5) {
                    currLevel = 1;
                }
                else if (fps >= 1.5) {
                    currLevel = 2;
                }
                else if (fps >= 0.5){
                    currLevel = 3;
                }
                else {
                    currLevel = 3;
                }

                // videoFramerate / fps is the actual decoded rate, 10 in the example above. The
                // last figure is the average rate since the first counted frame.
                Log.i(TAG, String.format("Frame decoded: %s fps: %.2f level:%d total: %.2f",
                        framesRead, videoFramerate / fps, currLevel,
                        framesRead * 1000.0 / (currCountTime - startCountTime)));

                // lastLevel starts at 0 and a computed level is always 1 to 3, so the first
                // measurement after setup always reports STATUS_FPS_CHANGE.
                if (lastLevel != currLevel) {
                    statusUpdate(STATUS_FPS_CHANGE, currLevel);
                }
                lastLevel = currLevel;
                lastFrameRead = framesRead;
                lastFPSCountTime = currCountTime;
            }
        }
    }

    private void handleAudioFrame(NVAudioHandler handler, NVCameraMediaFrame mediaFrame) {
        if (handler != null) {
            handler.onAudioDataSunk(mediaFrame.getMediaData());
        }
    }

    @Override
    public void onChannelSelected(List<NVCameraChannelInfo> channelInfoList) {
        Log.i(TAG, "onChannelSelected()");

        NVCameraChannelParamVideo videoChannelInfo = null;
        NVCameraChannelParamAudio audioChannelInfo = null;
        if (channelInfoList != null) {
            for (NVCameraChannelInfo channelInfo : channelInfoList) {
                if (channelInfo.mediaType == NVMediaChannelMediaType.VIDEO) {
                    videoChannelInfo = (NVCameraChannelParamVideo)channelInfo.param;
                }
                else if (channelInfo.mediaType == NVMediaChannelMediaType.AUDIO) {
                    audioChannelInfo = (NVCameraChannelParamAudio)channelInfo.param;
                }
            }
        }

        // The old handlers must be fully torn down before the new codec, recorder and handlers are
        // assigned to the same fields.
        stopMediaHandler(true);
        codec = new NetviewCodec();
        mediaRecord = new NVMediaRecord();

        if (videoChannelInfo != null) {
            initVideoHandler(videoChannelInfo);
        }
        if (audioChannelInfo != null) {
            initAudioHandler(audioChannelInfo);
        }

        // This relies on cameraController, which is set in startPlayer before the controller can
        // make this call.
        cameraController.setCounter(2, NVStreamCounterInterf.NVStreamCounterResultFormat.PERIOD_RATE, true, false, false);
    }


    @Override
    public void onConnectionEstablished(NVCameraConnectionType ct) {
        Log.w(TAG, "onConnected():" + ct.name());
        // play also posts STATUS_CONNECT_SUCC when connectMedia returns true, so listeners may
        // receive it twice for one connection.
        statusUpdate(STATUS_CONNECT_SUCC);
        switch (ct) {
            case TCP_LAN:
                statusUpdate(STATUS_TCP_CONNECTION);
                break;
            case UDP_PUNCH:
                statusUpdate(STATUS_UDP_CONNECTION);
                break;
            case TCP_TRAN:
                statusUpdate(STATUS_TRANSFER_CONNECTION);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectionLost() {
        Log.w(TAG, "onConnectionLost()");
        statusUpdate(STATUS_CONNECT_BROKEN);
        // Does not wait for the consumer threads. The controller and any pending reconnect
        // decision are left to the listener of STATUS_CONNECT_BROKEN.
        stopMediaHandler(false);
    }

    @Override
    public void onErrorHappend() {
        Log.e(TAG, "onErrorHanpped()");
        statusUpdate(STATUS_CONNECT_BROKEN);
    }

    @Override
    public void onMediaAvaliable(NVCameraMediaFrame mediaFrame) {
        // Frames are queued while a cache exists. Without one, for example after stopMediaHandler
        // cleared it, they go straight to the handler field, which may be null and then is
        // ignored.
        if (mediaFrame.isVideoFrame()) {
            if (useCache && videoCache != null) {
                videoCache.publish(mediaFrame);
            }
            else {
                handleVideoFrame(videoHandler, mediaFrame);
            }
        }
        else if(mediaFrame.isAudioFrame()) {
            if (useCache && audioCache != null) {
                audioCache.publish(mediaFrame);
            }
            else {
                handleAudioFrame(audioHandler, mediaFrame);
            }
        }


        // Every frame, video or audio, is handed to the recorder whenever one exists, whether or
        // not it was queued.
        if ( mediaRecord != null ) {
            mediaRecord.put(mediaFrame);
        }
    }

    @Override
    public void onPluginInfoAvaliable(NVCameraPluginInfo info) {
        statusUpdate(STATUS_SENSOR_UPDATE, info);
    }

    class CameraPlayerControl implements PlayerControlInterf {
        private String record_targetPath;
        private String record_videoSrcPath;
        private String record_audioSrcPath;

        @Override
        public void play() {
            // Connects on a new thread so the caller returns at once; each call starts another
            // thread and another controller.
            Thread startThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    statusUpdate(STATUS_CONNECT_START);

                    if( startPlayer() == true ) {
                        statusUpdate(STATUS_CONNECT_SUCC);
                    }
                    else {
                        statusUpdate(STATUS_CONNECT_FAIL);
                    }
                }
            });
            startThread.start();
        }

        @Override
        public void pause() {
        }

        @Override
        public void stop() {
            // STATUS_STOPED is posted even when no controller exists.
            stopPlayer();
            statusUpdate(STATUS_STOPED);
        }

        @Override
        public void mute() {
            if (audioHandler != null) {
                audioHandler.setMute(true);
            }
            statusUpdate(STATUS_MUTE);
        }

        @Override
        public void unmute() {
            if (audioHandler != null) {
                audioHandler.setMute(false);
            }
            statusUpdate(STATUS_UNMUTE);
        }

        /**
         * Must be called before startRecording and stopRecording; both read these paths, and the
         * converter writes to the target path.
         */
        @Override
        public void setRecordPath(String targetPath, String videoSrcPath, String audioSrcPath) {
            record_targetPath = targetPath;
            record_videoSrcPath = videoSrcPath;
            record_audioSrcPath = audioSrcPath;
        }

        @Override
        public void startRecording() {
            if (mediaRecord != null) {
                mediaRecord.startRecording(record_videoSrcPath, record_audioSrcPath);
            }
            statusUpdate(STATUS_RECORDING_START);
        }

        @Override
        public void stopRecording() {
            // The end status is posted on the calling thread at once. Stopping, closing the
            // connection and the MP4 conversion follow on a worker thread, bracketed by the
            // COMPRESS_START and COMPRESS_END statuses.
            statusUpdate(STATUS_RECORDING_END);
            Thread stopThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    NVMediaRecordResult recordResult = null;
                    if( mediaRecord != null ) {
                        recordResult = mediaRecord.stopRecording();
                    }
                    // The connection is closed as part of ending a recording, so playback stops
                    // too.
                    stopPlayer();
                    statusUpdate(STATUS_RECORDING_COMPRESS_START);
                    if (recordResult != null) {
                        Log.i(TAG, String.format("RecordResult: Video:[%d, %d, %d], Audio:[%d, %d, %d]",
                                recordResult.videoStartPTS, recordResult.videoStopPTS, recordResult.videoFrames,
                                recordResult.audioStartPTS, recordResult.audioStopPTS, recordResult.audioFrames));
                        // Conversion uses its own codec instance and the frame rate from the last
                        // video channel set up; COMPRESS_END is sent whether or not a result came
                        // back.
                        NVMediaConverter.nvt2mp4(new NetviewCodec(), recordResult,
                                videoFramerate,
                                record_audioSrcPath,
                                record_videoSrcPath,
                                record_targetPath
                        );
                    }
                    statusUpdate(STATUS_RECORDING_COMPRESS_END);
                }
            });
            stopThread.start();
        }

        /**
         * Switches the controller to two-way audio before capture starts. Captured audio then
         * reaches onAudioRecorded through audioHandlerCallback. The status is posted even without
         * an audio handler.
         */
        @Override
        public void startTalking() {
            if (audioHandler != null) {
                if (cameraController != null) {
                    cameraController.setAudioDirection(NVCameraAudioDirection.TWOWAY);
                }
                audioHandler.startTalking(audioHandlerCallback);
            }
            statusUpdate(STATUS_TALKING_START);
        }

        @Override
        public void stopTalking() {
            if (audioHandler != null) {
                if (cameraController != null) {
                    // Returns the stream to device-to-client audio only.
                    cameraController.setAudioDirection(NVCameraAudioDirection.DEVICE2CLIENT);
                }
                audioHandler.stopTalking();
            }
            statusUpdate(STATUS_TALKING_END);
        }
    }

    @Override
    public void onAudioRecorded(byte[] audioByte) {
        if (cameraController != null) {
            // The timestamp is whole seconds since the epoch, cast to int.
            NVCameraMediaFrame mediaFrame = new NVCameraMediaFrame(
                    false, false, (int)(System.currentTimeMillis()/1000), audioByte
            );
            cameraController.writeMediaFrame(mediaFrame);
        }
    }

    @Override
    public void onVideoDecoded(Bitmap bitmap) {
        videoFrameDecoded(bitmap);
    }

    @Override
    public void onCounterAvaliable(String json) {
        statusUpdate(STATUS_UPDATE_FLOW_RATE, json);
    }

    class NVMediaLinkedBlockingQueueCache implements NVMediaFrameBlockCache {
        /**
         * The queue holds up to 100 frames. With dropWhenFull set, consume starts skipping once
         * more than 65 are waiting.
         */
        private static final int MAX_CAP = 100;
        private boolean dropWhenFull = false;

        BlockingQueue<NVCameraMediaFrame> frames = new LinkedBlockingQueue<NVCameraMediaFrame>(MAX_CAP);

        public NVMediaLinkedBlockingQueueCache(boolean dropWhenFull) {
            this.dropWhenFull = dropWhenFull;
        }

        @Override
        public void publish(NVCameraMediaFrame mediaFrame) {
            try {
                // put blocks the publishing thread, the controller's callback thread, while 100
                // frames are queued, until the consumer takes one.
                frames.put(mediaFrame);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public NVCameraMediaFrame consume() {
            NVCameraMediaFrame frame = null;
            try {
                // when the queue backs up, skip ahead to the next key frame
                if (dropWhenFull && frames.size() > MAX_CAP - 35) {
                    // Discards frames until a key frame is found and returns that key frame. If
                    // none is queued, this waits in take() for the next one, so decoding restarts
                    // from a key frame.
                    while(true) {
                        frame = frames.take();
                        if (frame.isKeyFrame()) {
                            break;
                        }
                    }
                }
                else {
                    frame = frames.take();
                }
            } catch (InterruptedException e) {
                // An interrupt makes this return null, which the consumer loops skip before
                // re-checking their exit conditions.
                e.printStackTrace();
                frame = null;
            }
            return frame;
        }
    }
}
