/*
 * Declares the typed binding for the schedule detail layout, giving access to its title bar and to
 * the bindable schedule item. Its static inflate and bind methods create a binding for
 * activity_netvuex_schedule_detail, or attach one to an existing view, and cast the library's
 * result to this type. setItem stays abstract, so the concrete binding can store the item and
 * schedule a rebind.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ScheduleDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final NVTitleBar titleBar;

    @Bindable
    protected ScheduleListItem mItem;

    /**
     * The local field count goes to ViewDataBinding as the number of observables that can be
     * watched; the detail implementation passes 0.
     */
    protected ScheduleDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    public abstract void setItem(@Nullable ScheduleListItem item);

    @Nullable
    public ScheduleListItem getItem() {
        return mItem;
    }

    @NonNull
    public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component. root and
        // attachToRoot follow the usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ScheduleDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_netvuex_schedule_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (ScheduleDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_netvuex_schedule_detail, null, false, component);
    }
    public static ScheduleDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view comes from this layout.
        return (ScheduleDetailActivityBinding)bind(component, view, R.layout.activity_netvuex_schedule_detail);
    }
}
