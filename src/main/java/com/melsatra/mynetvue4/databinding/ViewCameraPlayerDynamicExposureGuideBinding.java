/*
 * Typed data-binding handle for the view_camera_player_dynamic_exposure_guide layout: it holds one
 * PlayerModel variable and offers static factories that either inflate the layout or attach to an
 * already inflated view. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout id, and each bind overload ends in ViewDataBinding.bind, so the instance returned is
 * whatever class the library maps to that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;

public abstract class ViewCameraPlayerDynamicExposureGuideBinding extends ViewDataBinding {
    @Bindable
    protected PlayerModel mModel;

    protected ViewCameraPlayerDynamicExposureGuideBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable PlayerModel model);

    @Nullable
    public PlayerModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewCameraPlayerDynamicExposureGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCameraPlayerDynamicExposureGuideBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the inflated root comes back detached, for
        // the caller to add.
        return ViewDataBinding.<ViewCameraPlayerDynamicExposureGuideBinding>inflateInternal(inflater, R.layout.view_camera_player_dynamic_exposure_guide, null, false, component);
    }

    @NonNull
    public static ViewCameraPlayerDynamicExposureGuideBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, inflation also adds the layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCameraPlayerDynamicExposureGuideBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewCameraPlayerDynamicExposureGuideBinding>inflateInternal(inflater, R.layout.view_camera_player_dynamic_exposure_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCameraPlayerDynamicExposureGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCameraPlayerDynamicExposureGuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to build for view; the cast then
        // narrows the result to this type.
        return (ViewCameraPlayerDynamicExposureGuideBinding)bind(component, view, R.layout.view_camera_player_dynamic_exposure_guide);
    }
}
