/*
 * Base binding for the recording-result dialog layout: it exposes the FitRatioImageView and a
 * bindable duration string, and offers inflate and bind factories like the other bindings in this
 * package. Callers set the duration through the abstract setDuration, which the implementation
 * uses to store mDuration and schedule a rebind. getDuration returns the last stored value.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.FitRatioImageView;

public abstract class NvUiCameraPlayerRecordingResultDialogBinding extends ViewDataBinding {

    /**
     * Found by id in the subclass and handed in through the constructor.
     */
    @NonNull
    public final FitRatioImageView imageView;
    protected NvUiCameraPlayerRecordingResultDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FitRatioImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
    /**
     * Implementations store the value in mDuration, flag the change and request a rebind so the
     * text view follows.
     */
    public abstract void setDuration(@Nullable String duration);

    @Nullable
    public String getDuration() {
        return mDuration;
    }

    @Bindable
    protected String mDuration;
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
     }
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params and the
        // new tree stays detached.
        return (NvUiCameraPlayerRecordingResultDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_camera_player_recording_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerRecordingResultDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_camera_player_recording_result, null, false, bindingComponent);
    }
    public static NvUiCameraPlayerRecordingResultDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NvUiCameraPlayerRecordingResultDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated dialog layout instead of creating a new tree.
        return (NvUiCameraPlayerRecordingResultDialogBinding)bind(bindingComponent, view, R.layout.dialog_camera_player_recording_result);
    }
}
