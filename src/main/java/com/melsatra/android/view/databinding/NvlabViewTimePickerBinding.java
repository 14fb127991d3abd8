/*
 * Gives typed access to the hour, minute and amPm number pickers of the time picker layout,
 * obtained by inflating it or by binding a view already inflated from it. Each overload reaches
 * ViewDataBinding with this layout's resource id and a binding component, the default one except
 * in the deprecated overloads. The concrete subclass created there sets the three final fields
 * once, in its constructor.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public abstract class NvlabViewTimePickerBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NumberPicker hour;
    @NonNull
    public final com.melsatra.android.view.NumberPicker minute;
    @NonNull
    public final com.melsatra.android.view.NumberPicker amPm;

    /**
     * Subclasses must pass the pickers in the order hour, minute, amPm; all three share one type,
     * so swapping them would compile and silently mislabel the fields.
     */
    protected NvlabViewTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NumberPicker hour
        , com.melsatra.android.view.NumberPicker minute
        , com.melsatra.android.view.NumberPicker amPm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hour = hour;
        this.minute = minute;
        this.amPm = amPm;
    }

    @NonNull
    public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add the
        // returned view itself.
        return ViewDataBinding.<NvlabViewTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_time_picker, root, attachToRoot, component);
    }
    @NonNull
    public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attaching, so the returned root is not yet in any view tree.
        return ViewDataBinding.<NvlabViewTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_time_picker, null, false, component);
    }
    public static NvlabViewTimePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvlabViewTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base lookup yields this binding type for the time picker layout id.
        return (NvlabViewTimePickerBinding)bind(component, view, R.layout.nvlab_view_time_picker);
    }
}
