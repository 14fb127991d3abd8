/*
 * The binding type for view_camera_player_file_not_found. Each inflate overload ends in
 * DataBindingUtil.inflate with the default binding component unless the caller passes one, and
 * bind attaches to an already inflated view. The result is cast to this type, so the layout must
 * map to this binding.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class NvUiCameraPlayerFileNotFoundTipViewBinding extends ViewDataBinding {
    protected NvUiCameraPlayerFileNotFoundTipViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // Passes the component, root view and count of observed fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static NvUiCameraPlayerFileNotFoundTipViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraPlayerFileNotFoundTipViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root and attachToRoot decide where the inflated tree goes; with attachToRoot false, root
        // only supplies layout parameters.
        return (NvUiCameraPlayerFileNotFoundTipViewBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.view_camera_player_file_not_found, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraPlayerFileNotFoundTipViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraPlayerFileNotFoundTipViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return (NvUiCameraPlayerFileNotFoundTipViewBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.view_camera_player_file_not_found, null, false, bindingComponent);
    }
    public static NvUiCameraPlayerFileNotFoundTipViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NvUiCameraPlayerFileNotFoundTipViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds to a view that already exists, checked against view_camera_player_file_not_found,
        // instead of inflating a new one.
        return (NvUiCameraPlayerFileNotFoundTipViewBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.view_camera_player_file_not_found);
    }
}
