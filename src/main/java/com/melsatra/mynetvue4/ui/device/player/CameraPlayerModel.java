/*
 * Holds the observable state of one camera player view and keeps its child models in step.
 * setIsFullScreen pushes one flag to the control bar, OSD and recording models. load resets
 * quality, sound, loading, recording and message state for a device, using the player type and
 * mute rule fixed at construction. Several plain, non-observable flags (multi-screen, thumbnail
 * ignoring, loading visibility, talk support, start time) are kept for callers to read. release
 * clears the OSD, the message and the recording state, but leaves loading and full-screen as they
 * are.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;

/**
 * State of one camera player view. The page loading and media info models may be the hosting
 * page's own, handed in with setPageModel and setMediaInfo.
 */
public class CameraPlayerModel {
    public final ControlBarModel controlBar = new ControlBarModel();
    public final OSDViewModel osd = new OSDViewModel();
    public final RecordingViewModel recordingView = new RecordingViewModel();
    public final VideoLoadingViewModel videoLoading = new VideoLoadingViewModel();
    /**
     * Change this only through setIsFullScreen, so the three child models get the same value.
     */
    public final ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public final ObservableBoolean paused = new ObservableBoolean(false);
    public final ObservableBoolean pauseBtnVisible = new ObservableBoolean(true);
    public final ObservableBoolean supportForPause = new ObservableBoolean(false);
    public final ObservableBoolean showRetry = new ObservableBoolean(false);
    public final ObservableField<String> message = new ObservableField<>("");
    /**
     * Private, so code outside reaches it through getShowMessage.
     */
    private final ObservableBoolean showMessage = new ObservableBoolean(false);

    private final PlayerType type;
    private final boolean alwaysMuted;
    /**
     * Starts as this model's own instance. setPageModel can swap in the host's, and it never
     * becomes null because null is ignored.
     */
    private PageLoadingViewModel pageLoading = new PageLoadingViewModel();
    /**
     * Same rule as pageLoading: replaced by setMediaInfo, never set to null.
     */
    private MediaInfoViewModel mediaInfo = new MediaInfoViewModel();
    private boolean multiScreensEnabled = true;
    private boolean ignoreThumbLoading = false;
    /**
     * A plain flag kept apart from videoLoading.visible. setVideoLoading does not update it, yet
     * it feeds isControllerBlocking.
     */
    private boolean videoLoadingVisible = false;
    /**
     * Recomputed on every load.
     */
    private boolean talkSupported = false;
    private long playbackStartTime = 0;

    public CameraPlayerModel(PlayerType type, boolean alwaysMuted) {
        this.type = type;
        this.alwaysMuted = alwaysMuted;
    }

    /**
     * Resets the view state for the device; a null device leaves the device-specific parts off.
     */
    public void load(Context context, NVLocalDeviceNode device) {
        // Each load returns quality to AUTO and sets the matching label text.
        controlBar.mediaQuality.set(ENvMediaQuality.AUTO);
        controlBar.mediaQualityText.set(context.getString(R.string.LivePlay_Text_ResolutionAuto));
        // Full screen follows the current orientation: landscape means full screen.
        setIsFullScreen(ViewUtils.isOrientationLandscape(context));
        // True only for SD card and cloud recordings.
        supportForPause.set(type.supportPauseAndResume());
        paused.set(false);
        // Recordings and calls start with sound; the live view starts muted.
        controlBar.isAudioOpen.set(!alwaysMuted && type != PlayerType.LIVE);
        controlBar.setMicrophoneEnabled(false);
        videoLoading.thumbnailLoaded.set(false);
        // This also hides the retry view.
        setVideoLoading(true);
        videoLoading.loading.set(true);
        setRecording(false);
        showMessage.set(false);
        // A null device counts as having no talk support.
        talkSupported = device != null && device.supportTalk();
        if (device != null) {
            // With a null device the OSD is not initialised here and keeps its earlier state.
            osd.init(context, device);
        }
    }

    public PlayerType getType() {
        return type;
    }

    public boolean isAlwaysMuted() {
        return alwaysMuted;
    }

    public boolean isMultiScreensEnabled() {
        return multiScreensEnabled;
    }

    public void setMultiScreensEnabled(boolean enabled) {
        this.multiScreensEnabled = enabled;
    }

    public boolean isIgnoreThumbLoading() {
        return ignoreThumbLoading;
    }

    public void setIgnoreThumbLoading(boolean ignore) {
        this.ignoreThumbLoading = ignore;
    }

    public boolean isVideoLoadingVisible() {
        return videoLoadingVisible;
    }

    public void setVideoLoadingVisible(boolean visible) {
        this.videoLoadingVisible = visible;
    }

    public long getPlaybackStartTime() {
        return playbackStartTime;
    }

    public void setPlaybackStartTime(long time) {
        this.playbackStartTime = time;
    }

    public boolean isTalkSupported() {
        return talkSupported;
    }

    public boolean isAudioOpen() {
        return controlBar.isAudioOpen.get();
    }

    public boolean isMicrophoneEnabled() {
        return controlBar.getMicrophoneStatus();
    }

    public boolean isRecording() {
        // Recording state has no field of its own; it is read from the recording overlay's
        // visibility.
        return recordingView.visible.get();
    }

    /**
     * The control bars stay as they are while recording or while the video is loading.
     */
    public boolean isControllerBlocking() {
        // For example, not recording but with videoLoadingVisible true gives true, so the control
        // bars stay as they are.
        return isRecording() || videoLoadingVisible;
    }

    public ObservableBoolean getShowMessage() {
        return showMessage;
    }

    public void setPageModel(PageLoadingViewModel model) {
        // A null model leaves the current one in place.
        if (model != null) {
            this.pageLoading = model;
        }
    }

    public void setMediaInfo(MediaInfoViewModel model) {
        if (model != null) {
            this.mediaInfo = model;
        }
    }

    public void setIsFullScreen(boolean isFull) {
        isFullScreen.set(isFull);
        controlBar.isFullScreen.set(isFull);
        osd.isFullScreen.set(isFull);
        recordingView.isFullScreen.set(isFull);
    }

    public void setThumbnailLoaded() {
        // When thumbnails are ignored, thumbnailLoaded keeps the false value that load gave it.
        if (ignoreThumbLoading) {
            return;
        }
        videoLoading.thumbnailLoaded.set(true);
    }

    public void setPageLoading(boolean loading) {
        pageLoading.visible.set(loading);
    }

    public void setVideoLoading(boolean loading) {
        videoLoading.visible.set(loading);
        // Any change to video loading, on or off, hides the retry view.
        showRetry.set(false);
    }

    public void setRetryViewVisible(boolean visible) {
        showRetry.set(visible);
        if (visible) {
            // Retry and loading never show together. Hiding retry does not bring loading back.
            videoLoading.visible.set(false);
        }
    }

    public void setRecording(boolean recording) {
        recordingView.visible.set(recording);
    }

    public void setMediaInfoVisible(boolean visible) {
        mediaInfo.visible.set(visible);
    }

    public void setMediaServiceInfo(String info) {
        // While the panel is hidden the text is dropped, not kept. Showing the panel later shows
        // the last text accepted.
        if (mediaInfo.visible.get()) {
            mediaInfo.service.set(info);
        }
    }

    public void setMediaStreamInfo(String info) {
        if (mediaInfo.visible.get()) {
            mediaInfo.stream.set(info);
        }
    }

    /**
     * Loading, full-screen and sound state are left untouched here.
     */
    public void release() {
        osd.reset();
        showMessage.set(false);
        setRecording(false);
    }
}
