/*
 * Holds the data-binding state of the device player screen: observable flags and texts plus nested
 * view models for the control bar, OSD, recording, loading and media info. init resets this state
 * to defaults and derives feature flags and a control-button count from the device node, while
 * reload sets only the title. Setters copy values into the nested models; the full-screen flag,
 * for example, is written to four places. showToast schedules its own hide on an Rx timer. Several
 * queries read back the same observables to decide whether the control bars may be shown.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.android.utils.RxJavaUtils;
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
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class PlayerModel {
    private final static Logger LOG = LoggerFactory.getLogger(PlayerModel.class.getSimpleName());
    /**
     * The delay is in seconds, because it is paired with TimeUnit.SECONDS in showToast.
     */
    private final static long   TOAST_AUTO_DISMISS_DELAY = 3;

    public ControlBarModel              controlBar                      = new ControlBarModel();
    public OSDViewModel                 osd                             = new OSDViewModel();
    public RecordingViewModel           recordingView                   = new RecordingViewModel();
    public VideoLoadingViewModel        videoLoading                    = new VideoLoadingViewModel();
    public PageLoadingViewModel         pageLoading                     = new PageLoadingViewModel();
    public MediaInfoViewModel           mediaInfo                       = new MediaInfoViewModel();

    public ObservableField<String>      toastMessage                    = new ObservableField<>("");
    public ObservableField<String>      title                           = new ObservableField<>("");
    public ObservableField<String>      leftTitle                       = new ObservableField<>("");
    public ObservableBoolean            isFullScreen                    = new ObservableBoolean(false);
    public ObservableBoolean            isVideoViewResizeEnabled        = new ObservableBoolean(false);
    public ObservableBoolean            withWhiteTextButtonsWhenFullScreen = new ObservableBoolean(true);
    public ObservableBoolean            isRetryVisible                  = new ObservableBoolean(false);
    public ObservableBoolean            isToastVisible                  = new ObservableBoolean(false);
    public ObservableBoolean            isPTZGuideVisible               = new ObservableBoolean(false);
    public ObservableBoolean            supportSpeakingTip              = new ObservableBoolean(false);
    public ObservableBoolean            isLightOn                       = new ObservableBoolean(false);
    public ObservableBoolean            supportUnlock                   = new ObservableBoolean(false);
    public ObservableBoolean            supportLightControl             = new ObservableBoolean(false);
    public ObservableBoolean            supportTalk                     = new ObservableBoolean(false);
    public ObservableBoolean            supportTwoWayTalk               = new ObservableBoolean(false);
    public ObservableBoolean            supportSiren                    = new ObservableBoolean(false);
    public ObservableInt                controlButtonsCount             = new ObservableInt(0);

    /**
     * Only read by setThumbnailLoaded. init resets it to false.
     */
    private boolean                     isThumbnailLoadingIgnore;
    /**
     * The pending auto-hide timer for the toast. It is disposed before each new toast, so only the
     * latest toast's timer can hide it.
     */
    private Disposable                  disposableHideToast;
    private boolean                     shouldCheckPlayTime             = false;
    private final boolean multiScreensEnabled;
    private String serialNumber;

    public PlayerModel(boolean multiScreensEnabled) {
        this.multiScreensEnabled = multiScreensEnabled;
    }

    /**
     * With a null node, only the device-independent defaults are reset. The support flags, serial
     * number and button count then keep whatever values they had before.
     */
    public void init(Context context, NVLocalDeviceNode node, PlayerType playerType) {
        isVideoViewResizeEnabled.set(PreferencesUtils.isVideoViewResizeEnabled(context));
        isThumbnailLoadingIgnore = false;
        controlBar.mediaQuality.set(ENvMediaQuality.AUTO);
        controlBar.mediaQualityText.set(context.getString(R.string.LivePlay_Text_ResolutionAuto));
        // This sets only the top-level flag. The control bar, OSD and recording models keep their
        // own isFullScreen until setIsFullScreen is called.
        isFullScreen.set(ViewUtils.isOrientationLandscape(context));
        setLoading(false);
        // setVideoLoading(true) also hides the retry button.
        setVideoLoading(true);
        setVideoProgressLoading(true);
        videoLoading.thumbnailLoaded.set(false);
        isToastVisible.set(false);
        // The message is preset here but stays hidden, because isToastVisible was just set to
        // false.
        toastMessage.set(context.getString(R.string.Replay_Text_LatestVideoTip));
        setPTZGuideVisible(false);
        // Audio starts on for every player type except LIVE.
        setAudioOpen(playerType != PlayerType.LIVE);
        setMicrophoneEnabled(false);
        setRecording(false);

        if(node != null) {
            // The speaking tip applies only to one-way talk, so it always matches the supportTalk
            // value computed below.
            supportSpeakingTip.set(node.supportTalk() && !node.supportTwoWayTalk());
            osd.init(context, node);

            setLeftTitle(context.getString(R.string.Home_Text_Title));

            supportUnlock.set(node.supportLockControl());
            supportLightControl.set(node.supportLightControl());
            setLightState(node.light);
            final boolean isTwoWayTalk = node.supportTwoWayTalk();
            final boolean isTalk = node.supportTalk();
            // The two talk flags are mutually exclusive. For example, talk=true with two-way=true
            // gives only supportTwoWayTalk; talk=false leaves both false whatever two-way says.
            supportTalk.set(isTalk && !isTwoWayTalk);
            supportTwoWayTalk.set(isTalk && isTwoWayTalk);
            serialNumber = node.getSerialNumber();
            supportSiren.set(node.supportSiren());
            setSirenEnabled(node.isBuzzerRing);

            // Counts one button per feature, with talk and two-way talk sharing a single button.
            // For example, light plus two-way talk plus siren gives 3.
            int buttonCount = 0;
            if (supportLightControl.get()) {
                buttonCount += 1;
            }
            if (supportTalk.get() || supportTwoWayTalk.get()) {
                buttonCount += 1;
            }
            if (supportUnlock.get()) {
                buttonCount += 1;
            }
            if (supportSiren.get()) {
                buttonCount += 1;
            }
            controlButtonsCount.set(buttonCount);
            LOG.info("controlButtonsCount: {}", buttonCount);
        }
    }

    /**
     * Falls back to the serial number when the device name is empty. A null node gives an empty
     * title.
     */
    public void reload(NVLocalDeviceNode node) {
        String title = "";
        if (node != null) {
            title = node.getDeviceName();
            if (TextUtils.isEmpty(title)) {
                title = node.getSerialNumber();
            }
        }
        setTitle(title);
    }

    public boolean isMultiScreensEnabled() {
        return multiScreensEnabled;
    }

    public void setTitle(String name) {
        title.set(name);
    }

    public void setLeftTitle(String title) {
        leftTitle.set(title);
    }

    /**
     * Keeps the full-screen flag in step across this model and its three nested models that have
     * their own copy.
     */
    public void setIsFullScreen(boolean isFull) {
        isFullScreen.set(isFull);
        controlBar.isFullScreen.set(isFull);
        osd.isFullScreen.set(isFull);
        recordingView.isFullScreen.set(isFull);
    }

    /**
     * The thumbnail is marked loaded only while isThumbnailLoadingIgnore is false.
     */
    public void setThumbnailLoaded() {
        if(isThumbnailLoadingIgnore) {
            return;
        }
        videoLoading.thumbnailLoaded.set(true);
    }

    public void setLoading(boolean isLoading) {
        pageLoading.visible.set(isLoading);
    }

    /**
     * Any change to the video-loading state also hides the retry button.
     */
    public void setVideoLoading(boolean isLoading) {
        videoLoading.visible.set(isLoading);
        isRetryVisible.set(false);
    }

    /**
     * A disconnect only removes the loading overlay, and through setVideoLoading it hides retry as
     * well.
     */
    public void setDeviceDisconnected() {
        setVideoLoading(false);
    }

    public void setVideoProgressLoading(boolean isLoading) {
        videoLoading.loading.set(isLoading);
    }

    public void setPTZGuideVisible(boolean isVisible) {
        isPTZGuideVisible.set(isVisible);
    }

    public boolean isRecording() {
        return recordingView.visible.get();
    }

    public void setRecording(boolean isRecording) {
        recordingView.visible.set(isRecording);
    }

    public void setMediaInfoPanelVisible(boolean isVisible) {
        mediaInfo.visible.set(isVisible);
    }

    /**
     * Updates arriving while the panel is hidden are dropped, so the panel shows older text until
     * the next update after it becomes visible.
     */
    public void setMediaStreamInfo(String info) {
        if(!mediaInfo.visible.get()) {
            return;
        }
        mediaInfo.stream.set(info);
    }

    public void setMediaServiceInfo(String info) {
        if(!mediaInfo.visible.get()) {
            return;
        }
        mediaInfo.service.set(info);
    }


    /**
     * Replaces the message, cancels any earlier hide timer, and starts a new one on the
     * computation scheduler that hides the toast on the main thread, with errors ignored. For
     * example, toasts shown 1 s apart stay visible until 3 s after the second one.
     */
    public void showToast(String message) {
        toastMessage.set(message);
        isToastVisible.set(true);
        RxJavaUtils.unsubscribe(disposableHideToast);
        disposableHideToast = Observable.timer(TOAST_AUTO_DISMISS_DELAY, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> hideToast(), RxJavaUtils.emptyErrorHandler());
    }

    private void hideToast() {
        isToastVisible.set(false);
    }

    public void setMediaQuality(Resources resources, ENvMediaQuality quality) {
        controlBar.setMediaQuality(resources, quality);
    }

    public void setStreamModeVisible(boolean visible) {
        controlBar.streamModeVisible.set(visible);
    }

    public boolean isAudioOpen() {
        return controlBar.isAudioOpen.get();
    }

    public void setAudioOpen(boolean isOpen) {
        controlBar.isAudioOpen.set(isOpen);
    }

    public boolean isMicrophoneEnabled() {
        return controlBar.getMicrophoneStatus();
    }

    public void setMicrophoneEnabled(boolean isOpen) {
        controlBar.setMicrophoneEnabled(isOpen);
    }

    public boolean isSirenEnabled() {
        return controlBar.sirenEnabled.get();
    }

    public void setSirenEnabled(boolean enabled) {
        controlBar.sirenEnabled.set(enabled);
    }

    public void setOSDTimestamp(String text, boolean isVisible) {
        osd.update(text, isVisible);
    }

    public void setLightState(boolean isOn) {
        isLightOn.set(isOn);
    }

    /**
     * The bottom bar is held exactly while the video-loading overlay is visible, which is the same
     * value isLoadingVisible returns.
     */
    public boolean shouldHoldBottomBar() {
        return videoLoading.visible.get();
    }

    public boolean isLoadingVisible() {
        return videoLoading.visible.get();
    }

    // true while recording, loading, or talking with the speaking tip shown
    public boolean shouldIgnoreShowingControlBars() {
        return isRecording() || isLoadingVisible() || (supportSpeakingTip.get() && isMicrophoneEnabled());
    }

    public void setShouldCheckPlayTime(boolean isCheck) {
        this.shouldCheckPlayTime = isCheck;
    }

    public boolean shouldCheckPlaybackTime() {
        return this.shouldCheckPlayTime;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    /**
     * Unchecked cast to whatever subtype the caller asks for. If the instance is not that subtype,
     * a ClassCastException is raised where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends PlayerModel> T wrap() {
        return (T)this;
    }
}
