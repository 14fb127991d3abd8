/*
 * Wraps a camera player obtained from NVCameraPlayerFactory, configured from app preferences, and
 * gives the device screen null-guarded calls for init, speaker and microphone, recording, video
 * lens parameters and shutdown. Calls forward to realPlayer after checking it for null. pause
 * schedules an audio close on an IO thread and keeps its Disposable in mTaskCloseAudio, so a later
 * resume or pause can cancel it. The video view is held weakly, so view-related calls do nothing
 * once it is gone. release closes the player in the background.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.glutils.LensPresets;
import com.melsatra.client.media.audio.NvAudioConfig;
import com.melsatra.client.media.video.NvPlayerConfig;
import com.melsatra.client.media.video.NvVideoConfig;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvCameraPlayer;
import com.melsatra.client.player.INvVideoView;
import com.melsatra.client.player.NVCameraPlayerCallback;
import com.melsatra.client.player.NVCameraPlayerException;
import com.melsatra.client.player.NVCameraPlayerFactory;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.utils.MediaMaterial;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCameraPlayer {
    private static final Logger LOG = LoggerFactory.getLogger("SimpleCameraPlayer");
    /**
     * Weak so the player does not keep the view alive; get() may return null, which init passes on
     * and setVideoInfo treats as a no-op.
     */
    private final WeakReference<INvVideoView> videoViewRef;
    private final PlayerType type;
    /**
     * Checked against null before use by every method except getRealPlayer.
     */
    private final INvCameraPlayer realPlayer;
    /**
     * Pending close-audio task from pause; resume and the next pause unsubscribe it so that a
     * stale close cannot run after audio has been resumed.
     */
    private Disposable mTaskCloseAudio;

    public SimpleCameraPlayer(Context context, PlayerType type, INvVideoView videoView, boolean muted) {
        this.videoViewRef = new WeakReference<>(videoView);

        final NVApplication app = NVApplication.get(context);
        final boolean uiDebugEnabled = PreferencesUtils.isAppUIDebugEnabled(app);
        final boolean audioEnabled = PreferencesUtils.isPlayerAudioEnabled(app);
        final boolean videoEnabled = PreferencesUtils.isPlayerVideoEnabled(app);
        LOG.debug("uiDebugEnabled:{}, audioEnabled:{}, videoEnabled:{}", uiDebugEnabled, audioEnabled, videoEnabled);

        final boolean useAcousticEchoCanceler = PreferencesUtils.useAcousticEchoCanceler(app);
        final boolean useNoiseSuppressor = PreferencesUtils.useNoiseSuppressor(app);
        final boolean useAutomaticGainControl = PreferencesUtils.useAutomaticGainControl(app);
        this.type = type;
        LOG.info("using audio effects: aec:{}, ns:{}, agc:{}, type:{}", useAcousticEchoCanceler, useNoiseSuppressor, useAutomaticGainControl, type);
        // Audio and video are enabled unless UI debug is on and the matching preference is off.
        // With debug off the result is true whatever the preference; with debug on and audio off
        // it is false. muted keeps audio always muted.
        final NvAudioConfig audioConfig = new NvAudioConfig(0, 2)
                .setEnabled(!uiDebugEnabled || audioEnabled)
                .setAlwaysMuted(muted)
                .useAcousticEchoCanceler(useAcousticEchoCanceler)
                .useNoiseSuppressor(useNoiseSuppressor)
                .useAutomaticGainControl(useAutomaticGainControl);
        final NvVideoConfig videoConfig = new NvVideoConfig(!uiDebugEnabled || videoEnabled);
        final NvPlayerConfig playerConfig = new NvPlayerConfig(audioConfig, videoConfig);

        this.realPlayer = NVCameraPlayerFactory.getPlayer(app, playerConfig);
    }

    public INvCameraPlayer getRealPlayer() {
        return realPlayer;
    }

    @Deprecated
    public void init(Context ctx, NVLocalDeviceNode device, NVCameraPlayerCallback playerCallback) {
        if(realPlayer == null || device == null) {
            LOG.warn("invalid: player:{}, device:{}", realPlayer == null ? "N" : "Y", device != null ? "Y" : "N");
            return;
        }

        try {
            realPlayer.init(ctx, device, videoViewRef.get(), device.getCameraService(), device.supportAudioSwitch() && type != PlayerType.LIVE,
                    device.supportTalk(), playerCallback);
        } catch (Exception e) {
            LOG.warn("ignore: {}", Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Same as the deprecated init, but the caller chooses the service center and the audio and
     * talk flags; does nothing when the player or device is null.
     */
    public void init(Context ctx, NVLocalDeviceNode device, NvCameraServiceCenter serviceCenter,
                     final NVCameraPlayerCallback playerCallback,
                     final boolean useAudio, final boolean useTalk) {
        if(realPlayer == null || device == null) {
            LOG.warn("invalid: player:{}, device:{}", realPlayer == null ? "N" : "Y", device != null ? "Y" : "N");
            return;
        }

        try {
            realPlayer.init(ctx, device, videoViewRef.get(), serviceCenter, useAudio, useTalk, playerCallback);
        } catch (Exception e) {
            LOG.warn("ignore: {}", Throwables.getStackTraceAsString(e));
        }
    }

    public void resume(Context ctx, boolean audioEnabled, boolean recorderEnabled) {
        // Cancels first so a close scheduled by an earlier pause cannot run after audio is turned
        // back on; this happens even when the player is null.
        RxJavaUtils.unsubscribe(mTaskCloseAudio);
        if(realPlayer == null) {
            LOG.warn("invalid: player:null");
            return;
        }
        realPlayer.setSpeaker(audioEnabled);
        realPlayer.setMic(recorderEnabled);

        // Audio is resumed only when the context is an Activity; other contexts only get the
        // speaker and mic flags set.
        if (ctx instanceof Activity) {
            realPlayer.resumeAudio((Activity) ctx);
        }
    }

    /**
     * Mutes speaker and mic at once, then closes audio on an IO thread only when audioEnabled is
     * true; success and errors are both dropped.
     */
    void pause(Context ctx, boolean audioEnabled, boolean recorderEnabled) {
        if(realPlayer == null) {
            LOG.warn("invalid: player:null, audio:{}, recording:{}", audioEnabled, recorderEnabled);
            return;
        }
        // Replaces any earlier close task so only the latest pause's close is pending.
        RxJavaUtils.unsubscribe(mTaskCloseAudio);
        mTaskCloseAudio = Observable.fromCallable(() -> {
                if(audioEnabled) {
                    realPlayer.closeAudio();
                }
                return true;
            }).subscribeOn(Schedulers.io())
              .doOnSubscribe(disposable -> {
                  realPlayer.setMic(false);
                  realPlayer.setSpeaker(false);
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(b -> {}, e -> {});
        // Runs right away without waiting for closeAudio, only when recorderEnabled is true.
        // canceled=true discards any recording in progress.
        if(recorderEnabled) stopRecorder(ctx, true);
    }

    public void handleVolumeAction(boolean up) {
        if(realPlayer != null) {
            realPlayer.handleVolumeAction(up);
        }
    }

    /**
     * Live view sets the mic from talkNeed; replay below always turns it off.
     */
    void resetToPlayLive(boolean talkNeed) {
        if(realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.setMic(talkNeed);
    }

    void resetToReplay() {
        if(realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.setMic(false);
    }

    void resetState() {
        if(realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.resetState();
    }

    public void setAndroidSpeakerEnabled(boolean enabled) {
        if(realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.setSpeaker(enabled);
    }

    public boolean isAndroidSpeakerEnabled() {
        return realPlayer != null && realPlayer.isSpeakerEnabled();
    }

    public void setAndroidMicrophoneEnabled(boolean enabled) {
        if(realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.setMic(enabled);
    }

    public boolean isAndroidMicrophoneEnabled() {
        return realPlayer != null && realPlayer.isMicrophoneEnabled();
    }

    /**
     * Returns true once startRecord returns without throwing, and false for a null player, an
     * empty dsn, or a logged exception. filePath and fileName are not checked here.
     */
    public boolean startRecorder(String filePath, String fileName, String dsn) {
        try {
            if (realPlayer == null || TextUtils.isEmpty(dsn)) {
                LOG.warn("invalid: player:{}, dir:{} -> {}, device:{}", realPlayer, filePath, fileName, dsn);
                return false;
            }
            realPlayer.startRecord(filePath, fileName, dsn);
            return true;
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    public void stopRecorder(Context ctx, boolean canceled) {
        try {
            if (realPlayer == null) {
                LOG.warn("unsatisfied: player:null, canceled:{}", canceled);
                return;
            }
            // Passes the MediaMaterial config for ctx with end clip disabled; exceptions are
            // logged, not thrown.
            realPlayer.stopRecord(ctx, MediaMaterial.config(ctx).withEndClipEnabled(false), canceled);
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    public void setAudioInfo(NvCameraChannelInfo info, boolean forcePlay) {
        if(realPlayer == null || info == null) {
            LOG.warn("invalid: player:{}, info:{}", realPlayer, info);
            return;
        }

        // Assumes info.param holds audio parameters; player errors from applying them are
        // swallowed without logging.
        final NvCameraChannelParamAudio audioInfo = (NvCameraChannelParamAudio)info.param;
        try {
            realPlayer.setAudioChannelInfo(audioInfo, forcePlay);
        } catch (NVCameraPlayerException e) {}
    }

    /**
     * Applies the given parameters as they are, with no stored fallback, preset fix or mirroring.
     */
    void setVideoInfo(NvCameraChannelParamVideo videoInfo) {
        final INvVideoView videoView = videoViewRef.get();
        if(videoView == null || videoInfo == null) {
            LOG.warn("invalid: videoView:{}, param:{}", videoView, videoInfo);
            return;
        }
        videoView.setParamVideo(videoInfo);
    }

    /**
     * Picks the channel's own parameters, or else those stored for dsn, fixes them against stored
     * or default lens presets, clones and optionally mirrors them, then hands them to the view.
     */
    void setVideoInfo(Context ctx, NvCameraChannelInfo info, String dsn, boolean isMirror) {
        final INvVideoView videoView = videoViewRef.get();
        if(videoView == null || info == null || ctx == null || TextUtils.isEmpty(dsn)) {
            LOG.warn("invalid: cb:{}, ctx:{}, info:{}, serialNo.:{}", videoView, ctx, info, dsn);
            return;
        }

        final NvCameraChannelParamVideo videoInfo = (NvCameraChannelParamVideo) info.param;
        NvCameraChannelParamVideo storeParam = PreferencesUtils.loadVideoParams(ctx, dsn);
        // Live parameters win; stored ones are used only when the channel carries none.
        NvCameraChannelParamVideo param = videoInfo != null ? videoInfo : storeParam;
        if(videoInfo == null) {
            LOG.warn("storedVideoParam: {}", storeParam);
        }
        if(param == null) {
            LOG.warn("invalid: videoParam null");
            return;
        }
        // When stored parameters exist the presets are fixed against them; otherwise defaults are
        // used.
        if(storeParam != null) {
            LensPresets.fixVideoParam(storeParam, param);
        } else {
            LensPresets.fixVideoParamByDefault(param);
        }
        try {
            // Cloning keeps the mirroring below from altering the object in info.param or the
            // stored one.
            param = param.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, a fresh object with default presets is used so the view still gets
            // parameters.
            param = new NvCameraChannelParamVideo();
            LensPresets.fixVideoParamByDefault(param);
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // Mirroring reflects both values around 0.5: a ppx of 0.3 becomes 0.7, and 0.5 stays 0.5.
        if(isMirror) {
            param.ppx = 1.0f - param.ppx;
            param.ppy = 1.0f - param.ppy;
        }
        videoView.setParamVideo(param);
    }

    /**
     * Closes the player on an IO thread only when anyState is true; it returns at once, and both
     * results and errors are discarded.
     */
    void release(boolean anyState) {
        if(realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }

        Observable.fromCallable(() -> {
            try {
                if (realPlayer == null || !anyState) {
                    LOG.warn("unsatisfied: player:{}, anyInit:{}", realPlayer == null ? "N" : "Y", anyState);
                    return null;
                }
                LOG.info("close player on release");
                realPlayer.close();
            } catch (Exception e) {
                LOG.error("{}", Throwables.getStackTraceAsString(e));
            }
            return true;
        }).subscribeOn(Schedulers.io())
        .subscribe(b -> {}, e-> {});
    }
}
