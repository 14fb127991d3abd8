/*
 * Declares the data binding for the view_camera_player_bottom_bar_ptz_page layout and exposes its
 * root and the PTZ control view as final fields. It holds no bindable values, so a binding only
 * gives typed access to those two views. The static methods inflate the layout or attach the
 * binding to an existing view.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.PTZControlView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;

public abstract class NvUiCameraBottomBarPTZPagedFragmentBinding extends ViewDataBinding {

    @NonNull
    public final NvUiCameraRelativeLayout cameraPlayerBottomBarPtzRoot;

    @NonNull
    public final PTZControlView ptzController;

    /**
     * Views are stored in the given parameter order, and both are annotated non-null.
     */
    protected NvUiCameraBottomBarPTZPagedFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , NvUiCameraRelativeLayout cameraPlayerBottomBarPtzRoot
        , PTZControlView ptzController
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cameraPlayerBottomBarPtzRoot = cameraPlayerBottomBarPtzRoot;
        this.ptzController = ptzController;
    }

    @NonNull
    public static NvUiCameraBottomBarPTZPagedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraBottomBarPTZPagedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraBottomBarPTZPagedFragmentBinding>inflate(inflater, R.layout.view_camera_player_bottom_bar_ptz_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraBottomBarPTZPagedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the view is not attached and no parent layout params are applied to the
     * layout root.
     */
    @NonNull
    public static NvUiCameraBottomBarPTZPagedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraBottomBarPTZPagedFragmentBinding>inflate(inflater, R.layout.view_camera_player_bottom_bar_ptz_page, null, false, bindingComponent);
    }
    public static NvUiCameraBottomBarPTZPagedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view inflated from the PTZ page layout and casts the base result to this type.
     */
    public static NvUiCameraBottomBarPTZPagedFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraBottomBarPTZPagedFragmentBinding)bind(bindingComponent, view, R.layout.view_camera_player_bottom_bar_ptz_page);
    }
}
