/*
 * Declares the abstract binding for the camera playback layout. It holds a content view, a
 * FrameLayout named fragment, a tab layout and a title bar, plus a bindable PlaybackFragmentModel.
 * Its static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_camera_playback_player.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.PlaybackTabLayout;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCameraPlaybackPlayerBinding extends ViewDataBinding {

    public final MediaRelativeLayout cameraPlayerActivityContentView;

    public final FrameLayout fragment;

    public final PlaybackTabLayout tabLayout;

    public final NVTitleBar titleBar;

    /**
     * Null until the subclass's setUiModel stores a model. getUiModel returns it as is.
     */
    @Bindable
    protected PlaybackFragmentModel mUiModel;

    /**
     * A subclass must supply the four views in this parameter order. _localFieldCount sizes the
     * base class's observable slots.
     */
    protected ActivityCameraPlaybackPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, MediaRelativeLayout cameraPlayerActivityContentView, FrameLayout fragment, PlaybackTabLayout tabLayout, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.fragment = fragment;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }

    /**
     * Implementations must accept null, as the annotation allows.
     */
    public abstract void setUiModel(@Nullable PlaybackFragmentModel UiModel);

    @Nullable
    public PlaybackFragmentModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraPlaybackPlayerBinding>inflateInternal(inflater, R.layout.activity_camera_playback_player, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraPlaybackPlayerBinding>inflateInternal(inflater, R.layout.activity_camera_playback_player, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static ActivityCameraPlaybackPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraPlaybackPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_camera_playback_player.
        return (ActivityCameraPlaybackPlayerBinding)bind(component, view, R.layout.activity_camera_playback_player);
    }
}
