/*
 * Declares the binding for the video loading layout: it holds the layout's root view and progress
 * bar, keeps the bindable player model and offers static factories. The inflate overloads without
 * a component fall back to the default one, and those without a parent inflate the layout
 * detached. bind wraps a view already inflated from the same layout. setPlayerModel is left to the
 * concrete binding, which also records the change and schedules a rebind.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public abstract class NvUiCameraPlayerVideoLoadingBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout videoLoadingRoot;
    @NonNull
    public final android.widget.ProgressBar videoProgressLoading;
    @Bindable
    protected NvUiCameraPlayerModel mPlayerModel;

    protected NvUiCameraPlayerVideoLoadingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout videoLoadingRoot
        , android.widget.ProgressBar videoProgressLoading
        ) {
        // localFieldCount tells the base class how many observable field slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.videoLoadingRoot = videoLoadingRoot;
        this.videoProgressLoading = videoProgressLoading;
    }
    /**
     * Implementations store the model in mPlayerModel so that getPlayerModel reflects it.
     */
    public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);
    @Nullable
    public NvUiCameraPlayerModel getPlayerModel() {
        return mPlayerModel;
    }
    @NonNull
    public static NvUiCameraPlayerVideoLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraPlayerVideoLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters, and the returned
        // root is not added to it.
        return (NvUiCameraPlayerVideoLoadingBinding)android.databinding.DataBindingUtil.<NvUiCameraPlayerVideoLoadingBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_camera_player_video_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraPlayerVideoLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraPlayerVideoLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root is inflated without layout parameters from a container.
        return (NvUiCameraPlayerVideoLoadingBinding)android.databinding.DataBindingUtil.<NvUiCameraPlayerVideoLoadingBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_camera_player_video_loading, null, false, bindingComponent);
    }
    public static NvUiCameraPlayerVideoLoadingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NvUiCameraPlayerVideoLoadingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from view_camera_player_video_loading; the layout id lets the base
        // bind pick the matching binding class.
        return (NvUiCameraPlayerVideoLoadingBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.view_camera_player_video_loading);
    }
}
