/*
 * Connects the live-camera player layout to the player view holder contract and wires three ratio
 * buttons that resize both media player roots. setVideoRatio passes the stream's ratio to both
 * roots. The buttons instead compute a height from the screen width and a fixed ratio. It
 * contributes a PTZ panel followed by a live panel, takes the microphone controller from the
 * player presenter, and returns null for the audio-only views and the tab layout.
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.databinding.ActivityCameraLivePlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.live.LivePluginPanel;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PTZPluginPanel;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LivePlayerViewHolder extends PlayerViewHolderTpl<ActivityCameraLivePlayerBinding> {

    private static final boolean PRINT_DBG_LOG = false;
    private static final Logger LOG = LoggerFactory.getLogger("LivePlayerViewHolder");
    /**
     * Base ratio of about 1.778, width over height.
     */
    private static final float TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO = 16f/9f;
    /**
     * Offset of 0.3 added to or taken from the base, which gives about 1.478 for ratio1 and about
     * 2.078 for ratio3.
     */
    private static final float TEST_VIDEO_VIEW_RESIZE_EXTRA_RATIO = 3f/10f;
    public LivePlayerViewHolder(NvFragmentActivityTpl activity, ActivityCameraLivePlayerBinding binding) {
        super(activity, binding);

        // The narrower ratio gives a taller view; at a width of 1080, the height is 1080 / 1.478,
        // or about 730.
        binding.ratio1.setOnClickListener(view -> {
            float ratio = TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO - TEST_VIDEO_VIEW_RESIZE_EXTRA_RATIO;
            resizeVideoView(binding, ratio);
        });

        binding.ratio2.setOnClickListener(view -> {
            resizeVideoView(binding, TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO);
        });

        // The wider ratio gives a shorter view; at a width of 1080, the height is about 519.
        binding.ratio3.setOnClickListener(view -> {
            float ratio = TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO + TEST_VIDEO_VIEW_RESIZE_EXTRA_RATIO;
            resizeVideoView(binding, ratio);
        });
    }

    @Override
    public void setVideoRatio(float videoRatio) {
        super.setVideoRatio(videoRatio);
        ActivityCameraLivePlayerBinding binding = getBinding();
        // After the binding is collected, resizing is skipped.
        if (binding == null) {
            return ;
        }
        // Both roots get the same ratio so their layouts stay in step.
        binding.mediaPlayerRoot.resize(videoRatio);
        binding.mediaPlayerRoot2.resize(videoRatio);
    }

    private void resizeVideoView(ActivityCameraLivePlayerBinding binding, float ratio) {
        try {
            int width;
            // Any exception, including one from a missing player model, is caught below and
            // logged, so it never leaves the click handler. In full screen, a width of 1920 gives
            // 1440, and a ratio of 16/9 then gives a height of 810.
            if (binding.getPlayerModel().isFullScreen.get()) {
                // three quarters of the screen width in full screen
                width = binding.mediaPlayerRoot.getScreenWidth() * 3 / 4;
            } else {
                width = binding.mediaPlayerRoot.getScreenWidth();
            }
            // The cast truncates; for example, 1080 / (16/9) is 607.5, which becomes 607.
            int height = (int) (width / ratio);
            binding.mediaPlayerRoot.reloadLayout(width, height);
            binding.mediaPlayerRoot2.reloadLayout(width, height);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    protected void onProvidePluginPanels(List<PluginPanelTpl> panels) {
        // Same guard as the doorbell holder: panels are added only to an empty list and only with
        // a valid context.
        if (!PlayerViewHolderUtils.isContextValid(this) || !panels.isEmpty()) {
            return;
        }
        Context context = getContext();
        // The PTZ panel is added first, then the live panel.
        panels.add(new PTZPluginPanel(context));
        panels.add(new LivePluginPanel(context));
    }

    @Override
    public NVTitleBar getTitleBar() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.titleBar;
    }

    @Override
    public MediaPlayerView getMediaPlayerView() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.mediaPlayer;
    }

    @Override
    public ControlBar getControlBar() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.controlBar;
    }

    @Override
    public PluginContainerPanel getPluginsPanel() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.pluginPanel;
    }

    @Override
    public LottieAnimationView getLottieLoadingView() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.lottie;
    }

    @Override
    public OSDView getOsdView() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.osdView;
    }

    @Override
    public RecordingView getRecordingView() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.mediaPlayerRecordingView;
    }

    @Override
    public AudioOnlyButton getAudioOnlyButton() {
        // This layout has no audio-only views, so these getters return null whatever the binding
        // holds.
        return null;
    }

    @Override
    public AudioOnlyCover getAudioOnlyCover() {
        return null;
    }

    @Override
    public MicrophoneStateController getMicrophoneStateController() {
        MediaPlayerView playerView = getMediaPlayerView();
        return playerView == null ? null : playerView.getPresenter();
    }

    @Override
    protected boolean shouldBindMicrophoneController() {
        return true;
    }

    @Override
    public View getRetryView() {
        ActivityCameraLivePlayerBinding binding = getBinding();
        return binding == null ? null : binding.retryView;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

}
