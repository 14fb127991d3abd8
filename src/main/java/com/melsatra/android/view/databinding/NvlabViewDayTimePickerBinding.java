/*
 * Gives typed access to the two pickers of the day-and-time picker layout, obtained either by
 * inflating that layout or by binding a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding call that carries this layout's resource id and a binding
 * component. That component is the default one unless a deprecated overload is given another. The
 * concrete subclass built there sets the two final view fields once, in its constructor.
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

public abstract class NvlabViewDayTimePickerBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NumberPicker dayPicker;
    @NonNull
    public final com.melsatra.android.view.TimePicker timePicker;

    /**
     * Only subclasses call this, passing the views they found in the inflated tree; the final
     * fields are never reassigned afterwards.
     */
    protected NvlabViewDayTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NumberPicker dayPicker
        , com.melsatra.android.view.TimePicker timePicker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayPicker = dayPicker;
        this.timePicker = timePicker;
    }

    @NonNull
    public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view to it.
        return ViewDataBinding.<NvlabViewDayTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_day_time_picker, root, attachToRoot, component);
    }
    @NonNull
    public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root sits outside any
        // view tree until the caller adds it.
        return ViewDataBinding.<NvlabViewDayTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_day_time_picker, null, false, component);
    }
    public static NvlabViewDayTimePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvlabViewDayTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base lookup returns this binding type for the day-time picker
        // layout id.
        return (NvlabViewDayTimePickerBinding)bind(component, view, R.layout.nvlab_view_day_time_picker);
    }
}
