/*
 * Declares the views of renviza_motion_activity and the static factories that create a binding,
 * either by inflating the layout or by wrapping a view already inflated from it. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads do the actual inflate or bind against the same layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Base binding for renviza_motion_activity. It holds no variables and only exposes the title bar,
 * the pull-to-refresh frame and the RecyclerView inside it.
 */
public abstract class RenvizaMotionActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView motionList;
    @NonNull
    public final com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout motionPtrLayout;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;

    /**
     * Each field is assigned once here from views the subclass has already located;
     * _localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    protected RenvizaMotionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView motionList, com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout motionPtrLayout, com.melsatra.mynetvue4.view.NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionList = motionList;
        this.motionPtrLayout = motionPtrLayout;
        this.titleBar = titleBar;
    }
    @NonNull
    public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root also supplies the
        // layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RenvizaMotionActivityBinding>inflateInternal(inflater, R.layout.renviza_motion_activity, root, attachToRoot, component);
    }
    @NonNull
    public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns the view detached and without layout parameters
        // from any parent.
        return ViewDataBinding.<RenvizaMotionActivityBinding>inflateInternal(inflater, R.layout.renviza_motion_activity, null, false, component);
    }
    public static RenvizaMotionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RenvizaMotionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from renviza_motion_activity.
        return (RenvizaMotionActivityBinding)bind(component, view, R.layout.renviza_motion_activity);
    }
}
