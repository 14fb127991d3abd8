/*
 * Plays remote audio through an AudioTrack and, when the config enables the microphone, captures
 * local audio with an AudioRecord on one background thread, passing each captured chunk to the
 * callback unless the mic is muted. init() must succeed before setPlayData() is called. It
 * switches the device to communication mode, requests audio focus, and listens for volume and
 * route broadcasts and proximity readings. release() undoes all of this and restores the saved
 * mode and speakerphone state. Route and proximity changes all lead to updateSpeakerState, which
 * picks Bluetooth SCO, earpiece or loudspeaker on the main thread, while volume-key calls at
 * maximum stream volume raise a software gain in the codec.
 */
package com.melsatra.client.media.audio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidAECVoiceService extends VoiceService implements SensorEventListener {
    private static final Logger LOG = LoggerFactory.getLogger(AndroidAECVoiceService.class.getSimpleName());
    private static final boolean PRINT_DBG_LOG               = false;
    
    /**
     * Single thread that runs the capture loop; initAndStartRecord replaces it if an earlier
     * releaseResources has shut it down.
     */
    private ExecutorService executorService;

    /**
     * Guards init and release. It is set only after the track and, when enabled, the recorder have
     * started, and setPlayData throws while it is false.
     */
    private final AtomicBoolean initialized;
    /**
     * Held weakly, so receiver registration and unregistration are silently skipped once the
     * Context has been collected.
     */
    private final WeakReference<Context>      weakContext;
    private final boolean                     enableRecording;
    private final AudioManager                audioManager;
    private final AudioStateChangeReceiver    receiver;
    private final WebRtcAudioEffects          effects;

    // Audio playout/record sources.
    private AudioTrack playout;
    private AudioRecord record ;
    private PowerManager.WakeLock wakeLock;

    /**
     * Whether the stream volume equals its maximum. It is seeded in the constructor and updated by
     * the volume broadcast and by handleVolumeAction.
     */
    private boolean hasReachedMaxVolume = false;
    private int               sampleRateIn   ;
    private int               channelTypeIn  ;
    private int               sampleRateOut  ;
    private int               channelTypeOut ;
    private int               audioFormat    ;
    /**
     * Captured in initAndStartTrack before switching to communication mode, and written back in
     * releaseResources.
     */
    private       int              oldAudioMode;
    private       boolean          oldSpeakerOn;
    private       AudioManager.OnAudioFocusChangeListener afChangeListener;
    private final int              audioStreamType;

    /**
     * Software gain bounds. Starting from 1.0, successive handleVolumeAction calls apply 1, 5, 9,
     * …, 25, 29, then 30 from then on, because the value applied is always the one before the step
     * is added and the cap is clamped.
     */
    private static final float MAX_VOLUME_SCALE  = 30.0f;
    private static final float VOLUME_SCALE_STEP = 4.0f ;
    private static final float MIN_VOLUME_SCALE  = 1.0f ;
    private float volumeScale = 1.0f;

    private final Sensor        sensor;
    private final SensorManager sensorManager;
    private final Handler       uiHandler;

    /**
     * Volatile because the capture thread reads it while other threads set it.
     */
    private volatile boolean micMute;
    /**
     * Written by sensor callbacks and read later inside the lambda posted to the main thread.
     * lastDistance filters out repeated readings.
     */
    private boolean nearEar;
    private float   lastDistance;

    public AndroidAECVoiceService(Context context, NvAudioConfig config, NVAudioCodec codec, VoiceServiceCallback cb) {
        initialized = new AtomicBoolean(false);
        executorService = Executors.newSingleThreadExecutor();
        uiHandler = new Handler(Looper.getMainLooper());

        // get parameters from the audio config
        boolean twoWay     = config.isTwoWay();
        this.sampleRateIn     = config.getInputSampleRate();
        this.channelTypeIn    = config.getInputChannelCount();
        this.sampleRateOut    = config.getOutputSampleRate();
        this.channelTypeOut   = config.getOutputChannelCount();
        this.audioFormat      = config.getAudioFormat();
        this.enableRecording = config.useMic();


        // Query hardware information
        audioManager = (AudioManager) ContextUtils.getSystemService(context, Context.AUDIO_SERVICE);
        sensorManager = (SensorManager)ContextUtils.getSystemService(context, Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no proximity sensor.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        PowerManager powerManager = (PowerManager)ContextUtils.getSystemService(context, Context.POWER_SERVICE);
        // The wake lock exists only when this level is supported, so every later use checks it for
        // null.
        if(powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            this.wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, AndroidAECVoiceService.class.getName());
        } else {
            LOG.info("device is not support PROXIMITY_SCREEN_OFF_WAKE_LOCK");
        }


        weakContext     = new WeakReference<>(context);
        // Starts muted, so captured chunks are discarded until a caller unmutes.
        this.setMicMute(true);
        this.setCallback(cb);

        receiver = new AudioStateChangeReceiver(new AudioStateChangeReceiver.AudioStateChangedListener() {
            @Override
            public void onSpeakerVolumeChanged(int streamType, int oldVolume, int volume) {
                // audioStreamType is assigned further down, but these callbacks can only fire
                // after registerReceiver runs in init, when the field is already set.
                if (streamType != audioStreamType) {
                    return;
                }
                boolean currentHasReachedMaxVolume = (audioManager.getStreamMaxVolume(streamType) == volume);
                // Acts only on a transition. Dropping below maximum resets codec gain and
                // volumeScale to 1.0, and the codec filter is enabled exactly while the stream is
                // at maximum.
                if (currentHasReachedMaxVolume != hasReachedMaxVolume) {
                    if (codec != null) {
                        if(!currentHasReachedMaxVolume) {
                            codec.aacDecSetVolume(1.0f);
                            volumeScale = MIN_VOLUME_SCALE;
                        }
                        codec.aacDecSetVolumeFilterEnable(currentHasReachedMaxVolume);
                    }
                }
                hasReachedMaxVolume = currentHasReachedMaxVolume;
            }

            @Override
            public void onSpeakerStateChanged() {
                updateSpeakerState();
            }

            @Override
            public void onBluetoothConnect(boolean connected) {
                updateSpeakerState();
            }
        });
        this.audioStreamType = config.getStreamType();
        // Seeds the max-volume flag so that the first broadcast is compared against the real
        // starting state.
        hasReachedMaxVolume = audioManager.getStreamVolume(audioStreamType) ==
                                    audioManager.getStreamMaxVolume(audioStreamType);

        this.effects = WebRtcAudioEffects.create();
        // Echo cancellation needs both directions and a live microphone, so it is off for one-way
        // or playback-only sessions.
        this.effects.setAEC(twoWay && enableRecording && config.useAcousticEchoCanceler());
        this.effects.setNS(config.useNoiseSuppressor());
        this.effects.setAGC(config.useAutomaticGainControl());
    }

    @Override
    public void reset() {
    }

    @Override
    public int setPlayData(byte[] remoteAudioBytes, int remoteAudioBytesLength) {
        // Data written before init would reach a null track, so the call is rejected outright.
        if(!initialized.get()) {
            throw new IllegalStateException("Haven't been inited");
        }
        int writeBytes = 0;
        // Audio is written only while the track is playing; otherwise it is dropped and 0 is
        // returned. This happens while focus is lost, or when focus was refused and play() never
        // ran. A non-playing write would otherwise queue stale audio.
        if(playout.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            writeBytes = playout.write(remoteAudioBytes, 0, remoteAudioBytesLength);
        }
        return writeBytes;
    }

    @Override
    public synchronized void init() throws VoiceServiceException {
        // Repeated calls are ignored, and synchronization with release stops the two from
        // interleaving.
        if(initialized.get()) {
            return;
        }
        initAndStartTrack();
        if(enableRecording) {
            try {
                initAndStartRecord();
            } catch (VoiceServiceException e) {
                releaseResources();
                throw e;
            }
        }
        initialized.set(true);
    }

    @Override
    public void handleVolumeAction(NVAudioCodec codec, boolean volumeDown) {
        try {
            int maxVolume = audioManager.getStreamMaxVolume(audioStreamType);
            int curVolume = audioManager.getStreamVolume(audioStreamType);
            // Pressing at the maximum latches the flag even if no broadcast has arrived yet.
            if(volumeDown && curVolume == maxVolume) {
                hasReachedMaxVolume = true;
            }
            // The codec receives the current scale before it is stepped, so the first call applies
            // 1.0.
            if (hasReachedMaxVolume && volumeDown) {
                codec.aacDecSetVolumeFilterEnable(true);
                codec.aacDecSetVolume(volumeScale);
                volumeScale += VOLUME_SCALE_STEP;
                if(volumeScale >= MAX_VOLUME_SCALE) {
                    volumeScale = MAX_VOLUME_SCALE;
                }
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private void initAndStartTrack() {
        // The track uses the input rate and channel count: exactly 1 gives mono and any other
        // value gives stereo.
        int audioChannel = (channelTypeIn == 1)?AudioFormat.CHANNEL_OUT_MONO:AudioFormat.CHANNEL_OUT_STEREO;

        int minPlayoutBufferSize = AudioTrack.getMinBufferSize(
                                        sampleRateIn,
                                        audioChannel,
                                        audioFormat);

        playout = new AudioTrack(audioStreamType,
                sampleRateIn,
                audioChannel,
                audioFormat,
                minPlayoutBufferSize,
                AudioTrack.MODE_STREAM);

        // Effects attach to the playback session only when no recorder exists; otherwise
        // initAndStartRecord attaches them to the record session.
        if (!enableRecording) {
            this.effects.enable(this.playout.getAudioSessionId());
        }

        // Saved before setMode so that release can put the device back as it was.
        oldAudioMode = audioManager.getMode();
        oldSpeakerOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        updateSpeakerState();
        // A transient loss pauses and flushes, discarding queued audio, and a regain resumes
        // playback. A permanent loss stops the track, and only a later gain restarts it.
        this.afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if(playout == null) {
                    return;
                }
                switch (focusChange){
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        if(playout.getState() == AudioTrack.STATE_INITIALIZED
                                    && playout.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            playout.pause();
                            playout.flush();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if(playout.getState() == AudioTrack.STATE_INITIALIZED
                                && playout.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                            playout.play();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        if(playout.getState() == AudioTrack.STATE_INITIALIZED
                                && playout.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                            playout.stop();
                        }
                        break;
                    default:break;
                }
            }
        };
        // Route broadcasts, proximity events and the wake lock start only after communication mode
        // is set, so their speaker decisions apply to this mode.
        registerReceiver();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        if(this.wakeLock != null && !this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        }

        // If focus is refused, the method returns without calling play(). Listeners and the wake
        // lock stay registered, and releaseResources still removes them.
        int granted = audioManager.requestAudioFocus(
                                    afChangeListener,
                                    audioStreamType,
                                    AudioManager.AUDIOFOCUS_GAIN);
        if (granted == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            return;
        }

        playout.play();
    }

    private void registerReceiver() {
        Context context = weakContext == null?null:weakContext.get();
        if (context != null) {
            // From API level 33, dynamically registered receivers must declare whether they are
            // exported.
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, receiver.getFilter(), Context.RECEIVER_EXPORTED);
            else context.registerReceiver(receiver, receiver.getFilter());
        }
    }

    private void unregisterReceiver() {
        Context context = weakContext == null?null:weakContext.get();
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Posted to the main thread, so it runs after the caller returns and reads nearEar as it is at
     * that moment. For example, nearEar true with no headset or Bluetooth gives enableSpeaker
     * false, which means the earpiece.
     */
    private void updateSpeakerState() {
        this.uiHandler.post(() -> {
            boolean btA2dpOn = false;
            boolean btScoOn  = false;
            boolean headsetConnected = false;
            try {
                btA2dpOn = audioManager.isBluetoothA2dpOn();
                btScoOn = audioManager.isBluetoothScoOn();
                headsetConnected = audioManager.isWiredHeadsetOn();
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }

            // A2DP routing switches to SCO. In the else branch btA2dpOn is false, so the speaker
            // decision depends only on proximity, SCO and wired headset.
            if(btA2dpOn) {
                audioManager.setBluetoothScoOn(true);
                audioManager.startBluetoothSco();
            } else {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
                boolean speakerOn = audioManager.isSpeakerphoneOn();
                boolean enableSpeaker = !nearEar && !btA2dpOn && !btScoOn && !headsetConnected;
                // Speakerphone is written only when it differs, which avoids redundant route
                // changes.
                if (speakerOn != enableSpeaker) {
                    audioManager.setSpeakerphoneOn(enableSpeaker);
                }
            }

        });
    }

    private void initAndStartRecord() throws VoiceServiceException {
        // Capture uses the output rate and channel count: 1 gives mono and any other value gives
        // stereo.
        int audioChannel = (channelTypeOut == 1)?AudioFormat.CHANNEL_IN_MONO:AudioFormat.CHANNEL_IN_STEREO;
        int audioSource = 7;

        try {
            // result is not used; the audio source stays the same on every device
            boolean isFog = Build.MANUFACTURER.toLowerCase().contains("huawei") || Build.BRAND.toLowerCase().contains("huawei");
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        int minRecordBufferSize = AudioRecord.getMinBufferSize(sampleRateOut,
                audioChannel,
                audioFormat);
        final int finalMinRecordBufferSize = minRecordBufferSize;
        this.record = new AudioRecord(audioSource,
                                sampleRateOut,
                                audioChannel,
                                audioFormat,
                                minRecordBufferSize);
        // An uninitialized recorder is released at once, and the exception lets init roll back the
        // track.
        if(this.record.getState() != AudioRecord.STATE_INITIALIZED) {
            this.record.release();
            throw new VoiceServiceException("no permission to init recorder");
        }

        // A failure to attach effects is logged and capture continues without them.
        try {
            if(this.enableRecording) {
                this.effects.enable(this.record.getAudioSessionId());
            }
        } catch (Exception e) {
            LOG.error("effects.enable: failed, {}", Throwables.getStackTraceAsString(e));
        }

        // release() shuts the executor down, so a later init gets a fresh one.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(() -> {

            if(!enableRecording) {
                return;
            }

            record.startRecording();

            byte[] localAudioBuffer = new byte[finalMinRecordBufferSize];

            // The loop ends only on interruption, which shutdownNow in releaseResources delivers.
            // The recorder is then stopped and released on this same thread.
            while(!Thread.currentThread().isInterrupted()) {
                int readBytes = record.read(localAudioBuffer, 0, finalMinRecordBufferSize);
                // Zero or negative results, the latter being error codes, are skipped without
                // delivering anything.
                if (readBytes <= 0) {
                    continue;
                }

                // The copy is sized to the bytes read, so the callback gets its own array while
                // the next read reuses the buffer.
                byte[] validBuffer = Arrays.copyOf(localAudioBuffer, readBytes);

                // Muted or callback-less chunks are still read, which keeps the recorder drained.
                if(null == callback || micMute) {
                    continue;
                }

                // Checks again so that no chunk is delivered once shutdown has been requested.
                if(Thread.currentThread().isInterrupted()) {
                    break;
                }
                callback.onChunkRec(validBuffer);
            }
            record.stop();
            record.release();
        });
    }

    @Override
    public synchronized void release() {
        // Does nothing unless init completed, so a double release is harmless.
        if(!initialized.get()) {
            return;
        }
        releaseResources();
    }

    /**
     * Also used by init's failure path. The capture thread is stopped first, with up to one second
     * of waiting, before focus, receiver, audio mode, speaker, sensor and wake lock are restored,
     * and the track is released last.
     */
    private void releaseResources() {
        executorService.shutdownNow();
        try {
            executorService.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOG.error("terminate executor failed");
        }
        audioManager.abandonAudioFocus(afChangeListener);
        unregisterReceiver();
        audioManager.setMode(oldAudioMode);
        audioManager.setSpeakerphoneOn(oldSpeakerOn);
        sensorManager.unregisterListener(this);
        if(this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

        // Pausing and flushing before release drops any audio still queued in the track.
        playout.pause();
        playout.flush();
        playout.release();
        initialized.set(false);
        try {
            effects.release();
        } catch (Exception e) {
            LOG.error("{}",Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public boolean isMicMute() {
        return this.micMute;
    }

    @Override
    public void setMicMute(boolean mute) {
        this.micMute = mute;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A reading below the sensor's maximum range counts as near. With a range of 5.0, a
        // reading of 0.0 means near and 5.0 means far. Only a change between near and far
        // re-evaluates the route.
        float distance = event.values[0];
        if (lastDistance == distance) {
            return;
        }
        lastDistance = distance;
        boolean nearBefore = nearEar;
        if (lastDistance < event.sensor.getMaximumRange()) {
            nearEar = true;
        } else {
            nearEar = false;
        }
        if (nearBefore != nearEar) {
            updateSpeakerState();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
