/*
 * Gives typed access to the views of the activity_light_motion_set layout: the title bar, the
 * start TextView and the montionTimeBar seek bar. The inflate overloads build that layout through
 * DataBindingUtil, and the bind overloads wrap a view already built from it; both return this
 * abstract type with the three view fields set by the constructor. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(), so they delegate to the
 * explicit-component versions.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.view.NVTitleBar;

@SuppressWarnings("unchecked")
public abstract class NvUiCameraLightTimerPirBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.view.TimeSetSeekBar montionTimeBar;
    /**
     * Plain TextView from slot 2; this layout binds no expression to it.
     */
    @NonNull
    public final TextView startTv;
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * The view parameters come in the same order as the fields, and the subclass casts each slot
     * to match. Changing the order here also requires changing the subclass call.
     */
    protected NvUiCameraLightTimerPirBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.melsatra.mynetvue4.view.TimeSetSeekBar montionTimeBar
        , TextView startTv
        , NVTitleBar titleBar) {
        super(bindingComponent, root_, localFieldCount);
        this.montionTimeBar = montionTimeBar;
        this.startTv = startTv;
        this.titleBar = titleBar;
    }
    @NonNull
    public static NvUiCameraLightTimerPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller attaches the
     * view later.
     */
    @NonNull
    public static NvUiCameraLightTimerPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraLightTimerPirBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_light_motion_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraLightTimerPirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraLightTimerPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraLightTimerPirBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_light_motion_set, null, false, bindingComponent);
    }
    public static NvUiCameraLightTimerPirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The returned object is only an instance of this type if view came from
     * activity_light_motion_set; otherwise the cast fails.
     */
    public static NvUiCameraLightTimerPirBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraLightTimerPirBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_light_motion_set);
    }
}
