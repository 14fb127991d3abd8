/*
 * Declares the binding type for the motion-call settings layout, which exposes only its title bar
 * as a view field and has no bindable variables. The inflate overloads create the layout through
 * DataBindingUtil, using the default component unless one is passed, and cast the result to this
 * type. The bind methods attach to a view that is already inflated.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityMotionCallSettingBinding extends ViewDataBinding {

    @NonNull
    public final NVTitleBar titleBar;

    protected ActivityMotionCallSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , NVTitleBar titleBar
    ) {
        // localFieldCount goes straight to ViewDataBinding, and titleBar is fixed once it is
        // assigned here.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityMotionCallSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionCallSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null. When attachToRoot is true the inflated view is added to root.
        return (ActivityMotionCallSettingBinding)DataBindingUtil.<ActivityMotionCallSettingBinding>inflate(inflater, R.layout.activity_motion_call_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMotionCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionCallSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so the caller adds
        // binding.getRoot() where it is needed.
        return (ActivityMotionCallSettingBinding)DataBindingUtil.<ActivityMotionCallSettingBinding>inflate(inflater, R.layout.activity_motion_call_setting, null, false, bindingComponent);
    }
    public static ActivityMotionCallSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMotionCallSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must be the root of activity_motion_call_setting, because the result
        // is cast to this type.
        return (ActivityMotionCallSettingBinding)bind(bindingComponent, view, R.layout.activity_motion_call_setting);
    }
}
