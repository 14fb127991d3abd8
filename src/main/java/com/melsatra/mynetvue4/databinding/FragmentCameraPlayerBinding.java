/*
 * Declares the binding type for the fragment_camera_player layout: public final references to its
 * five views, the bindable model and presenter fields that a subclass's setters fill in, and
 * static factories. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads. Those hand R.layout.fragment_camera_player to
 * ViewDataBinding and cast the result to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerView;

public abstract class FragmentCameraPlayerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnPause;
    @NonNull
    public final CameraPlayerView cameraPlayer;
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.view.ControlBar controlBar;
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout pluginPanel;
    @NonNull
    public final com.melsatra.android.view.VideoViewContainer root;
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter mPresenter;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers; the
     * view arguments are stored as given.
     */
    protected FragmentCameraPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnPause
        , CameraPlayerView cameraPlayer
        , com.melsatra.mynetvue4.ui.device.player.view.ControlBar controlBar
        , com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout pluginPanel
        , com.melsatra.android.view.VideoViewContainer root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPause = btnPause;
        this.cameraPlayer = cameraPlayer;
        this.controlBar = controlBar;
        this.pluginPanel = pluginPanel;
        this.root = root;
    }
    /**
     * Abstract so the subclass can both store the value and mark its dirty bit for the next
     * rebind.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCameraPlayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return (FragmentCameraPlayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_player, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCameraPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCameraPlayerBinding)bind(bindingComponent, view, R.layout.fragment_camera_player);
    }
}
