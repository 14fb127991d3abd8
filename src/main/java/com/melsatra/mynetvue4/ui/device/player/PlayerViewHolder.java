/*
 * Puts the views of one player screen behind getters, so a single presenter can work with any
 * layout that implements this interface. Besides the view getters, it carries the plugin panels'
 * resume, pause and release steps, back-press handling with the presenter, and the video's aspect
 * ratio.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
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

/**
 * The views of a player screen that its presenter drives, whatever the layout; a view the layout
 * lacks is null.
 */
public interface PlayerViewHolder {
    /**
     * Any getter may return null when the layout lacks that view, so callers check before use.
     */
    Context getContext();

    MediaPlayerView getMediaPlayerView();

    OSDView getOsdView();

    View getRetryView();

    LottieAnimationView getLottieLoadingView();

    MicrophoneStateController getMicrophoneStateController();

    PluginContainerPanel getPluginsPanel();

    RecordingView getRecordingView();

    TabLayout getTabLayout();

    NVTitleBar getTitleBar();

    ControlBar getControlBar();

    AudioOnlyButton getAudioOnlyButton();

    AudioOnlyCover getAudioOnlyCover();

    /**
     * Returns the plugin panels this layout offers. The three calls below take the panels through
     * resume, pause and release.
     */
    List<PluginPanelTpl> providePluginPanels();

    void resumePluginPanels();

    void pausePluginPanels();

    void releasePluginPanels();

    boolean interceptBackPressedEvent(PlayerPresenterTpl presenter);

    void setVideoRatio(float videoRatio);
}
