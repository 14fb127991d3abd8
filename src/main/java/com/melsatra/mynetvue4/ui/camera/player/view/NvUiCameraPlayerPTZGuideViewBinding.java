/*
 * Typed entry points for the PTZ guide layout. The inflate overloads create a new view tree from
 * view_camera_player_ptz_guide, and the bind overloads wrap an existing one; each casts the
 * DataBindingUtil result to this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so both routes end in the same call.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraPlayerPTZGuideViewBinding extends ViewDataBinding {
    @NonNull
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
     }
    @NonNull
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerPTZGuideViewBinding)DataBindingUtil.inflate(inflater, R.layout.view_camera_player_ptz_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }
    @NonNull
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, and the caller must add
        // getRoot() to a hierarchy itself.
        return (NvUiCameraPlayerPTZGuideViewBinding)DataBindingUtil.inflate(inflater, R.layout.view_camera_player_ptz_guide, null, false, bindingComponent);
    }
    public static NvUiCameraPlayerPTZGuideViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NvUiCameraPlayerPTZGuideViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Resolves the binding for an already inflated view of view_camera_player_ptz_guide rather
        // than inflating again.
        return (NvUiCameraPlayerPTZGuideViewBinding)bind(bindingComponent, view, R.layout.view_camera_player_ptz_guide);
    }

    /**
     * localFieldCount is how many observables the subclass may register; the implementation passes
     * 0.
     */
    protected NvUiCameraPlayerPTZGuideViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
