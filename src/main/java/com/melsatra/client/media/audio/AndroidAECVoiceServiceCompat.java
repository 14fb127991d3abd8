/*
 * Runs a two-way voice path on Android. init() saves the current audio mode and speakerphone
 * state, then creates and starts an AudioTrack on the voice-call stream. It also forces
 * communication mode, registers a broadcast receiver, the proximity sensor and a wake lock, and
 * requests audio focus. It then creates an AudioRecord whose reads run on a single-thread executor
 * and go to the callback unless the mic is muted. setPlayData writes incoming audio to the track
 * while it plays, and the speakerphone follows ear proximity and headset or Bluetooth state;
 * releaseResources undoes these steps and restores the saved mode and speaker state.
 */
package com.melsatra.client.media.audio;

import android.content.Context;
import android.os.Build;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.ConditionVariable;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.google.common.base.Throwables;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.NvMediaOutputTest;
import com.melsatra.client.utils.ContextUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The instance is itself the proximity sensor listener, so the same object is registered in
 * readyToPlayTrack and unregistered in releaseResources.
 */
public class AndroidAECVoiceServiceCompat extends VoiceService  implements SensorEventListener {
    private static final Logger                   LOG                     = LoggerFactory.getLogger(AndroidAECVoiceServiceCompat.class.getSimpleName());
    private final AudioManager audioManager;
    /**
     * Fixed to the voice-call stream; the track, the focus request and the property logging all
     * use it.
     */
    private final int                             audioStreamType = AudioManager.STREAM_VOICE_CALL;
    private final NvAudioConfig audioConfig;
    /**
     * Created open; it is closed while a released track is still being flushed and released on its
     * own thread, so the next initAndStartTrack waits for that thread to finish.
     */
    private final ConditionVariable releasingConditionVariable;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    /**
     * Not final because startEncoderThread replaces it when releaseResources has shut the previous
     * one down.
     */
    private ExecutorService executorService;
    /**
     * Held weakly so the service does not keep the context alive; receiver registration and
     * unregistration are skipped once it has been collected.
     */
    private WeakReference<Context> weakContext;
    private final AudioStateChangeReceiver receiver;
    private final                                   OnAudioFocusChangeListener afChangeListener    = new OnAudioFocusChangeListener();
    /**
     * Set only after both the track and the record have started; release and setPlayData check it.
     */
    private AtomicBoolean inited = new AtomicBoolean(false);
    /**
     * Volatile because the recording thread reads it while other threads toggle it.
     */
    private volatile boolean micMute;
    /**
     * After startEncoderThread, the recording thread stops and releases this recorder itself.
     */
    private AudioRecord record;
    private AudioTrack track;

    /**
     * Stays null when the device lacks the proximity screen-off level, so every use checks for
     * null.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Saved before the mode is forced and restored in releaseResources.
     */
    private int oldAudioMode;
    private boolean oldSpeakerOn;
    /**
     * Starts false, so the speakerphone is chosen until the sensor reports the device is near.
     */
    private boolean nearEar;

    /**
     * NvAudioConfig must not be null.
     * @param context
     * @param audioConfig
     * @param callbackListener
     */
    public AndroidAECVoiceServiceCompat(Context context, NvAudioConfig audioConfig, VoiceServiceCallback callbackListener) {
        LOG.debug("init AndroidAECVoiceService");
        if (audioConfig == null) {
            throw new IllegalArgumentException("Cannot create AndroidAECVoiceService without NvAudioConfig!");
        }
        this.weakContext = new WeakReference<>(context);
        this.audioConfig = audioConfig;
        // Starts muted, so recorded chunks are dropped until setMicMute(false) is called.
        setMicMute(true);
        setCallback(callbackListener);
        releasingConditionVariable = new ConditionVariable(true);

        audioManager = (AudioManager) ContextUtils.getSystemService(context, Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) ContextUtils.getSystemService(context, Context.SENSOR_SERVICE);
        // May be null on devices without a proximity sensor; registration checks for that.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        PowerManager pm = (PowerManager) ContextUtils.getSystemService(context, Context.POWER_SERVICE);
        if (pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, AndroidAECVoiceServiceCompat.class.getName());
        } else {
            LOG.info("device is not support PROXIMITY_SCREEN_OFF_WAKE_LOCK");
        }

        LOG.info("always with ({}, {})", audioStreamType, AudioCompat.getStreamName(audioStreamType));
        AudioCompat.printAudioProperties(audioManager, audioStreamType);
        AudioCompat.printAudioDeviceInfo(audioManager, audioStreamType);
        executorService = Executors.newSingleThreadExecutor();

        // Both speaker and Bluetooth events re-evaluate speakerphone routing rather than acting on
        // the event values.
        receiver = new AudioStateChangeReceiver(new AudioStateChangeReceiver.AudioStateChangedListener() {

            @Override
            public void onSpeakerVolumeChanged(int type, int oldVolume, int newVolume) {
                LOG.debug("streamType:{}, previous:{}, volume:{}", type, oldVolume, newVolume);
            }

            @Override
            public void onSpeakerStateChanged() {
                updateSpeakerState();
            }

            @Override
            public void onBluetoothConnect(boolean isConnected) {
                updateSpeakerState();
            }

        });
    }

    @Override
    public int setPlayData(byte[] data, int size) {
        // Reads the field into a local because setPlayData is not synchronized and
        // releaseResources sets the field to null.
        if (!inited.get()){
            throw new IllegalStateException("Haven't been inited");
        }
        final AudioTrack track = this.track;
        if (track == null) {
            LOG.error("Cannot play without track!");
            return 0;
        }
        // Returns 0 when the track is not playing, for example when play() was skipped because
        // focus was refused; otherwise it returns the bytes written or AudioTrack's negative error
        // code.
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            return track.write(data, 0, size);
        } else {
            return 0;
        }
    }

    @Override
    public synchronized void init() throws VoiceServiceException {
        // A second init is ignored and logged instead of throwing.
        if (this.inited.get()) {
            LOG.error("Already inited");
            return;
        }

        // The track runs first because its setup forces the audio mode, registers listeners and
        // takes focus; if the record step then throws, releaseResources undoes all of that before
        // rethrowing.
        initAndStartTrack();
        try {
            initAndStartRecord();
        } catch (Exception e) {
            releaseResources();
            throw e;
        }

        this.inited.set(true);
    }

    @Override
    public void reset() {

    }

    @Override
    public synchronized void release() {
        LOG.info("start release");
        if (!this.inited.get()){
            LOG.error("Haven't been inited");
            return;
        }
        releaseResources();
    }

    private void releaseResources() {
        LOG.info("shutdown record thread");
        // shutdownNow interrupts the recording thread, which leaves its loop and stops and
        // releases the AudioRecord; the wait is capped at one second.
        executorService.shutdownNow();

        try {
            executorService.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOG.error("terminate executor failed");
        }

        LOG.info("abandon audio focus");
        giveUpAudioFocus();
        unregisterReceiver();

        LOG.info("restore audio config: ({}, {}), speakerOn:{}", oldAudioMode, AudioCompat.getModeName(oldAudioMode), oldSpeakerOn);
        audioManager.setMode(oldAudioMode);
        audioManager.setSpeakerphoneOn(oldSpeakerOn);

        LOG.info("unregister sensor");
        sensorManager.unregisterListener(this);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        try {
            LOG.info("release track");
            this.track.pause();
            final AudioTrack toRelease = track;
            // The field is cleared and the condition closed before the worker starts, so a
            // following init blocks until flush and release finish; opening in finally means a
            // failing release cannot block it forever.
            this.track = null;
            releasingConditionVariable.close();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        toRelease.flush();
                        toRelease.release();
                    } finally {
                        releasingConditionVariable.open();
                    }
                }
            }).start();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        // Cleared even if the track step threw, so init can run again.
        this.inited.set(false);
    }

    @Override
    public boolean isMicMute() {
        return micMute;
    }

    @Override
    public void setMicMute(boolean micMute) {
        this.micMute = micMute;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        LOG.info("sensor:{}", Arrays.toString(event.values));
        // A reading below the sensor's maximum range counts as near; with a range of 5, a reading
        // of 0 is near and a reading of 5 is far.
        boolean isNear = event.values[0] < event.sensor.getMaximumRange();
        // Routing is re-evaluated only on a change, not on every sensor event.
        if (isNear != nearEar) {
            LOG.warn("nearEar changed: {} -> {}", nearEar, isNear);
            nearEar = isNear;
            updateSpeakerState();
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        LOG.debug("onAccuracyChanged, accuracy: {}", accuracy);
    }

    @Override
    public void handleVolumeAction(NVAudioCodec codec, boolean mute) {
    }

    private void initAndStartTrack() throws VoiceServiceException {
        // make sure we have exclusive access to the shared track
        releasingConditionVariable.block();

        // Saved before readyToPlayTrack switches the mode, so release can put it back.
        oldAudioMode = audioManager.getMode();
        oldSpeakerOn = audioManager.isSpeakerphoneOn();
        LOG.info("old audio mode: ({}, {}), old speaker on: {}", oldAudioMode, AudioCompat.getModeName(oldAudioMode), oldSpeakerOn);

        int sampleRate = audioConfig.getInputSampleRate();
        int ch = audioConfig.getInputChannelCount();
        int chCfg = audioConfig.getInputChannelConfig();
        int audioFormat = audioConfig.getAudioFormat();
        // Playback is built from the input settings and recording from the output settings, each
        // with its minimum buffer size.
        int minBufferInBytes = AudioTrack.getMinBufferSize(sampleRate, chCfg, audioFormat);
        LOG.info("new track: sampleRate: {}, ch:({}, {}), fmt:{}, buf:{}", sampleRate, ch, chCfg, audioFormat, minBufferInBytes);
        track = AudioCompat.createAudioTrackCompat(audioManager, audioStreamType, sampleRate, chCfg, audioFormat, minBufferInBytes, AudioTrack.MODE_STREAM);
        // play() runs only when focus was granted or delayed and the track exists;
        // readyToPlayTrack's side effects happen even when the track is null.
        if (readyToPlayTrack() && track != null) {
            track.play();
        } else {
            LOG.error("track null or not ready!");
        }
    }

    private void initAndStartRecord() throws VoiceServiceException {
        int sampleRate = audioConfig.getOutputSampleRate();
        int ch = audioConfig.getOutputChannelCount();
        int chCfg = audioConfig.getOutputChannelConfig();
        int audioFormat = audioConfig.getAudioFormat();
        int minBufferInBytes = AudioRecord.getMinBufferSize(sampleRate, chCfg, audioFormat);
        // Two-way sessions record from the source tuned for voice calls; one-way sessions use the
        // camcorder source.
        int source = audioConfig.isTwoWay() ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.CAMCORDER;
        LOG.info("new record: src:({},{}), sampleRate: {}, ch:({},{}), fmt:{}, buf:{}",
                source, AudioCompat.getAudioSourceName(source), sampleRate, ch, chCfg, audioFormat, minBufferInBytes);
        record = AudioCompat.createAudioRecordCompat(source, sampleRate, chCfg, audioFormat, minBufferInBytes);

        initAudioEffects();

        LOG.info("record ready, start encoder thread.");
        // The read buffer equals the minimum record buffer size computed above.
        startEncoderThread(minBufferInBytes);
    }

    private boolean readyToPlayTrack() {
        afChangeListener.setTrack(track);
        // Communication mode is set before the speaker decision so routing applies in that mode.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        updateSpeakerState();
        int audioMode = audioManager.getMode();
        LOG.info("force audio mode:({}, {}), speaker on:{}", audioMode, AudioCompat.getModeName(audioMode), audioManager.isSpeakerphoneOn());

        registerReceiver();
        LOG.info("register sensor");
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        final boolean hasAudioFocus = tryToGetAudioFocus();
        if (!hasAudioFocus) {
            LOG.warn("request audio focus failed");
        }
        return hasAudioFocus;
    }

    private void initAudioEffects() {
    }

    private void startEncoderThread(final int bufSize) {
        // After a release shut the executor down, a new one lets init run again on the same
        // instance.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        // Captured locally so the thread keeps using this recorder even if the field is
        // reassigned.
        final AudioRecord record = this.record;
        executorService.execute(() -> {
            record.startRecording();
            final byte[] data = new byte[bufSize];
            NvMediaOutputTest test = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.PCM_RECORDING);
            while (true) {
                // Check if the recorder has been stopped
                if (Thread.currentThread().isInterrupted()) {
                    LOG.info("executor shutdown, stopping");
                    break;
                }

                // Read data from the audio device for later encoding
                int ret = record.read(data, 0, data.length);
                // Check if the recorder has been stopped
                if (Thread.currentThread().isInterrupted()) {
                    LOG.info("recorder interrupted, stopping");
                    break;
                }
                // Zero or negative means no data or an error code; the loop retries at once
                // without a delay.
                if (ret <= 0) {
                    LOG.warn("Record error: " + ret);
                    continue;
                }

                // Copy the data that has been read for later encoding
                final byte[] data2 = Arrays.copyOf(data, ret);

                if (test != null) {
                    test.output(data2, ret);
                }

                // Send recorded audio data to the encoder
                if (callback != null) {
                    // Muted audio is still read and discarded, so the recorder keeps draining
                    // while muted.
                    if (!micMute) {
                        callback.onChunkRec(data2);
                    }
                }
            }
            record.stop();
            record.release();
            LOG.info("recorder thread done");
        });
    }

    private boolean tryToGetAudioFocus() {
        afChangeListener.setTrack(track);
        int ret = AudioCompat.requestAudioFocus(audioManager, afChangeListener, audioStreamType, AudioManager.AUDIOFOCUS_GAIN);
        // Both granted and delayed results count as having focus; only the failed result does not.
        boolean hasAudioFocus = ret != AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        afChangeListener.afterRequest(ret);
        LOG.info("audio focus granted(1) or delayed(2): {}, ret: {}", hasAudioFocus, ret);
        return hasAudioFocus;
    }

    private void giveUpAudioFocus() {
        LOG.info("am:{}", audioManager);
        // The listener's track is cleared before abandoning, so late focus changes no longer reach
        // it.
        afChangeListener.setTrack(null);
        if (audioManager == null) {
            return;
        }
        int ret = audioManager.abandonAudioFocus(afChangeListener);
        // abandon() on the listener runs only when the system grants the abandonment.
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            afChangeListener.abandon();
        }
    }

    private void registerReceiver() {
        Context context = weakContext == null ? null : weakContext.get();
        if (context != null) {
            // From API 33 the export flag is required when registering a receiver from the
            // context.
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, receiver.getFilter(), Context.RECEIVER_EXPORTED);
            else context.registerReceiver(receiver, receiver.getFilter());
        }
    }

    private void unregisterReceiver() {
        Context context = weakContext == null ? null : weakContext.get();
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    private void updateSpeakerState() {
        boolean btA2dpConnected = audioManager.isBluetoothA2dpOn();
        boolean btScoOn = audioManager.isBluetoothScoOn();
        boolean headSetOn = audioManager.isWiredHeadsetOn();
        LOG.info("nearEar:{}, btA2dpOn:{}, btScoOn:{}, headsetOn:{}", nearEar, btA2dpConnected, btScoOn, headSetOn);
        boolean oldValue = audioManager.isSpeakerphoneOn();
        // The speaker is on only when the device is away from the ear and no A2DP, SCO or wired
        // headset is active; with nearEar false and a wired headset on, the value is false.
        boolean newValue = !nearEar && !btA2dpConnected && !btScoOn && !headSetOn;

        // setSpeakerphoneOn is called only on a change, which avoids repeated routing calls from
        // sensor and receiver events.
        if (oldValue != newValue) {
            LOG.warn("speakerphone state changed: {}->{}", oldValue, newValue);
            audioManager.setSpeakerphoneOn(newValue);
        }
    }
}
