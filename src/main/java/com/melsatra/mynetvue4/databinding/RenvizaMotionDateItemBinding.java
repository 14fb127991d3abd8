/*
 * Abstract binding for the motion date row: it holds the bindable item and routes inflate and bind
 * calls to renviza_motion_date_item, filling in DataBindingUtil's default component when none is
 * given. The concrete subclass supplies setItem and the view updates.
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
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionDateItem;

public abstract class RenvizaMotionDateItemBinding extends ViewDataBinding {
    @Bindable
    protected RenvizaMotionDateItem mItem;

    protected RenvizaMotionDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable RenvizaMotionDateItem Item);

    /**
     * Returns the last item passed to setItem, or null before any call.
     */
    @Nullable
    public RenvizaMotionDateItem getItem() {
        return mItem;
    }

    @NonNull
    public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates renviza_motion_date_item and binds the result.
        return ViewDataBinding.<RenvizaMotionDateItemBinding>inflateInternal(inflater, R.layout.renviza_motion_date_item, root, attachToRoot, component);
    }
    @NonNull
    public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view is returned detached.
        return ViewDataBinding.<RenvizaMotionDateItemBinding>inflateInternal(inflater, R.layout.renviza_motion_date_item, null, false, component);
    }
    public static RenvizaMotionDateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RenvizaMotionDateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from renviza_motion_date_item.
        return (RenvizaMotionDateItemBinding)bind(component, view, R.layout.renviza_motion_date_item);
    }
}
