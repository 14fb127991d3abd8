/*
 * Holds the data-binding state for a camera player screen: loading and toast flags, doorbell call
 * state, the playback time range, on-screen timestamp and watermark, media info text and device
 * capability flags. init resets this state from the hosting activity and an optional device node,
 * and the setters then change single fields, some of them guarded by others. The media info panel
 * flag gates both the container flag and the info text setters, so it must be made visible before
 * info updates take effect. A toast hides itself through an RxJava timer, and that pending timer
 * is the only disposable the model holds. The query methods combine several flags to decide
 * whether the bottom bar or control bars may change.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.content.res.Resources;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.text.TextUtils;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.playback.NvUiCameraPlaybackPlayerActivity;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NvUiCameraPlayerModel {
    /**
     * Kept in step with mediaQualityText by setMediaQuality and init, which replace the literal
     * "AUTO" below with a localized string.
     */
    public ObservableField<ENvMediaQuality>  mediaQuality = new ObservableField<>(ENvMediaQuality.AUTO);
    public ObservableField<String>  mediaQualityText = new ObservableField<>("AUTO");

    public ObservableField<String>   toastMessage             = new ObservableField<>("");
    public ObservableField<String>   title                    = new ObservableField<>("");
    public ObservableField<String>   leftTitle                = new ObservableField<>("");
    public ObservableField<String>   osdTimestamp             = new ObservableField<>("");
    public ObservableBoolean         osdTimestampVisible      = new ObservableBoolean(false);
    public ObservableBoolean         osdWatermarkVisible      = new ObservableBoolean(false);
    /**
     * Unlike the other overlay flags, the cover starts visible, as do the two video loading flags
     * below.
     */
    public ObservableBoolean         osdCoverVisible          = new ObservableBoolean(true);
    public ObservableField<String>   doorBellCallingMessage   = new ObservableField<>("");
    public ObservableField<String>   doorBellVisitorName      = new ObservableField<>("");
    public ObservableField<String>   doorBellImageUrl         = new ObservableField<>("");
    public ObservableField<String>   doorBellAvatar           = new ObservableField<>("");
    public ObservableBoolean         doorBellCallingSimulating= new ObservableBoolean(false);
    public ObservableBoolean         doorBellAlreadyAnswered  = new ObservableBoolean(false);
    public ObservableBoolean         isDoorBellAnswered       = new ObservableBoolean(false);
    public ObservableBoolean         isDoorBellAnsweredAudioOnly= new ObservableBoolean(false);
    public ObservableLong            playbackStartTime        = new ObservableLong(0);
    public ObservableLong            playbackEndTime          = new ObservableLong(0);
    public ObservableBoolean         playbackFileNotFound     = new ObservableBoolean(false);
    public ObservableBoolean         isFullScreen             = new ObservableBoolean(false);
    public ObservableBoolean         isLoading                = new ObservableBoolean(false);
    public ObservableBoolean         isVideoLoading           = new ObservableBoolean(true);
    public ObservableBoolean         isVideoLoadingWithProgress= new ObservableBoolean(true);
    public ObservableBoolean         isThumbnailLoaded        = new ObservableBoolean(false);
    public ObservableBoolean         isToastVisible           = new ObservableBoolean(false);
    public ObservableBoolean         isPTZGuideVisible        = new ObservableBoolean(false);
    public ObservableBoolean         isManualExposureGuideVisible = new ObservableBoolean(false);
    public ObservableBoolean         isRecording              = new ObservableBoolean(false);
    public ObservableBoolean         isMicrophoneEnabled      = new ObservableBoolean(false);
    public ObservableBoolean         supportSpeakingTip       = new ObservableBoolean(false);
    public ObservableBoolean         isStreamModeVisible      = new ObservableBoolean(false);
    public ObservableBoolean         isAudioOpen              = new ObservableBoolean(true);
    public ObservableBoolean         isLightOn                = new ObservableBoolean(false);
    public ObservableBoolean         mediaInfoPanelVisible    = new ObservableBoolean(false);
    public ObservableBoolean         mediaInfoContainerVisible= new ObservableBoolean(false);
    public ObservableField<String>   mediaStreamInfo          = new ObservableField<>("");
    public ObservableField<String>   mediaServiceInfo         = new ObservableField<>("");

    public ObservableBoolean         supportUnlock            = new ObservableBoolean(false);
    public ObservableBoolean         supportLightControl      = new ObservableBoolean(false);
    public ObservableBoolean         supportTalk              = new ObservableBoolean(false);
    public ObservableBoolean         supportTwoWayTalk        = new ObservableBoolean(false);


    /**
     * Counted in seconds by the timer in showToast.
     */
    private static final long TOAST_AUTO_DISMISS_DELAY = 3;

    /**
     * Pending auto-hide timer of the latest toast; replaced on each showToast call.
     */
    private Disposable disposableHideToast;
    /**
     * True when the host is the playback activity, so setThumbnailLoaded leaves isThumbnailLoaded
     * false there.
     */
    private boolean    isThumbnailLoadingIgnore;
    /**
     * Raised by setPlaybackStartTime and read through shouldCheckPlaybackTime; only
     * setShouldCheckPlayTime lowers it again.
     */
    private boolean shouldCheckPlayTime = false;


    public void init(NvUiCameraPlayerActivityTpl ui, NVLocalDeviceNode deviceNode) {
        isThumbnailLoadingIgnore = ui instanceof NvUiCameraPlaybackPlayerActivity;
        mediaQuality.set(ENvMediaQuality.AUTO);
        mediaQualityText.set(ui.getString(R.string.LivePlay_Text_ResolutionAuto));
        isFullScreen.set(ViewUtils.isOrientationLandscape(ui));
        setLoading(false);
        setVideoLoading(true);
        setVideoProgressLoading(true);
        isThumbnailLoaded.set(false);
        isToastVisible.set(false);
        // The message is preset here, but the toast stays hidden until showToast sets
        // isToastVisible.
        toastMessage.set(ui.getString(R.string.Replay_Text_LatestVideoTip));
        setPTZGuideVisible(false);
        setMicrophoneEnabled(false);
        setRecording(false);
        // The speaking tip is only for one-way talk devices; a null device gives false.
        supportSpeakingTip.set(deviceNode != null && deviceNode.supportTalk() && !deviceNode.supportTwoWayTalk());
        osdTimestamp.set("");
        osdTimestampVisible.set(null != deviceNode && deviceNode.supportGLOSD());
        osdWatermarkVisible.set(true);
        osdCoverVisible.set(true);
        setLeftTitle(ui.getString(R.string.Home_Text_Title));

        // With a null device node the support flags and light state are not reset and keep
        // whatever values they already hold.
        if (null != deviceNode) {
            supportUnlock.set(deviceNode.supportLockControl());
            supportLightControl.set(deviceNode.supportLightControl());
            setLightState(deviceNode.light);
            boolean isTwoWayTalk = deviceNode.supportTwoWayTalk();
            boolean isTalk = deviceNode.supportTalk();
            // The two talk flags never both hold: talk true with two-way true gives only
            // supportTwoWayTalk, talk true with two-way false gives only supportTalk, and no talk
            // clears both.
            supportTalk.set(isTalk && !isTwoWayTalk);
            supportTwoWayTalk.set(isTalk && isTwoWayTalk);
        }
    }

    public void setTitle(String t) {
        title.set(t);
    }

    public void setLeftTitle(String title) {
        leftTitle.set(title);
    }

    public void setIsFullScreen(boolean fs) {
        isFullScreen.set(fs);
    }

    /**
     * Ignored for playback hosts, as set in init.
     */
    public void setThumbnailLoaded() {
        if (!isThumbnailLoadingIgnore) isThumbnailLoaded.set(true);
    }

    public void setLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }

    public void setVideoLoading(boolean isVideoLoading) {
        this.isVideoLoading.set(isVideoLoading);
    }

    /**
     * Only the spinner flag is cleared; isVideoLoadingWithProgress keeps its value.
     */
    public void setDeviceDisconnected() {
        setVideoLoading(false);
    }

    public void setVideoProgressLoading(boolean isVideoLoadingWithProgress) {
        this.isVideoLoadingWithProgress.set(isVideoLoadingWithProgress);
    }

    public void setPTZGuideVisible(boolean v) {
        isPTZGuideVisible.set(v);
    }

    public void setRecording(boolean isRecording) {
        this.isRecording.set(isRecording);
    }

    public void setMicrophoneEnabled(boolean isMicrophoneEnabled) {
        this.isMicrophoneEnabled.set(isMicrophoneEnabled);
    }

    public void setPlaybackFileNotFound(boolean isNotFound) {
        this.playbackFileNotFound.set(isNotFound);
    }

    public void setMediaInfoPanelVisible(boolean visible) {
        this.mediaInfoPanelVisible.set(visible);
        // Showing the panel also shows its container, but hiding it does not touch the container
        // flag directly.
        if (visible) setMediaInfoContainerVisible(true);
    }

    public void setMediaInfoContainerVisible(boolean visible) {
        // The container can only be visible while the panel is; with the panel hidden, a call with
        // true still stores false.
        if (!this.mediaInfoPanelVisible.get()) this.mediaInfoContainerVisible.set(false);
        else this.mediaInfoContainerVisible.set(visible);
    }

    public void setMediaStreamInfo(String info) {
        // Updates are dropped while the panel is hidden, so the last text shown stays until the
        // panel is visible again.
        if (!this.mediaInfoPanelVisible.get()) return;
        this.mediaStreamInfo.set(info);
    }

    public void setMediaServiceInfo(String info) {
        if (!this.mediaInfoPanelVisible.get()) return;
        this.mediaServiceInfo.set(info);
    }

    public void showToast(String message) {
        toastMessage.set(message);
        isToastVisible.set(true);

        // The earlier timer is cancelled first so that a second toast shown within three seconds
        // gets its own full delay instead of being hidden by the first timer.
        RxJavaUtils.unsubscribe(disposableHideToast);
        disposableHideToast = Observable
                .timer(TOAST_AUTO_DISMISS_DELAY, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> NvUiCameraPlayerModel.this.hideToast(), RxJavaUtils.emptyErrorHandler());
    }

    private void hideToast() {
        isToastVisible.set(false);
    }

    public void setMediaQuality(Resources res, ENvMediaQuality mq) {
        this.mediaQuality.set(mq);
        int rid;
        // Any quality other than SD or HD, including AUTO, is shown with the Auto text.
        switch (mq) {
            case SD:
                rid = R.string.LivePlay_Text_ResolutionSD;
                break;
            case HD:
                rid = R.string.LivePlay_Text_ResolutionHD;
                break;
            default:
                rid = R.string.LivePlay_Text_ResolutionAuto;
        }
        mediaQualityText.set(res.getString(rid));
    }

    public void setStreamModeVisible(boolean isStreamModeAvailable) {
        isStreamModeVisible.set(isStreamModeAvailable);
    }

    public void setAudioOpen(boolean open) {
        this.isAudioOpen.set(open);
    }

    public void setPlaybackStartTime(long time) {
        this.playbackStartTime.set(time);
        // The end is one year after the start, in milliseconds: 365*24*3600 is 31,536,000, and
        // multiplying by 1000L makes it long before it can overflow an int, giving 31,536,000,000;
        // a start of 1,000 gives an end of 31,536,001,000.
        this.playbackEndTime.set(time + 365*24*3600*1000L);
        setShouldCheckPlayTime(true);
    }

    public boolean hasPlaybackTimeSelected() {
        // The initial value 0 means no time was chosen; any value of zero or below counts as
        // unselected.
        return this.playbackStartTime.get() > 0;
    }

    public long getPlaybackStartTime() {
        return this.playbackStartTime.get();
    }

    public long getPlaybackEndTime() {
        return this.playbackEndTime.get();
    }

    public void setDoorBellAnswered(ENvConnectionMediaType answerOrigin, boolean isAnswered) {
        this.isDoorBellAnswered.set(isAnswered);
        // The audio-only flag depends only on the origin, so it is set even when isAnswered is
        // false.
        this.isDoorBellAnsweredAudioOnly.set(ENvConnectionMediaType.AUDIO_ONLY == answerOrigin);
    }

    public void setOSDTimestamp(String timestamp) {
        osdTimestamp.set(timestamp);
    }

    public void setLightState(boolean isOn) {
        isLightOn.set(isOn);
    }

    public void setManualExposureGuideVisible(boolean show) {
        isManualExposureGuideVisible.set(show);
    }

    public boolean shouldHoldBottomBar() {
        // The bottom bar stays put while video loads, when the playback file was not found, or
        // after an audio-only doorbell answer.
        return isVideoLoading.get()
                || playbackFileNotFound.get()
                || isDoorBellAnsweredAudioOnly.get();
    }

    public boolean shouldIgnoreShowingControlBars() {
        // Control bars are suppressed while recording or loading, or while the microphone is open
        // on a one-way talk device, where the speaking tip applies.
        return isRecording.get()
                || isVideoLoading.get()
                || (supportSpeakingTip.get() && isMicrophoneEnabled.get());
    }

    public void setDoorBellAlreadyAnswered(boolean doorBellAlreadyAnswered) {
        this.doorBellAlreadyAnswered.set(doorBellAlreadyAnswered);
    }

    public boolean isDoorBellAvatarValid() {
        // A null or empty avatar URL counts as invalid.
        return !TextUtils.isEmpty(doorBellAvatar.get());
    }

    public void setShouldCheckPlayTime(boolean shouldCheckPlayTime) {
        this.shouldCheckPlayTime = shouldCheckPlayTime;
    }

    public boolean shouldCheckPlaybackTime() {
        return this.shouldCheckPlayTime;
    }
}
