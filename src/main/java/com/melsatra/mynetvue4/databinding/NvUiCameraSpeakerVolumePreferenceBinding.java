/*
 * Gives typed access to the speaker volume layout activity_function_volume_setting. It exposes the
 * start TextView and the TimeSetSeekBar and holds the model that the layout's expressions read.
 * setModel is abstract: the concrete binding stores the model and schedules a rebind, and getModel
 * returns whatever was stored last. The inflate and bind overloads resolve through DataBindingUtil
 * by the same layout id, using the default DataBindingComponent when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.camera.preference.speaker.NvUiCameraSpeakerVolumePreferenceModel;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

@SuppressWarnings("unchecked")
public abstract class NvUiCameraSpeakerVolumePreferenceBinding extends ViewDataBinding {
    @NonNull
    public final TextView startTv;
    /**
     * Seek bar found by id only; no expression writes to it.
     */
    @NonNull
    public final TimeSetSeekBar timeSetStart;
    @Bindable
    protected NvUiCameraSpeakerVolumePreferenceModel mModel;

    /**
     * localFieldCount counts the observable fields watched: the subclass passes 2, for
     * model.isBell and model.mTimeText.
     */
    protected NvUiCameraSpeakerVolumePreferenceBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView startTv
        , TimeSetSeekBar timeSetStart) {
        super(bindingComponent, root_, localFieldCount);
        this.startTv = startTv;
        this.timeSetStart = timeSetStart;
    }
    /**
     * Passing null is allowed; the label then shows the device volume string and the start text
     * receives null.
     */
    public abstract void setModel(@Nullable NvUiCameraSpeakerVolumePreferenceModel model);
    @Nullable
    public NvUiCameraSpeakerVolumePreferenceModel getModel() {
        return mModel;
    }
    @NonNull
    public static NvUiCameraSpeakerVolumePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraSpeakerVolumePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraSpeakerVolumePreferenceBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_function_volume_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraSpeakerVolumePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraSpeakerVolumePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraSpeakerVolumePreferenceBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_function_volume_setting, null, false, bindingComponent);
    }
    public static NvUiCameraSpeakerVolumePreferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on view being built from activity_function_volume_setting.
     */
    public static NvUiCameraSpeakerVolumePreferenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraSpeakerVolumePreferenceBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_function_volume_setting);
    }
}
