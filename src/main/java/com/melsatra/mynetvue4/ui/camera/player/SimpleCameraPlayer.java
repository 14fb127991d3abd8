/*
 * Wraps a factory-built camera player and the video view callback that renders its frames. Most
 * calls turn into a logged no-op when the player is null. Callers init with a device, then use
 * resume, pause, recording, channel info and finally release. Audio closing in pause runs on the
 * io scheduler, and its subscription is held in mTaskCloseAudio so that resume or the next pause
 * disposes it. Video parameters are merged with per-serial cached values and lens presets, then
 * copied and optionally mirrored before the view gets them.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvCameraPlayer;
import com.melsatra.client.player.INvVideoView;
import com.melsatra.client.player.NVCameraPlayerCallback;
import com.melsatra.client.player.NVCameraPlayerException;
import com.melsatra.client.player.NVCameraPlayerFactory;
import com.melsatra.client.media.audio.NvAudioConfig;
import com.melsatra.client.media.video.NvPlayerConfig;
import com.melsatra.client.media.video.NvVideoConfig;
import com.melsatra.client.glutils.LensPresets;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.utils.MediaMaterial;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCameraPlayer {
    private static final Logger LOG = LoggerFactory.getLogger(SimpleCameraPlayer.class.getSimpleName());
    private final INvCameraPlayer realPlayer;
    private final INvVideoView videoFrameCallback;
    /**
     * Holds the pending audio-close task from pause; disposing it stops a queued close from
     * landing after audio is turned back on.
     */
    private Disposable mTaskCloseAudio;

    private final Context appCtx;

    public SimpleCameraPlayer(Context ctx, INvVideoView cb) {
        videoFrameCallback = cb;
        appCtx = NVApplication.get(ctx);
        realPlayer = NVCameraPlayerFactory.getPlayer(appCtx, new NvPlayerConfig(new NvAudioConfig(0, 2), new NvVideoConfig(true)));
    }

    INvCameraPlayer getRealPlayer() {
        return realPlayer;
    }

    public void init(NVLocalDeviceNode device, NVCameraPlayerCallback cb) {
        if(realPlayer != null && device != null) {
            NvCameraServiceCenter service = device.getCameraService();
            if(service == null) LOG.error("camera service not ready yet!");
            try {
                // Runs even when service is null, which is only logged above. Any exception is
                // logged as a warning and not reported to cb.
                realPlayer.init(appCtx, device, videoFrameCallback, service, device.supportAudioSwitch(), device.supportTalk(), cb);
            } catch (Exception e) {
                LOG.warn("ignore: {}", Throwables.getStackTraceAsString(e));
            }
        } else LOG.warn("invalid: player:{}, device:{}", realPlayer == null ? "N" : "Y", device == null ? "N" : "Y");
    }

    public void resume(boolean isSpeakerEnable, boolean isMicEnable) {
        // Disposes any pending close from pause first, so the audio resumed below is not closed by
        // that older task.
        RxJavaUtils.unsubscribe(mTaskCloseAudio);
        if(realPlayer != null) {
            realPlayer.setSpeaker(isSpeakerEnable);
            realPlayer.setMic(isMicEnable);
            realPlayer.resumeAudio(null);
        } else {
            LOG.warn("invalid: player:{}", realPlayer == null ? "N" : "Y");
        }
    }

    void pause(final Context ctx, final boolean closeAudio, final boolean stopRecord) {
        if(realPlayer == null) {
            LOG.warn("invalid: player:{}, audio:{}, recording:{}", realPlayer, closeAudio, stopRecord);
            return;
        }

        RxJavaUtils.unsubscribe(mTaskCloseAudio);
        // The close runs on the io thread. The doOnSubscribe block sits below subscribeOn, so the
        // mic and speaker are muted on the calling thread as soon as subscribe is called, before
        // closeAudio starts.
        mTaskCloseAudio = Observable.fromCallable(() -> {
            if(closeAudio) realPlayer.closeAudio();
            return true;
        })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe((d) -> {
                realPlayer.setMic(false);
                realPlayer.setSpeaker(false);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((d) -> {}, err -> LOG.error("close audio failed. {}", Throwables.getStackTraceAsString(err)));
        // Recording is stopped with cleanup when stopRecord is true, without waiting for the audio close.
        if(stopRecord) stopRecorder(ctx, true);
    }

    void resetToPlayLive(boolean mic) {
        if(realPlayer == null) { LOG.warn("invalid: player null"); return; }
        // Live mode takes the caller's mic choice, while resetToReplay below always turns the mic
        // off.
        realPlayer.setMic(mic);
    }

    void resetToReplay() {
        if(realPlayer == null) { LOG.warn("invalid: player null"); return; }
        realPlayer.setMic(false);
    }

    void resetState() {
        if(realPlayer == null) { LOG.warn("invalid: player null"); return; }
        realPlayer.resetState();
    }

    public void setAndroidSpeakerEnabled(boolean enable) {
        if(realPlayer == null) { LOG.warn("invalid: player null"); return; }
        realPlayer.setSpeaker(enable);
    }

    public boolean isAndroidSpeakerEnabled() {
        // Reports false when there is no player rather than failing.
        return realPlayer != null && realPlayer.isSpeakerEnabled();
    }


    public void setAndroidMicrophoneEnabled(boolean enable) {
        if(realPlayer == null) { LOG.warn("invalid: player null"); return; }
        realPlayer.setMic(enable);
    }

    public boolean isAndroidMicrophoneEnabled() {
        return realPlayer != null && realPlayer.isMicrophoneEnabled();
    }

    /**
     * Returns true only when the player exists, filename is non-empty and startRecord does not
     * throw; dir is not checked.
     */
    public boolean startRecorder(String dir, String filename) {
        try {
            if(realPlayer == null || TextUtils.isEmpty(filename)) {
                LOG.warn("invalid: player:{}, dir:{}, fileName:{}", realPlayer, dir, filename);
                return false;
            }
            realPlayer.startRecord(dir, dir, filename);
            return true;
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    public void stopRecorder(Context ctx, boolean cleanup) {
        try {
            if(realPlayer == null) {
                LOG.warn("unsatisfied: player:{}, canceled:{}", realPlayer, cleanup);
                return;
            }
            // Stops with the end clip disabled in the media material config; any exception is
            // logged and not rethrown.
            realPlayer.stopRecord(ctx, MediaMaterial.config(ctx).withEndClipEnabled(false), cleanup);
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    void setAudioInfo(NvCameraChannelInfo channelInfo, boolean overwrite) {
        if(realPlayer == null || channelInfo == null) {
            LOG.warn("invalid: player:{}, info:{}", realPlayer, channelInfo);
            return;
        }
        // The cast assumes the channel carries audio params. Only NVCameraPlayerException from the
        // player is caught, and it is logged at info level.
        NvCameraChannelParamAudio param = (NvCameraChannelParamAudio) channelInfo.param;
        try {
            realPlayer.setAudioChannelInfo(param, overwrite);
        } catch (NVCameraPlayerException e) {
            LOG.info("err:{}", Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Hands param straight to the view, with no cache merge, preset fix, copy or mirroring, unlike
     * the overload below.
     */
    void setVideoInfo(NvCameraChannelParamVideo param) {
        if(videoFrameCallback == null || param == null) {
            LOG.warn("invalid: cb:{}, param:{}", videoFrameCallback, param);
            return;
        }
        videoFrameCallback.setParamVideo(param);
    }

    void setVideoInfo(Context ctx, NvCameraChannelInfo channelInfo, String sn, boolean mirror) {
        if(videoFrameCallback == null || ctx == null || channelInfo == null || TextUtils.isEmpty(sn)) {
            LOG.warn("invalid: cb:{}, ctx:{}, info:{}, serialNo.:{}", videoFrameCallback, ctx, channelInfo, sn);
            return;
        }

        NvCameraChannelParamVideo source = (NvCameraChannelParamVideo) channelInfo.param;
        // The per-serial cache serves as a fallback when the channel has no params, and as the
        // reference for adjusting source.
        NvCameraChannelParamVideo cached = PreferencesUtils.loadVideoParams(ctx, sn);
        if(source == null) {
            LOG.warn("storedVideoParam: {}", cached);
            source = cached;
        }
        if (source == null) {
            LOG.warn("invalid: videoParam null");
            return;
        }
        // With no cache, preset defaults fill in source; otherwise fixVideoParam works from cached
        // and source.
        if(cached == null) {
            LensPresets.fixVideoParamByDefault(source);
        } else {
            LensPresets.fixVideoParam(cached, source);
        }

        NvCameraChannelParamVideo clone = null;
        try {
            // Copies source so that the mirror flip below does not alter the cached object or the
            // channel's own params.
            clone = source.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the view gets a fresh default-preset param and the values from
            // source are dropped.
            clone = new NvCameraChannelParamVideo();
            LensPresets.fixVideoParamByDefault(clone);
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        // Reflects the point around 0.5 on each axis. For example, ppx 0.3 becomes 0.7, and 0.5
        // stays 0.5.
        if(mirror) {
            clone.ppx = 1 - clone.ppx;
            clone.ppy = 1 - clone.ppy;
        }
        videoFrameCallback.setParamVideo(clone);
    }

    void release(boolean anyInit) {
        if(realPlayer == null) { LOG.warn("invalid: player null"); return; }
        // Closes the player on the io thread without blocking the caller, and only when anyInit is
        // true. Exceptions from close are logged inside. Returning null in the skip branch makes
        // fromCallable signal an error, which the empty error handler ignores, as it does any
        // other failure.
        Observable.fromCallable(() -> {
            try {
                if(realPlayer == null || !anyInit) {
                    LOG.warn("unsatisfied: player:{}, anyInit:{}", realPlayer == null ? "N" : "Y", anyInit);
                    return null;
                }
                LOG.info("close player on release");
                realPlayer.close();
            } catch (Exception e) {
                LOG.error("{}", Throwables.getStackTraceAsString(e));
            }
            return true;
        })
            .subscribeOn(Schedulers.io())
            .subscribe(b -> {}, err -> {});
    }
}
