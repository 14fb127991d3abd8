/*
 * Declares the binding for the device classify selection layout, which holds three
 * SelectDeviceTypeItem entries for doorbell, indoor and outdoor cameras and has no bindable
 * variables. The static inflate and bind overloads delegate to DataBindingUtil with
 * activity_select_device_classify, pass the default component when none is given, and cast the
 * result to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev2.widget.SelectDeviceTypeItem;

public abstract class ActivitySelectDeviceClassifyBinding extends ViewDataBinding {
    @NonNull
    public final SelectDeviceTypeItem typeDoorbellEntry;
    @NonNull
    public final SelectDeviceTypeItem typeIndoorcamsEntry;
    @NonNull
    public final SelectDeviceTypeItem typeOutdoorcamsEntry;


    /**
     * With no variable fields, callers work only with the three entry views; _localFieldCount is
     * passed through to the base class.
     */
    protected ActivitySelectDeviceClassifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        SelectDeviceTypeItem typeDoorbellEntry, SelectDeviceTypeItem typeIndoorcamsEntry,
        SelectDeviceTypeItem typeOutdoorcamsEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeDoorbellEntry = typeDoorbellEntry;
        this.typeIndoorcamsEntry = typeIndoorcamsEntry;
        this.typeOutdoorcamsEntry = typeOutdoorcamsEntry;
    }



    public static @NonNull
    ActivitySelectDeviceClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and becomes the parent of the inflated views when
     * attachToRoot is true.
     */
    public static @NonNull
    ActivitySelectDeviceClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectDeviceClassifyBinding) DataBindingUtil.<ActivitySelectDeviceClassifyBinding>inflate(inflater, R.layout.activity_select_device_classify, root, attachToRoot, bindingComponent);
    }

    public static @NonNull
    ActivitySelectDeviceClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching; the caller must add getRoot() to a view
     * hierarchy before it is shown.
     */
    public static @NonNull
    ActivitySelectDeviceClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectDeviceClassifyBinding) DataBindingUtil.<ActivitySelectDeviceClassifyBinding>inflate(inflater, R.layout.activity_select_device_classify, null, false, bindingComponent);
    }

    public static ActivitySelectDeviceClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, looking the
     * binding up by that layout id.
     */
    public static ActivitySelectDeviceClassifyBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectDeviceClassifyBinding)bind(bindingComponent, view, R.layout.activity_select_device_classify);
    }
}
