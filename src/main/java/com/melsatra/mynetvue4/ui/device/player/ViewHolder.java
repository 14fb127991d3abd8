package com.melsatra.mynetvue4.ui.device.player;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;

/**
 * Gives a player fragment its layout and the views of its binding, so fragments with other layouts
 * share one player.
 */
public interface ViewHolder<T extends ViewDataBinding> {
    void setBinding(T binding);

    T getBinding();

    int getLayout();

    VideoViewContainer getVideoViewContainer();

    CameraPlayerView getPlayerView();

    CameraPlayerPresenter getPresenter();

    ControlBar getControlBar();

    ViewGroup getPluginContainer();

    View getPauseButton();
}
