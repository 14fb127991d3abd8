/*
 * Default ViewHolder for fragment_camera_player. It keeps the fragment's binding weakly and
 * resolves the video container, player view, presenter, control bar, plugin panel and pause button
 * from it on each call. Every getter returns null before setBinding runs or after the binding has
 * been collected, so callers null-check.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.FragmentCameraPlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;

import java.lang.ref.WeakReference;

public class CameraPlayerViewHolder implements ViewHolder<FragmentCameraPlayerBinding> {
    private WeakReference<FragmentCameraPlayerBinding> reference;

    @Override
    public void setBinding(FragmentCameraPlayerBinding binding) {
        // Replaces any previous binding; the weak reference means this holder alone never keeps
        // the binding alive.
        reference = new WeakReference<>(binding);
    }

    @Override
    public FragmentCameraPlayerBinding getBinding() {
        return reference == null ? null : reference.get();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_camera_player;
    }

    @Override
    public VideoViewContainer getVideoViewContainer() {
        FragmentCameraPlayerBinding binding = getBinding();
        // The video container is the binding's root view.
        return binding == null ? null : binding.root;
    }

    @Override
    public CameraPlayerView getPlayerView() {
        FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.cameraPlayer;
    }

    @Override
    public CameraPlayerPresenter getPresenter() {
        FragmentCameraPlayerBinding binding = getBinding();
        // Read from the binding variable that the fragment's setup sets, so it is null before
        // setup and after release.
        return binding == null ? null : binding.getPresenter();
    }

    @Override
    public ControlBar getControlBar() {
        FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.controlBar;
    }

    @Override
    public ViewGroup getPluginContainer() {
        FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.pluginPanel;
    }

    @Override
    public View getPauseButton() {
        FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.btnPause;
    }
}
