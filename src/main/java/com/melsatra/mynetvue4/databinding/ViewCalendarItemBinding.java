/*
 * Declares the view_calendar_item binding type. It exposes no view fields and keeps the bound
 * CalendarDay in mModel. Its static inflate and bind methods resolve through the library with
 * R.layout.view_calendar_item and cast the result to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CalendarDay;

public abstract class ViewCalendarItemBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setModel; getModel returns it, null until one is set.
     */
    @Bindable
    protected CalendarDay mModel;

    /**
     * Holds no views itself; _localFieldCount tells the base class how many observable slots to
     * keep.
     */
    protected ViewCalendarItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable CalendarDay Model);
    @Nullable
    public CalendarDay getModel() {
        return mModel;
    }

    @NonNull
    public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on R.layout.view_calendar_item inflating to a binding of this type.
     */
    @NonNull
    @Deprecated
    public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewCalendarItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_calendar_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller adds the root view.
        return (ViewCalendarItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_calendar_item, null, false, component);
    }
    /**
     * For a view already inflated from view_calendar_item, using the default binding component.
     */
    public static ViewCalendarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCalendarItemBinding)bind(component, view, R.layout.view_calendar_item);
    }
}
