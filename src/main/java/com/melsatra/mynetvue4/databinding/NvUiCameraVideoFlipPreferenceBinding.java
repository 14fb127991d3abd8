/*
 * Declares the views and model of the flip-setting layout and the static ways to get a binding for
 * it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_function_flip_setting, while bind wraps a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default one. setModel has no body here; the
 * subclass stores into mModel and schedules the switch update.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.preference.video.NvUiCameraVideoFlipPreferenceModel;
import com.melsatra.mynetvue4.view.SwitchButton;

public abstract class NvUiCameraVideoFlipPreferenceBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and returned as is by getModel, so it is null until a
     * model is set.
     */
    @Bindable
    protected NvUiCameraVideoFlipPreferenceModel mModel;
    @NonNull
    public final SwitchButton flipSettingSb;
    @NonNull
    public final TextView flipSettingTv;

    /**
     * The subclass passes its registration slot count and the views it located. These final fields
     * are assigned once here.
     */
    protected NvUiCameraVideoFlipPreferenceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.melsatra.mynetvue4.view.SwitchButton flipSettingSb
        , android.widget.TextView flipSettingTv
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.flipSettingSb = flipSettingSb;
        this.flipSettingTv = flipSettingTv;
    }
    public abstract void setModel(@Nullable NvUiCameraVideoFlipPreferenceModel Model);

    @Nullable
    public NvUiCameraVideoFlipPreferenceModel getModel() {
        return mModel;
    }

    @NonNull
    public static NvUiCameraVideoFlipPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraVideoFlipPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout is added to root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<NvUiCameraVideoFlipPreferenceBinding>inflate(inflater, R.layout.activity_function_flip_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraVideoFlipPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraVideoFlipPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root view is unattached and receives no
        // layout params from a parent.
        return androidx.databinding.DataBindingUtil.<NvUiCameraVideoFlipPreferenceBinding>inflate(inflater, R.layout.activity_function_flip_setting, null, false, bindingComponent);
    }
    public static NvUiCameraVideoFlipPreferenceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NvUiCameraVideoFlipPreferenceBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from activity_function_flip_setting.
        return (NvUiCameraVideoFlipPreferenceBinding)bind(bindingComponent, view, R.layout.activity_function_flip_setting);
    }

}
