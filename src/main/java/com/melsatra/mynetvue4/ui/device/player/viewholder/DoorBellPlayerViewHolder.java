/*
 * Connects the doorbell player layout to the common player view holder contract. Each getter reads
 * one view from the data binding and returns null once the binding has been collected. It
 * contributes one bell plugin panel, takes the microphone controller from the media player view's
 * presenter, and has no tab layout.
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.mynetvue4.databinding.ActivityCameraDoorbellPlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.doorbell.BellPluginPanel;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

import java.util.List;

class DoorBellPlayerViewHolder extends PlayerViewHolderTpl<ActivityCameraDoorbellPlayerBinding> {
    public DoorBellPlayerViewHolder(NvFragmentActivityTpl activity, ActivityCameraDoorbellPlayerBinding binding) {
        super(activity, binding);
    }

    @Override
    protected void onProvidePluginPanels(List<PluginPanelTpl> panels) {
        Context context = getContext();
        // The base class keeps one panel list across calls, so this check stops repeat calls from
        // adding a second BellPluginPanel; an invalid context also adds nothing.
        if (!PlayerViewHolderUtils.isContextValid(this) || !panels.isEmpty()) {
            return;
        }
        panels.add(new BellPluginPanel(context));
    }

    @Override
    public NVTitleBar getTitleBar() {
        // getBinding reads a weak reference, so every getter fetches it again and may return null.
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.titleBar;
    }

    @Override
    public MediaPlayerView getMediaPlayerView() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.mediaPlayer;
    }

    @Override
    public ControlBar getControlBar() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.controlBar;
    }

    @Override
    public PluginContainerPanel getPluginsPanel() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.pluginPanel;
    }

    @Override
    public LottieAnimationView getLottieLoadingView() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.lottie;
    }

    @Override
    public OSDView getOsdView() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.osdView;
    }

    @Override
    public RecordingView getRecordingView() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.mediaPlayerRecordingView;
    }

    @Override
    public AudioOnlyButton getAudioOnlyButton() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.btnDoorBellAudioOnly;
    }

    @Override
    public AudioOnlyCover getAudioOnlyCover() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.doorBellAudioOnlyCover;
    }

    @Override
    public MicrophoneStateController getMicrophoneStateController() {
        // Taken from the media player view rather than the binding, so this is null if either the
        // binding or the player view is gone.
        MediaPlayerView playerView = getMediaPlayerView();
        return playerView == null ? null : playerView.getPresenter();
    }

    @Override
    protected boolean shouldBindMicrophoneController() {
        return true;
    }

    @Override
    public View getRetryView() {
        ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return binding == null ? null : binding.retryView;
    }

    @Override
    public TabLayout getTabLayout() {
        // Always null, so callers must handle a missing tab layout.
        return null;
    }
}
